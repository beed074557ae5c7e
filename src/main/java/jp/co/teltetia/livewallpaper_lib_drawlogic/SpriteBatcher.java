package jp.co.teltetia.livewallpaper_lib_drawlogic;

import javax.microedition.khronos.opengles.GL10;

//不透明で描くSpriteBatcherクラス（SpriteBatcherAlphaのα=1）
public class SpriteBatcher extends SpriteBatcherAlpha {

		public SpriteBatcher(GL10 gl, int maxSprites){
			super(gl, maxSprites);
		}

		// The region's top-left corner goes at x, y, with y growing downward.
		public void drawSprite(float x, float y, float width, float height, TextureRegion region){
			drawSprite(x, y, width, height, 1f, region);
		}
}
