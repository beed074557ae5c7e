/*
 * Steps Objs directly at 0.023 s a frame in manual mode, with its Random replaced so that every
 * bar has a chosen type. The static Objs.mIsTapOn plays the part of the finger, so tests set it
 * before calling update.
 */
package uistore.fieldsystem.boulympic_lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjsTest {
	static final float DT = 0.023f;

	@Before
	public void manualMode() {
		Action.isModeAI = false;
		// Action's statics outlive any one Objs, so they are reset before each test.
		Action.barMinus = 154;
	}

	/** A new run in which every bar is of this type. */
	static Objs run(final int barType) {
		Objs objs = new Objs();
		objs.rnd = new Random() {
			@Override
			public int nextInt(int bound) {
				// barType % bound keeps the value inside whatever range Objs asks for, so every
				// draw in the run returns the same type.
				return barType % bound;
			}
		};
		objs.initialize();
		return objs;
	}

	/** Plays until the first bar is behind Bou or Bou is hit; with tap, the finger is down while the bar is near. */
	static boolean passesFirstBar(int barType, boolean tap) {
		Objs objs = run(barType);
		for (int frame = 0; frame < 400; frame++) {
			// The finger goes down once the bar's left edge is within 20 of charaXR, and nothing
			// here lifts it again.
			if (tap && objs.barX[0] < Objs.charaXR + 20) {
				Objs.mIsTapOn = true;
			}
			objs.update(DT);
			if (objs.state == Objs.BOU_DEAD_ANIM) {
				return false;
			}
			// The bar counts as passed once its right edge plus a margin of 10 is left of charaXL.
			if (objs.barX[0] + objs.barWidth[0] + 10 < Objs.charaXL) {
				return true;
			}
		}
		throw new AssertionError("the first bar never reached Bou");
	}

	@Test
	public void tapJumpsUpToJumpMaxAndLands() {
		Objs objs = run(0);
		Objs.mIsTapOn = true;
		objs.update(DT);
		assertEquals(Objs.BOU_STATE_JUMP, objs.state);
		float top = Objs.GROUNND;
		for (int frame = 0; frame < 40 && objs.state == Objs.BOU_STATE_JUMP; frame++) {
			objs.update(DT);
			top = Math.min(top, objs.BOU_Y);
		}
		// The top of the jump, the least BOU_Y, reaches jumpMax within 0.01. After landing, Bou is
		// back at GROUNND and the tap flag is cleared.
		assertEquals(objs.jumpMax, top, 0.01f);
		assertEquals(Objs.BOU_STATE_RUN, objs.state);
		assertEquals(Objs.GROUNND, objs.BOU_Y, 0f);
		assertFalse(Objs.mIsTapOn);
	}

	@Test
	public void holdingDucksBeforeADuckBarAndReleaseStandsUpAfterSitMax() {
		Objs objs = run(14);
		Objs.mIsTapOn = true;
		for (int frame = 0; frame < 40; frame++) {
			objs.update(DT);
		}
		assertEquals(Objs.BOU_STATE_SIT, objs.state);
		// Ducking cuts BOU_HEIGHT from 40 to 27. After release Bou stays down for 30 more frames
		// and stands up on the 31st.
		assertEquals(27f, objs.BOU_HEIGHT, 0f);
		Objs.mIsTapOn = false;
		for (int frame = 0; frame < 30; frame++) {
			objs.update(DT);
		}
		assertEquals(Objs.BOU_STATE_SIT, objs.state);
		objs.update(DT);
		assertEquals(Objs.BOU_STATE_RUN, objs.state);
		assertEquals(40f, objs.BOU_HEIGHT, 0f);
	}

	@Test
	public void everyBarHitsAStandingBouAndIsClearedByATimelyTap() {
		for (int type = 0; type < 20; type++) {
			assertFalse("bar " + type + " without a tap", passesFirstBar(type, false));
			assertTrue("bar " + type + " with a tap", passesFirstBar(type, true));
		}
	}

	@Test
	public void scoreRisesTenASecondWhileRunningAndStopsWhenHit() {
		Objs objs = run(0);
		for (int frame = 0; frame < 50; frame++) {
			objs.update(DT);
		}
		// 50 frames at 0.023 s make 1.15 s, which at ten points a second gives 11.
		assertEquals(11, objs.score);
		while (objs.state != Objs.BOU_DEAD_ANIM) {
			objs.update(DT);
		}
		int score = objs.score;
		float deadX = objs.deadAnimX;
		objs.update(DT);
		assertEquals(score, objs.score);
		// Once Bou is hit, the score stays fixed while deadAnimX moves 3.5 per frame.
		assertEquals(deadX + 3.5f, objs.deadAnimX, 0.001f);
	}
}
