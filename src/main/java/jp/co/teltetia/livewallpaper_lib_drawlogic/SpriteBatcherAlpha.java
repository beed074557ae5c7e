/*
 * Collects textured quads into one float array and sends them to OpenGL ES 1.0 as a single indexed
 * triangle draw, with a fade value for each sprite. The constructor builds the index list once.
 * beginBatch binds the texture and rewinds the counters. Each drawSprite appends four vertices of
 * eight floats (x, y, r, g, b, a, u, v). endBatch uploads the used part and draws numSprites*6
 * indices. Only sprites appended since the last beginBatch are drawn. One batch holds at most the
 * maxSprites given to the constructor, because the array is sized for exactly that many.
 */
package jp.co.teltetia.livewallpaper_lib_drawlogic;

import android.util.FloatMath;

import javax.microedition.khronos.opengles.GL10;

//Alpha値も反映できるSpriteBatcherクラス
public class SpriteBatcherAlpha {
		/**
		 * Sized maxSprites*4*8, for four corners per sprite and eight floats per corner; a
		 * drawSprite call past that limit throws ArrayIndexOutOfBoundsException before endBatch
		 * runs.
		 */
		final float[] verticesBuffer;
		final Vertices vertices;
		/**
		 * Number of floats written in the current batch, and the length handed to setVertices; it
		 * grows by 32 for each sprite.
		 */
		int bufferIndex;
		/**
		 * Sprites appended since beginBatch; endBatch draws numSprites*6 entries of the fixed
		 * index list.
		 */
		int numSprites;
		
		public SpriteBatcherAlpha(GL10 gl, int maxSprites){
			this.verticesBuffer = new float[maxSprites*4*8];
			this.vertices = new Vertices(gl, maxSprites*4, maxSprites*6, true, true); //色等の３Ｄ面表現を許可。色もセットできるようにする。
			this.bufferIndex = 0;
			this.numSprites = 0;
			
			//上記の頂点バッファをさらに２つの３角ポリゴンとして定義し、四角ポリゴンの形で表現する
			short[] indices = new short[maxSprites*6];
			int len = indices.length;
			short j = 0;
			// Each quad's four vertices become the triangles (0,1,2) and (2,3,0); for the second
			// sprite j is 4, giving 4,5,6,6,7,4. Indices are shorts, so this layout can address at
			// most 32768 vertices, which is 8192 sprites.
			for(int i=0; i < len; i += 6, j += 4){
				indices[i + 0] = (short)(j + 0);
				indices[i + 1] = (short)(j + 1);
				indices[i + 2] = (short)(j + 2);
				indices[i + 3] = (short)(j + 2);
				indices[i + 4] = (short)(j + 3);
				indices[i + 5] = (short)(j + 0);
			}
			this.vertices.setIndices(indices, 0, indices.length); //一度だけ設定しておく
		}
		
		public void beginBatch(Texture texture){
			//スプライトの描画を開始（セット）するための処理
			texture.bind(); //元画像となるテクスチャをバインド
			// Without this rewind, the previous frame's sprites would be drawn again and the array
			// would fill up after a few frames.
			this.numSprites = 0;
			this.bufferIndex = 0;
		}
		
		public void endBatch(){
			//スプライトの描画を終了し、一括でGLESへ発注する
			this.vertices.setVertices(this.verticesBuffer, 0, this.bufferIndex);
			this.vertices.bind();
			this.vertices.draw(GL10.GL_TRIANGLES, 0, this.numSprites * 6); //６つの頂点から描く
			this.vertices.unbind();
		}
		
		public void drawSprite(float x, float y, float width, float height, float alpha, boolean isCenter,TextureRegion region){
			//画像貼り付け位置、サイズ、画像の元画像上での位置と大きさを指定すると、頂点情報が作られる。
			//テクスチャとの位置関係で頂点情報を組む
			float xl = x, xr = x + width;
			float yt = y, yb = y + height;
			// By default (x, y) is the top-left corner and (x+width, y+height) the bottom-right;
			// with isCenter, (x, y) becomes the middle, so x 100 with width 40 gives xl 80 and xr
			// 120.
			if(isCenter){
				xl = x - width / 2.0f;
				xr = x + width / 2.0f;
				yt = y - height / 2.0f;
				yb = y + height / 2.0f;
			}
			// Corners are written top-left, bottom-left, bottom-right, top-right to match the
			// constructor's triangles; u1/v1 goes with the top-left corner and u2/v2 with the
			// bottom-right, so the region is mapped without flipping.
			this.verticesBuffer[this.bufferIndex++] = xl;
			this.verticesBuffer[this.bufferIndex++] = yt;
			// R, G, B and A all carry alpha, so the vertex color is in premultiplied form: alpha
			// 0.5 gives (0.5, 0.5, 0.5, 0.5).
			this.verticesBuffer[this.bufferIndex++] = alpha; //R
			this.verticesBuffer[this.bufferIndex++] = alpha; //G
			this.verticesBuffer[this.bufferIndex++] = alpha; //B
			this.verticesBuffer[this.bufferIndex++] = alpha; //α
			this.verticesBuffer[this.bufferIndex++] = region.u1;
			this.verticesBuffer[this.bufferIndex++] = region.v1;
			
			this.verticesBuffer[this.bufferIndex++] = xl;
			this.verticesBuffer[this.bufferIndex++] = yb;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = region.u1;
			this.verticesBuffer[this.bufferIndex++] = region.v2;
			
			this.verticesBuffer[this.bufferIndex++] = xr;
			this.verticesBuffer[this.bufferIndex++] = yb;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = region.u2;
			this.verticesBuffer[this.bufferIndex++] = region.v2;
			
			this.verticesBuffer[this.bufferIndex++] = xr;
			this.verticesBuffer[this.bufferIndex++] = yt;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = region.u2;
			this.verticesBuffer[this.bufferIndex++] = region.v1;

			this.numSprites++; //カウントアップ
		}
		public void drawSprite(float x, float y, float width, float height, float alpha, TextureRegion region){
			drawSprite(x, y, width, height, alpha, false, region);
		}
		
