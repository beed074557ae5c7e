/*
 * Decodes a drawable resource into a bitmap and uploads it as a new GL texture with nearest-pixel
 * filtering. It keeps the bitmap's pixel size so TextureRegion can turn pixel rectangles into UV
 * values. The constructor must run where the GL context is current, and bind() later makes this
 * texture current for drawing.
 */
package jp.co.teltetia.livewallpaper_lib_drawlogic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

//リソースの画像をGLESのテクスチャとして読み込むクラス
public class Texture {
		final GL10 gl;
		int textureId;
		public final int width;
		public final int height;

		public Texture(GL10 gl, Resources res, int resId){
			this.gl = gl;
			// The atlas is decoded unscaled, so regions are cut in its own pixels.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
			this.width = bitmap.getWidth();
			this.height = bitmap.getHeight();

			int[] textureIds = new int[1];
			gl.glGenTextures(1, textureIds, 0);
			this.textureId = textureIds[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureId);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			// Binding texture 0 keeps later texture calls from changing this one. The bitmap can
			// be recycled because texImage2D has already copied its pixels into GL.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			bitmap.recycle();
		}

		public void bind(){
			this.gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureId);
		}
}
