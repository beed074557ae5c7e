package uistore.fieldsystem.boulympic_lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidFileIOTest {
	@Test
	public void writeFileForLWWritesAFileThatOtherPackagesMayRead() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		FileIO io = new AndroidFileIO(context.getAssets());
		try (OutputStream out = io.writeFileForLW("lw.txt", context)) {
			out.write("saved\n".getBytes("UTF-8"));
		}
		assertTrue(Files.getPosixFilePermissions(context.getFileStreamPath("lw.txt").toPath()).contains(PosixFilePermission.OTHERS_READ));
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.openFileInput("lw.txt"), "UTF-8"))) {
			assertEquals("saved", in.readLine());
		}
	}
}
