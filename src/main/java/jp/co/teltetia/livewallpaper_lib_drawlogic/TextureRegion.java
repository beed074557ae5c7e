package jp.co.teltetia.livewallpaper_lib_drawlogic;

//テクスチャ上の矩形をUV座標で表すクラス
public class TextureRegion {
		public float u1, u2;
		public final float v1, v2;
		final float x, width, textureWidth;
		float loopX;

		public TextureRegion(Texture texture, float x, float y, float width, float height){
			this.x = x;
			this.width = width;
			this.textureWidth = texture.width;
			this.v1 = y / texture.height;
			this.v2 = this.v1 + height / texture.height;
			resetLoopX();
		}

		/**
		 * Scrolls the region right across the texture by dx pixels, wrapping after its own width:
		 * a looping strip lies twice side by side in the texture.
		 */
		public void LoopX(float dx){
			this.loopX = (this.loopX + dx) % this.width;
			this.u1 = (this.x + this.loopX) / this.textureWidth;
			this.u2 = (this.x + this.loopX + this.width) / this.textureWidth;
		}

		public void resetLoopX(){
			this.loopX = 0;
			LoopX(0);
		}
}