		//上記メソッドはオーバーロードされ、
		//イラストの回転作標原点の指定を可能にするメソッド
		public void drawSprite(float x,float y,float width,float height,float angle,float rotaPointX,float rotaPointY,float alpha,boolean isCenter,TextureRegion region){
			// These are the distances from the pivot to each edge: left and top are rotaPoint
			// itself, and right and bottom are what remains of width and height. With width 100
			// and pivot 50, both horizontal distances are 50.
			float rotaVectXL = 0 + rotaPointX;
			float rotaVectYT = 0 + rotaPointY;
			float rotaVectXR = width - rotaPointX;
			float rotaVectYB = height - rotaPointY;
			
			float rad = angle*0.017453294f; //角度からラジアン算出
			// Each corner, taken as an offset from the pivot, is turned by x' = x cos - y sin and
			// y' = x sin + y cos. Corner 1 is (-left, -top), 2 is (-left, +bottom), 3 is (+right,
			// +bottom) and 4 is (+right, -top), in the same order as the unrotated overload.
			float cos = FloatMath.cos(rad);
			float sin = FloatMath.sin(rad);
			
			//回転原点を中心に各頂点を回転させる
			//平行移動は回転後に別途行う
			float x1 = -rotaVectXL*cos - -rotaVectYT*sin;
			float y1 = -rotaVectXL* sin+  -rotaVectYT*cos;
			float x2 = -rotaVectXL*cos - rotaVectYB*sin;
			float y2 = -rotaVectXL* sin+  rotaVectYB*cos;
			float x3 = rotaVectXR*cos - rotaVectYB*sin;
			float y3 = rotaVectXR*sin + rotaVectYB*cos;
			float x4 = rotaVectXR*cos - -rotaVectYT*sin;
			float y4 = rotaVectXR*sin + -rotaVectYT*cos;
			
			//元位置からの平行移動を実装
			float adX = 0;
			float adY = 0;
			if(isCenter){
				adX = width / 2.0f;
				adY = height /2.0f;
			}

			// Adding x + rotaPoint moves the pivot back to where it sits in the unrotated sprite,
			// so at angle 0 corner 1 lands on (x, y). Example: width 100 with pivot 50 gives x1 =
			// -50 + x + 50 = x. With isCenter the sprite also shifts back by half its size, so at
			// angle 0 (x, y) becomes its middle.
			x1 += x + rotaPointX - adX;
			y1 += y + rotaPointY - adY;
			x2 += x + rotaPointX - adX;
			y2 += y + rotaPointY - adY;
			x3 += x + rotaPointX - adX;
			y3 += y + rotaPointY - adY;
			x4 += x + rotaPointX - adX;
			y4 += y + rotaPointY - adY;
			
			
			//座標算出が終了したらバッファ機構へセット
			this.verticesBuffer[this.bufferIndex++] = x1;
			this.verticesBuffer[this.bufferIndex++] = y1;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = region.u1;
			this.verticesBuffer[this.bufferIndex++] = region.v1;
			
			this.verticesBuffer[this.bufferIndex++] = x2;
			this.verticesBuffer[this.bufferIndex++] = y2;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = region.u1;
			this.verticesBuffer[this.bufferIndex++] = region.v2;
			
			this.verticesBuffer[this.bufferIndex++] = x3;
			this.verticesBuffer[this.bufferIndex++] = y3;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = region.u2;
			this.verticesBuffer[this.bufferIndex++] = region.v2;
			
			this.verticesBuffer[this.bufferIndex++] = x4;
			this.verticesBuffer[this.bufferIndex++] = y4;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = alpha;
			this.verticesBuffer[this.bufferIndex++] = region.u2;
			this.verticesBuffer[this.bufferIndex++] = region.v1;

			this.numSprites++; //カウントアップ
		}
		/**
		 * Rotates about the sprite's own middle, with (x, y) as the top-left of the unrotated
		 * sprite.
		 */
		public void drawSprite(float x,float y,float width,float height,float angle,float alpha,TextureRegion region){
			this.drawSprite(x, y, width, height, angle, width / 2.0f , height / 2.0f,alpha,false, region);
		}
		public void drawSprite(float x,float y,float width,float height,float angle,float alpha,boolean isCenter,TextureRegion region){
			this.drawSprite(x, y, width, height, angle, width / 2.0f , height / 2.0f,alpha,isCenter, region);
		}
		/**
		 * Pivot is given in sprite-local units from the top-left corner, with no centering.
		 */
		public void drawSprite(float x,float y,float width,float height,float angle,float rotaPointX,float rotaPointY,float alpha,TextureRegion region){
			this.drawSprite(x, y, width, height, angle, rotaPointX, rotaPointY,alpha,false, region);
		}
}
