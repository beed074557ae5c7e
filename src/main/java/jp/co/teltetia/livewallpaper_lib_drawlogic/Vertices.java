/*
 * Holds interleaved 2-D vertex floats and a short index list in direct, native-order buffers that
 * GL reads from client memory. Callers fill them with setVertices and setIndices, then call bind,
 * one or more draws, and unbind, which disables the same client arrays that bind enabled.
 */
package jp.co.teltetia.livewallpaper_lib_drawlogic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

//頂点（x, y, [R, G, B, A], [u, v]）とインデックスを保持するクラス
public class Vertices {
		final GL10 gl;
		final boolean hasColor;
		final boolean hasTexCoords;
		final int vertexSize;
		final FloatBuffer vertices;
		final ShortBuffer indices;

		public Vertices(GL10 gl, int maxVertices, int maxIndices, boolean hasColor, boolean hasTexCoords){
			this.gl = gl;
			this.hasColor = hasColor;
			this.hasTexCoords = hasTexCoords;
			// Bytes per vertex are x and y, plus four colour floats and two texture floats when
			// enabled, at 4 bytes each; with both enabled that is (2+4+2)*4 = 32, which is also
			// the stride given to GL.
			this.vertexSize = (2 + (hasColor ? 4 : 0) + (hasTexCoords ? 2 : 0)) * 4;

			ByteBuffer buffer = ByteBuffer.allocateDirect(maxVertices * this.vertexSize);
			buffer.order(ByteOrder.nativeOrder());
			this.vertices = buffer.asFloatBuffer();

			// Short.SIZE is in bits, so dividing by 8 gives 2 bytes per index.
			buffer = ByteBuffer.allocateDirect(maxIndices * Short.SIZE / 8);
			buffer.order(ByteOrder.nativeOrder());
			this.indices = buffer.asShortBuffer();
		}

		public void setVertices(float[] vertices, int offset, int length){
			// Clearing and flipping sets the limit to length, so GL sees only the floats just put;
			// a length over the constructor's capacity makes put throw.
			this.vertices.clear();
			this.vertices.put(vertices, offset, length);
			this.vertices.flip();
		}

		public void setIndices(short[] indices, int offset, int length){
			this.indices.clear();
			this.indices.put(indices, offset, length);
			this.indices.flip();
		}

		public void bind(){
			this.gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			this.vertices.position(0);
			this.gl.glVertexPointer(2, GL10.GL_FLOAT, this.vertexSize, this.vertices);

			if(this.hasColor){
				this.gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
				// Positions count floats: colour starts at float 2 after x and y, and texture
				// coordinates start at 6 after the colour, or at 2 without it.
				this.vertices.position(2);
				this.gl.glColorPointer(4, GL10.GL_FLOAT, this.vertexSize, this.vertices);
			}

			if(this.hasTexCoords){
				this.gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				this.vertices.position(this.hasColor ? 6 : 2);
				this.gl.glTexCoordPointer(2, GL10.GL_FLOAT, this.vertexSize, this.vertices);
			}
		}

		public void draw(int primitiveType, int offset, int numVertices){
			// offset counts indices, not bytes; numVertices indices are read from there.
			this.indices.position(offset);
			this.gl.glDrawElements(primitiveType, numVertices, GL10.GL_UNSIGNED_SHORT, this.indices);
		}

		public void unbind(){
			if(this.hasTexCoords){
				this.gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			}
			if(this.hasColor){
				this.gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
			}
			this.gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		}
}
