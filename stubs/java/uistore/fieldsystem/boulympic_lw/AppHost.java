package uistore.fieldsystem.boulympic_lw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.StubGL;

/**
 * Host that starts the app under Robolectric, doing Android's part and printing what each part
 * shows: the launcher starts Start; the chooser picks the wallpaper (the engine gets its surface
 * and a portrait size, and its renderer is called with the GL stand-in as the GL thread would);
 * the chooser's Settings button opens Setting. The companion game is another app, not rebuilt:
 * its package is installed and its save file written from stubs/game-save.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	static final String[] STATES = { "ready", "running", "jumping", "ducking", "game over", "clear" };

	/** The companion game's sample save file. */
	static String sampleSave() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/game-save.txt")), "UTF-8");
	}

	/** Installs the companion game's package and writes its save file. */
	static void installGame(String saveFile) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = Setting.OTHER_PACKAGE;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = Setting.OTHER_PACKAGE;
		info.applicationInfo.dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists(Setting.OTHER_PACKAGE + "-dataDir").toString();
		shadowOf(app.getPackageManager()).installPackage(info);
		try (OutputStream out = app.createPackageContext(Setting.OTHER_PACKAGE, 0).openFileOutput(Setting.FILE_NAME, Context.MODE_PRIVATE)) {
			out.write(saveFile.getBytes("UTF-8"));
		}
	}

	/**
	 * Creates Action's engine, gives it its surface at this size and shows it, then calls its
	 * renderer's surface callbacks with the GL stand-in as the GL thread would.
	 */
	static Action.ActionEngine startWallpaper(StubGL stub, int width, int height) {
		Action.ActionEngine engine = (Action.ActionEngine) Robolectric.setupService(Action.class).onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBX_8888, width, height);
		engine.onVisibilityChanged(true);
		engine.onSurfaceCreated(stub.gl, null);
		engine.onSurfaceChanged(stub.gl, width, height);
		return engine;
	}

	@Test
	public void run() throws Exception {
		installGame(sampleSave());

		System.out.println("== Launcher starts Start");
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(start).getNextStartedActivityForResult().intent;
		System.out.println("asks for: " + chooser.getAction());

		System.out.println("== Chooser picks the wallpaper (320x470, portrait)");
		StubGL stub = new StubGL();
		Action.ActionEngine engine = startWallpaper(stub, 320, 470);
		System.out.println("character set: " + engine.charaSet);
		for (int frame = 1; frame <= 609; frame++) {
			if (frame == 175) {
				// The user taps the mode sign (game units (50, 90), scaled to pixels).
				engine.onCommand(WallpaperManager.COMMAND_TAP, (int) (50 * engine.getUiPer()), (int) (90 * engine.getUiPer()), 0, null, false);
				System.out.println("tap on the mode sign -> " + (Action.isModeAI ? "auto" : "manual"));
			}
			engine.onDrawFrame(stub.gl);
			if (frame % 29 == 0) {
				System.out.printf("%4.1f s  %-6s  %-9s  score %3d  high score %3d  sprites %d%n", frame * engine.deltaTime,
						Action.isModeAI ? "auto" : "manual", STATES[engine.objs.state], engine.objs.score, Action.highScore, stub.lastDrawCount / 6);
			}
		}
		shadowOf(start).receiveResult(chooser, Activity.RESULT_OK, null);
		System.out.println("Start finished when the chooser returned: " + start.isFinishing());

		System.out.println("== Chooser's Settings button opens Setting");
		Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
		ListView list = (ListView) setting.findViewById(R.id.mList);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			System.out.println("row " + i + ": " + describe(setting, list.getAdapter().getView(i, null, list)));
		}
		engine.onVisibilityChanged(false);
		engine.onDestroy();
	}

	/** The texts and the drawables' names that a row shows. */
	static String describe(Context context, View view) {
		String shown = "";
		if (view instanceof TextView) {
			shown += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view.getBackground() != null && shadowOf(view.getBackground()).getCreatedFromResId() > 0) {
			shown += " " + context.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId());
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			shown += " " + context.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			shown += describe(context, ((ViewGroup) view).getChildAt(i));
		}
		return shown;
	}
}
