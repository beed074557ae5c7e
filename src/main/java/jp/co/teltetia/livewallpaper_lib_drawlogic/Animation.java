package jp.co.teltetia.livewallpaper_lib_drawlogic;

//コマ送りアニメーションクラス
public class Animation {
		final TextureRegion[] keyFrames;
		final float frameDuration;

		public Animation(float frameDuration, TextureRegion... keyFrames){
			this.frameDuration = frameDuration;
			this.keyFrames = keyFrames;
		}

		/**
		 * mode 0 loops over the frames; mode 1 plays them once and stays on the last one.
		 */
		public TextureRegion getKeyFrame(float stateTime, int mode){
			int frameNumber = (int)(stateTime / this.frameDuration);
			if(mode == 0){
				frameNumber = frameNumber % this.keyFrames.length;
			}else{
				frameNumber = Math.min(this.keyFrames.length - 1, frameNumber);
			}
			return this.keyFrames[frameNumber];
		}

		//コマ番号で直接取り出す
		public TextureRegion getKeyCount(int index){
			return this.keyFrames[index];
		}
}
