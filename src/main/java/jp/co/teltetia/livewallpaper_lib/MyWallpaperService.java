package jp.co.teltetia.livewallpaper_lib;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL ES 1で描くライブ壁紙の基底クラス
 *
 */
public abstract class MyWallpaperService extends WallpaperService {

	/**
	 * The engine draws through a GLSurfaceView on its own surface, and is that view's renderer:
	 * each frame it clears, runs roopAction, the 3-D pass and then the 2-D pass, in pixels with the
	 * origin at the top left, shifted by the home-screen scroll.
	 */
	public abstract class MyEngine extends WallpaperService.Engine implements GLSurfaceView.Renderer {
		protected Context myContext;
		private WallpaperGLSurfaceView glView;
		private int width, height;
		private float uiPer, offWidth, ease, easeX;
		private float xOffset, yOffset;
		private int bgColor;
		private long lastTime;

		public MyEngine(Context context) {
			this.myContext = context;
		}

		public abstract void startAction(GL10 gl);

		public abstract void reStartAction(int width, int height);

		public abstract void roopAction(long nowTime, long oneTime, float xOffset, float yOffset);

		public abstract void custom3DAction(GL10 gl, long nowTime, long oneTime, float xOffset, float yOffset, float baseX);

		public abstract void custom2DAction(GL10 gl, long nowTime, long oneTime, float xOffset, float yOffset, float easeX);

		// actionKey 0: finger down, 1: move, 2: finger up, 3: tap. x and y are in view units.
		public abstract void touchAction(int actionKey, int pointX, int pointY);

		public abstract String prefName();

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
			glView = new WallpaperGLSurfaceView(myContext);
			glView.setRenderer(this);
			glView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				glView.onResume();
			} else {
				glView.onPause();
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			glView.surfaceCreated(holder);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			glView.surfaceChanged(holder, format, width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			glView.surfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			glView.onDestroy();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			this.xOffset = xOffset;
			this.yOffset = yOffset;
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			int actionKey;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				actionKey = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				actionKey = 1;
				break;
			case MotionEvent.ACTION_UP:
				actionKey = 2;
				break;
			default:
				return;
			}
			touchAction(actionKey, (int) (event.getX() / uiPer), (int) (event.getY() / uiPer));
		}

		@Override
		public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
			if (WallpaperManager.COMMAND_TAP.equals(action)) {
				touchAction(3, (int) (x / uiPer), (int) (y / uiPer));
			}
			return null;
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			lastTime = System.currentTimeMillis();
			startAction(gl);
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			this.width = width;
			this.height = height;
			gl.glViewport(0, 0, width, height);
			reStartAction(width, height);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			long nowTime = System.currentTimeMillis();
			long oneTime = nowTime - lastTime;
			lastTime = nowTime;
			gl.glClearColor(Color.red(bgColor) / 255f, Color.green(bgColor) / 255f, Color.blue(bgColor) / 255f, Color.alpha(bgColor) / 255f);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

			roopAction(nowTime, oneTime, xOffset, yOffset);

			// baseX is the 2-D layer's shift in view units; easeX follows xOffset by the ease
			// fraction each frame.
			float baseX = xOffset * offWidth;
			easeX += (xOffset - easeX) * ease;

			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			GLU.gluPerspective(gl, 45f, (float) width / height, 1f, 100f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			custom3DAction(gl, nowTime, oneTime, xOffset, yOffset, baseX);

			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			gl.glOrthof(0, width, height, 0, 1, -1);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			gl.glTranslatef(baseX * uiPer, 0, 0);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			custom2DAction(gl, nowTime, oneTime, xOffset, yOffset, easeX);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}

		protected void setBgColor(int argb) {
			this.bgColor = argb;
		}

		/**
		 * Sets the view in units: getUiPer() becomes pixels per unit (the longer surface side over
		 * the longer view side), and getOffWidth() the units the 2-D layer pans across the home
		 * screens (the surface width in units less the view width, so 0 or less).
		 */
		protected void setViewSize(int viewWidth, int viewHeight, float ease) {
			this.uiPer = (float) Math.max(width, height) / Math.max(viewWidth, viewHeight);
			this.offWidth = width / uiPer - viewWidth;
			this.ease = ease;
		}

		public float getUiPer() {
			return uiPer;
		}

		public float getOffWidth() {
			return offWidth;
		}

		private SharedPreferences prefs() {
			return myContext.getSharedPreferences(prefName(), Context.MODE_PRIVATE);
		}

		protected boolean readBooleanData(String key) {
			return prefs().getBoolean(key, false);
		}

		protected int readIntData(String key) {
			return prefs().getInt(key, 0);
		}

		protected void saveBooleanData(String key, boolean value) {
			prefs().edit().putBoolean(key, value).commit();
		}

		protected void saveIntData(String key, int value) {
			prefs().edit().putInt(key, value).commit();
		}

		/** A GLSurfaceView drawing on the engine's surface, which the engine hands its callbacks. */
		private class WallpaperGLSurfaceView extends GLSurfaceView {
			WallpaperGLSurfaceView(Context context) {
				super(context);
				getHolder().removeCallback(this);
			}

			@Override
			public SurfaceHolder getHolder() {
				return MyEngine.this.getSurfaceHolder();
			}

			void onDestroy() {
				onDetachedFromWindow();
			}
		}
	}
}
