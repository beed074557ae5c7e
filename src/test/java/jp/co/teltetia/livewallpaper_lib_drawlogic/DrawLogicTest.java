/*
 * Runs Animation, TextureRegion, SpriteBatcherAlpha and Assets against the R.drawable.tex atlas,
 * 1024 pixels across, with every GL call going to StubGL. Only the numbers written into vertex
 * buffers and UV fields are checked, plus the index count of the last draw.
 */
package jp.co.teltetia.livewallpaper_lib_drawlogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubGL;
import uistore.fieldsystem.boulympic_lw.Assets;
import uistore.fieldsystem.boulympic_lw.R;

@RunWith(RobolectricTestRunner.class)
public class DrawLogicTest {
	private final StubGL stub = new StubGL();
	private final Texture atlas = new Texture(stub.gl, RuntimeEnvironment.getApplication().getResources(), R.drawable.tex);

	private static void assertVertex(float[] buffer, int sprite, int corner, float x, float y, float color, float u, float v) {
		// Each sprite takes four corners of eight floats (x, y, four colour values, u, v), so
		// sprite 2, corner 2 starts at float 2*32 + 2*8 = 80.
		int at = sprite * 32 + corner * 8;
		float[] expected = { x, y, color, color, color, color, u, v };
		for (int i = 0; i < 8; i++) {
			assertEquals("sprite " + sprite + " corner " + corner + " float " + i, expected[i], buffer[at + i], 0.001f);
		}
	}

	@Test
	public void aFullBatchOfPlainCentredAndRotatedSpritesDrawsSixIndicesEach() {
		TextureRegion region = new TextureRegion(atlas, 256, 512, 128, 256);
		SpriteBatcherAlpha batcher = new SpriteBatcherAlpha(stub.gl, 12);
		batcher.beginBatch(atlas);
		for (int i = 0; i < 4; i++) {
			batcher.drawSprite(10, 20, 40, 60, 0.5f, region);
			batcher.drawSprite(100, 100, 40, 60, 1f, true, region);
			batcher.drawSprite(0, 0, 40, 60, 90f, 1f, region);
		}
		batcher.endBatch();
		// Twelve sprites at six indices each give 72 in the last glDrawElements.
		assertEquals(12 * 6, stub.lastDrawCount);

		float[] buffer = batcher.verticesBuffer;
		// The region (256, 512, 128, 256) on the 1024 atlas spans u 0.25 to 0.375 and v 0.5 to
		// 0.75. Corner 2 is the bottom right, at (10+40, 20+60).
		assertVertex(buffer, 0, 0, 10, 20, 0.5f, 0.25f, 0.5f);
		assertVertex(buffer, 0, 2, 50, 80, 0.5f, 0.375f, 0.75f);
		// With the true flag the 40 by 60 sprite is centred on (100, 100), so its top left is (80,
		// 70).
		assertVertex(buffer, 1, 0, 80, 70, 1f, 0.25f, 0.5f);
		assertVertex(buffer, 1, 2, 120, 130, 1f, 0.375f, 0.75f);
		// a quarter turn about the sprite's centre (20, 30) takes the top-left corner to (50, 10)
		assertVertex(buffer, 2, 0, 50, 10, 1f, 0.25f, 0.5f);
		assertVertex(buffer, 2, 2, -10, 50, 1f, 0.375f, 0.75f);
	}

	@Test
	public void animationLoopsInMode0AndStaysOnTheLastFrameInMode1() {
		TextureRegion first = new TextureRegion(atlas, 0, 0, 8, 8), second = new TextureRegion(atlas, 8, 0, 8, 8), last = new TextureRegion(atlas, 16, 0, 8, 8);
		Animation animation = new Animation(0.1f, first, second, last);
		// 0.15 / 0.1 gives frame 1. 0.35 gives frame 3, which wraps to 0 in mode 0 and is held at
		// the last index, 2, in mode 1.
		assertSame(second, animation.getKeyFrame(0.15f, 0));
		assertSame(first, animation.getKeyFrame(0.35f, 0));
		assertSame(last, animation.getKeyFrame(0.35f, 1));
		assertSame(second, animation.getKeyCount(1));
	}

	@Test
	public void loopXScrollsTheRegionAndWrapsAfterItsWidth() {
		TextureRegion strip = new TextureRegion(atlas, 0, 222, 512, 78);
		// The strip starts at x 0 and is 512 wide. A 100-pixel scroll puts u1 at 100/1024 and u2
		// at 612/1024; another 500 gives 600 % 512 = 88.
		strip.LoopX(100);
		assertEquals(100 / 1024f, strip.u1, 1e-6f);
		assertEquals(612 / 1024f, strip.u2, 1e-6f);
		strip.LoopX(500);
		assertEquals(88 / 1024f, strip.u1, 1e-6f);
		strip.resetLoopX();
		assertEquals(0f, strip.u1, 0f);
		assertEquals(0.5f, strip.u2, 0f);
	}

	@Test
	public void assetsLoadCutsEveryRegionFromTheAtlasInItsOwnPixels() {
		// Each expected value is a pixel edge of a region divided by the atlas width of 1024.
		Assets.load(stub.gl, RuntimeEnvironment.getApplication().getResources());
		assertEquals(1024, Assets.objs.width);
		assertEquals(470 / 1024f, Assets.merter.u1, 1e-6f);
		assertEquals(513 / 1024f, Assets.bouStop.v1, 1e-6f);
		assertEquals(892 / 1024f, Assets.nowMode[0].getKeyCount(1).v2, 1e-6f);
		assertEquals(849 / 1024f, Assets.nowMode[0].getKeyCount(1).u2, 1e-6f);
		assertEquals(839 / 1024f, Assets.deadAnim[1][1].getKeyFrame(0.75f, 1).u2, 1e-6f);
	}
}
