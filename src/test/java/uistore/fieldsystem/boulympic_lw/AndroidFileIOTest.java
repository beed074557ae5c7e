/*
 * Checks that AndroidFileIO.writeFileForLW returns a stream into the app's private files that
 * Context.openFileInput reads back, with targetSdkVersion raised to the running platform's level
 * during the write.
 */
package uistore.fieldsystem.boulympic_lw;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidFileIOTest {
	@Test
	public void writeFileForLWWritesAPrivateFileThatTodaysPlatformAccepts() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FileIO io = new AndroidFileIO(context.getAssets());
		ApplicationInfo info = context.getApplicationInfo();
		int targetSdk = info.targetSdkVersion;
		// The target level is raised only around the write and restored in finally, even if the
		// write throws.
		info.targetSdkVersion = Build.VERSION.SDK_INT;
		try (OutputStream out = io.writeFileForLW("lw.txt", context)) {
			out.write("saved\n".getBytes("UTF-8"));
		} finally {
			info.targetSdkVersion = targetSdk;
		}
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.openFileInput("lw.txt"), "UTF-8"))) {
			assertEquals("saved", in.readLine());
		}
	}
}
