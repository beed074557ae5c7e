/*
 * Drives Action's wallpaper engine through AppHost on a 320 by 470 surface, feeding it frames,
 * touches and taps by hand, and reads the preferences file named by Action.SHARED_PREFS_NAME.
 * StubGL keeps the index count of the last draw, so a test can tell how many sprites a frame
 * showed. Each test pauses and destroys its engine afterwards.
 */
package uistore.fieldsystem.boulympic_lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubGL;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {
	private final StubGL stub = new StubGL();
	private Action.ActionEngine engine;

	@After
	public void stopWallpaper() {
		// onVisibilityChanged(false) pauses the GL view before onDestroy detaches it.
		engine.onVisibilityChanged(false);
		engine.onDestroy();
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Action.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	private void tap(float x, float y) {
		// The engine divides tap coordinates by getUiPer(), so view units are multiplied back into
		// surface pixels here; the int cast can lose up to one pixel.
		engine.onCommand(WallpaperManager.COMMAND_TAP, (int) (x * engine.getUiPer()), (int) (y * engine.getUiPer()), 0, null, false);
	}

	@Test
	public void autoModeJumpsOrDucksAtEachBarNeverDiesAndUsesTheClearedCharacterSet() throws Exception {
		AppHost.installGame(AppHost.sampleSave());
		engine = AppHost.startWallpaper(stub, 320, 470);
		assertTrue(Action.isModeAI);
		assertEquals(1, engine.charaSet);
		boolean jumped = false, ducked = false;
		// On every one of 3000 frames Bou must stay out of the dead animation, and isDead must
		// stay false for its bottom edge, BOU_Y + BOU_HEIGHT.
		for (int frame = 0; frame < 3000; frame++) {
			engine.onDrawFrame(stub.gl);
			assertNotEquals(Objs.BOU_DEAD_ANIM, engine.objs.state);
			assertFalse(engine.objs.isDead(engine.objs.BOU_Y + engine.objs.BOU_HEIGHT));
			jumped |= engine.objs.state == Objs.BOU_STATE_JUMP;
			ducked |= engine.objs.state == Objs.BOU_STATE_SIT;
		}
		assertTrue(jumped && ducked);
		// background strips, eight bars, Bou and the mode sign: no score in auto mode
		assertEquals(13 * 6, stub.lastDrawCount);
	}

	@Test
	public void clearCheckReadsTheGameSaveFileWhetherFullShortOrMissing() throws Exception {
		engine = AppHost.startWallpaper(stub, 320, 470);
		assertEquals(0, engine.charaSet);
		assertFalse(engine.isClearGame);
		// clearCheck reads the save file again on each call, so each install replaces the previous
		// result for charaSet and isClearGame.
		AppHost.installGame("true\nfalse\n".repeat(9) + "true\ntrue\n0\nfalse\n");
		engine.clearCheck();
		assertEquals(1, engine.charaSet);
		AppHost.installGame("true\nfalse\n".repeat(10) + "0\nfalse\n");
		engine.clearCheck();
		assertEquals(0, engine.charaSet);
		AppHost.installGame("true\ntrue\n");
		engine.clearCheck();
		assertEquals(1, engine.charaSet);
		assertTrue(engine.isClearGame);
	}

	@Test
	public void manualPlayJumpsOnTouchEndsOnABarSavesANewBestAndRestarts() {
		// Preset preferences: automode false brings the engine up in manual play, and highscore 5
		// is the best score a run must beat.
		prefs().edit().putBoolean("shokiti", true).putBoolean("automode", false).putInt("highscore", 5).commit();
		engine = AppHost.startWallpaper(stub, 320, 470);
		assertFalse(Action.isModeAI);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
		engine.onDrawFrame(stub.gl);
		// One frame with the finger down makes Bou jump if the first bar's type is 13 or less, and
		// duck otherwise.
		assertEquals(engine.objs.barType[0] <= 13 ? Objs.BOU_STATE_JUMP : Objs.BOU_STATE_SIT, engine.objs.state);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 300, 0));
		assertFalse(Objs.mIsTapOn);

		int frames = 0;
		while (engine.objs.state != Objs.BOU_DEAD_ANIM) {
			engine.onDrawFrame(stub.gl);
			// The 1000-frame cap turns a run that never ends into a failure instead of a hang.
			assertTrue(++frames < 1000);
		}
		int score = engine.objs.score;
		assertTrue(score > 5);
		assertEquals(String.valueOf(score), engine.renderScore);
		assertEquals(score, Action.highScore);
		assertEquals(score, prefs().getInt("highscore", 0));

		// Counting starts at 1 because the frame that entered the dead animation has already been
		// drawn.
		frames = 1;
		while (engine.objs.state == Objs.BOU_DEAD_ANIM) {
			engine.onDrawFrame(stub.gl);
			frames++;
		}
		// about 2 s of game time at 0.023 s a frame
		assertEquals(87, frames, 1);
		assertEquals(Objs.BOU_STATE_RUN, engine.objs.state);
	}

	@Test
	public void portraitTapOnTheModeSignSwitchesAndSavesTheMode() {
		engine = AppHost.startWallpaper(stub, 320, 470);
		tap(200, 300);
		assertTrue(Action.isModeAI);
		// A tap at (50, 90) on the unscrolled layer hits the mode sign, switches to manual and
		// writes automode at once.
		tap(50, 90);
		assertFalse(Action.isModeAI);
		assertFalse(prefs().getBoolean("automode", true));
		// scrolled halfway across the home screens the sign is drawn getOffWidth()/2 units aside
		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, 0, 0);
		engine.onDrawFrame(stub.gl);
		tap(80 + engine.getOffWidth() / 2, 90);
		assertTrue(Action.isModeAI);
		assertTrue(prefs().getBoolean("automode", false));
	}

	@Test
	public void landscapeRunsInAutoModeAndIgnoresTheModeSign() {
		prefs().edit().putBoolean("shokiti", true).putBoolean("automode", false).commit();
		// A surface wider than tall runs in auto mode whatever automode holds. A tap on the sign's
		// spot then changes neither the mode nor the stored value.
		engine = AppHost.startWallpaper(stub, 470, 320);
		assertTrue(Action.isModeAI);
		tap(50, 90);
		assertTrue(Action.isModeAI);
		assertFalse(prefs().getBoolean("automode", true));
	}
}
