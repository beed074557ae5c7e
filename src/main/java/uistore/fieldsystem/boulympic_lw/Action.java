/*
 * Runs a side-scrolling game as an animated wallpaper through the engine this service creates.
 * startAction loads the assets, makes the sprite batcher and the Objs game state, and writes
 * default preferences on first run. reStartAction lays out the view for the surface size and
 * restarts the run, and it needs the objs made in startAction. Each custom2DAction call advances
 * one fixed step: it updates Objs, scrolls two background layers, draws everything in one sprite
 * batch, and records a new high score. It also restarts the run a set number of frames after a
 * death. Static fields keep the mode, bar offset and high score, and shared preferences store the
 * high score and mode.
 */
package uistore.fieldsystem.boulympic_lw;

import android.content.Context;
import android.content.res.Resources;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.khronos.opengles.GL10;

import jp.co.teltetia.livewallpaper_lib.MyWallpaperService;
import jp.co.teltetia.livewallpaper_lib_drawlogic.SpriteBatcher;
import jp.co.teltetia.livewallpaper_lib_drawlogic.TextureRegion;

public class Action extends MyWallpaperService {
	/**
	 * Read by drawing and touch code: true hides the score and stops taps from reaching Objs; a
	 * landscape layout forces it true in memory without saving it.
	 */
	public static boolean isModeAI = true;
	/**
	 * Vertical shift used in touch hit-testing: reStartAction sets it to 154 in portrait and 0 in
	 * landscape.
	 */
	public static int barMinus = 154;
	/**
	 * Set when the mode label is tapped, and it blocks tap forwarding to Objs; only reStartAction
	 * clears it.
	 */
	public static boolean modeChangeNow = false;
	
	public static int highScore = 0;
	/**
	 * Preferences name returned by prefName(), under which highscore, automode and shokiti are
	 * stored.
	 */
	public static String SHARED_PREFS_NAME = "uistore.fieldsystem.boulympic_lw";

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// 本ライブラリの提供するエンジンを返す
		return new ActionEngine(this.getApplicationContext());
	}
	

	class ActionEngine extends MyWallpaperService.MyEngine{
		
		SpriteBatcher batcher;
		private int mWidth;
		private int mHeight;
		private float mUiPer;
		private boolean isPortrait = true;
		private int bgYminus = 154;
		public boolean isClearGame = false;
		public int charaSet = 0;
		
		//positionX-----------------------
		int add = 0;
		/**
		 * Fixed step added each frame whatever the real oneTime is, so game speed follows the
		 * frame rate.
		 */
		final float deltaTime = 0.023f;
		
		
		float stateTime;
		
		//BackGround
		//速度の初期化
		float[] moveBGspeed=	{50,120};

		//ゲームのstate
		public static final int WORLD_STATE_RUNNING = 0;
		public static final int WORLD_STATE_GOAL = 1;
		public static final int WORLD_STATE_GAME_OVER = 2;
		
		/**
		 * Set from objs.state in custom2DAction.
		 */
		public int state;
		public float mXOffset;
		public Objs objs;
		
		
		float bouBaseX;
		
		
		
		public ActionEngine(Context context) {
			super(context);
			//初期位置セット
			mXOffset = 0.0f;
			
		}

		@Override
		public void startAction(GL10 gl) {

			Resources res = myContext.getResources();
			// Loads the textures behind every Assets region before a frame can bind Assets.objs;
			// the batcher created next holds 200 sprites per batch.
			Assets.load(gl, res);
			
			//batcher インスタンス生成ここでする
			batcher = new SpriteBatcher(gl,200);
			//objs インスタンス生成
			objs = new Objs();
			//背景移動リセット
			Assets.backgroundMoves[0].resetLoopX();
			Assets.backgroundMoves[1].resetLoopX();
			
			this.setBgColor(0xff888888);
			
			//ＳＨＡＲＥＤ　ＰＲＥＦＥＲＥＮＣＥ
			boolean shokiti = readBooleanData("shokiti");
			// First run is detected by the shokiti flag reading false; the defaults are then
			// written once, so later starts keep the stored high score and mode.
			if(!shokiti){
				//保存してある数値がない場合、０を代入
				saveBooleanData("shokiti",true);
				saveIntData("highscore",0);
				saveBooleanData("automode",true);
			}
			
		}
		

		/* 画面(サーフェイス)のサイズが変わった場合
		 * 全ての描画物を再設定する */
		@Override
		public void reStartAction(final int width, final int height) {
			mWidth = width;
			mHeight = height;
			
			// This runs before the preferences are read, so charaSet is settled before any sprite
			// is chosen.
			clearCheck();

			// Read after clearCheck and before the layout branch, so a landscape surface still
			// overrides the stored automode, but only in memory.
			Action.highScore = readIntData("highscore");
			renderHighScore = String.valueOf(Action.highScore);
			Action.isModeAI =  readBooleanData("automode");
			
			// Portrait lays the UI out on a 256-wide virtual canvas. A 720x1280 surface gives
			// mUiPer 2.8125 and a height of 455.1 units. add becomes (int)(512-455.1)/2 = 56/2 =
			// 28, and fontY becomes 28-154+80 = -46.
			if(mWidth < mHeight){			
				isPortrait = true; //位置の如何で処理がかわる場所のif文などなど
				//とりあえず縦
				mUiPer = mWidth /256f;
				setViewSize((int)(mHeight/mUiPer) , (int)(mHeight/mUiPer),0.5f);
				add = (int) (512f - mHeight/mUiPer);
				add = add / 2;
				
				bgYminus = 154;
				//バーのマイナスと背景はyminusだけ
				barMinus = bgYminus;
				fontX = 236;
				fontY = add - bgYminus + 80;
				
			}else{
				
				//横のときは常に自動モード
				isModeAI = true;
				isPortrait = false;
				// Landscape scales by height instead: 1280x720 gives mUiPer 2.8125 and fontX
				// 455-50 = 405, which keeps the score near the right edge.
				mUiPer = mHeight/256f;
				setViewSize((int)(mWidth/mUiPer),(int)(mWidth/mUiPer),0.5f);
				add = 0;
				
				bgYminus = 154;
				barMinus = 0;
				fontX = (int)(mWidth/mUiPer)-50;
				fontY = 20; 
				
			}

			Log.d("value","fontY >>>>>>>>>>>>>"+ fontY);
			
			// Same reset as the one after a death in custom2DAction, so every resize starts a
			// fresh run with the character running.
			objs.initialize();
			Assets.backgroundMoves[0].resetLoopX();
			Assets.backgroundMoves[1].resetLoopX();
			objs.state = Objs.BOU_STATE_RUN; //running_loop
			deadTime = 0;
			modeChangeNow = false;
			
		}
		
		
		

		@Override
		public void roopAction(long nowTime, long oneTime, float xOffset, float yOffset) {


		}

		@Override
		public void custom3DAction(GL10 gl, long nowTime, long oneTime,
				float xOffset, float yOffset, float baseX) {
			
			

		}

		@Override
		public void custom2DAction(GL10 gl, long nowTime, long oneTime,
				float xOffset, float yOffset, float easeX) {
			
			//ここで位置変更
			mXOffset = xOffset;
			
	        gl.glEnable(GL10.GL_BLEND);
	      	// The source color is added unscaled, which suits the premultiplied vertex colors;
	      	// blending is switched off again at the end of the frame.
	      	gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA); //合成ブレンド
	      	
	        stateTime += deltaTime;
	        

	        
	        //拡大縮小値の定義
			gl.glScalef(getUiPer(), getUiPer() , 0);
			
			
			if(isPortrait){
				// This shifts drawing by bgYminus-add, matching the offset in
				// renderBackground.
				gl.glTranslatef(0, bgYminus-add, 0.0f);
			}else{
				gl.glTranslatef(0, 0, 0.0f);
			}
			
			// Objs advances before the state checks below, so this frame's drawing follows the
			// updated state.
			objs.update(deltaTime);
			
			// 0:start 1:running 2:jumping 3:sitting 4:gameover 5:gameclear
			if(objs.state != Objs.BOU_STATE_READY){
				if(objs.state == Objs.BOU_DEAD_ANIM){
					state = WORLD_STATE_GAME_OVER;
				}else if(objs.state == Objs.BOU_STATE_CLEAR){
					state = WORLD_STATE_GOAL;
				}else{
					//背景物の速度処理
					Assets.backgroundMoves[0].LoopX(moveBGspeed[0]*deltaTime);
					Assets.backgroundMoves[1].LoopX(moveBGspeed[1]*deltaTime);
				}
			}
			
			//　SPRITEBATCH STARTED
			batcher.beginBatch(Assets.objs);
			
			// Everything between beginBatch and endBatch goes out in one draw, and the call order
			// here is the layering order, with the background first.
			renderBackground();
			renderObjs();
			
			//ゲームオーバー時の描画
			if(objs.state == Objs.BOU_DEAD_ANIM){
				renderDeadObjs();
			}
			
			//手動モードのときはスコア表示
			if(!isModeAI){
				renderScore();
			}
			
			
			//SPRITEBATCH END
			batcher.endBatch();
			
			
			//最終処理。記録処理
			if(objs.state == Objs.BOU_DEAD_ANIM){
				// lastScore only changes in renderScore, which runs in manual mode, so AI runs
				// never update it; the check repeats on every dead frame but saves only once,
				// because highScore then equals lastScore.
				if(lastScore > Action.highScore){
					Action.highScore = lastScore;
					saveIntData("highscore",Action.highScore);
					renderHighScore = String.valueOf(Action.highScore);
				}
				deadTime += deltaTime;
				
				// deadTime grows by 0.023 each frame, so the restart comes about 87 frames into
				// the death animation.
				if(deadTime >2f){
					//initialize
					objs.initialize();
					Assets.backgroundMoves[0].resetLoopX();
					Assets.backgroundMoves[1].resetLoopX();
					objs.state = Objs.BOU_STATE_RUN; //running_loop
					deadTime = 0;
				}
			}
			
	        
	        gl.glDisable(GL10.GL_BLEND);
		}
		public float deadTime = 0f;
	    
	    
	    private void renderDeadObjs(){
	    	
			// Pattern 0 plays at a fixed spot; any other pattern follows objs.deadAnimX and
			// deadAnimY.
			if(objs.dAnimPaturn == 0){
				TextureRegion tmpRegion = Assets.deadAnim[charaSet][0].getKeyFrame(objs.stateTime, 1);
			       batcher.drawSprite(17, 140, 55, 44, tmpRegion);
			}else{
				TextureRegion tmpRegion = Assets.deadAnim[charaSet][1].getKeyFrame(objs.stateTime, 0);
			       batcher.drawSprite(objs.deadAnimX, objs.deadAnimY, 41, 40, tmpRegion);
			}
	    	
	    }
	    

	    
		/**
		 * The three layers start at y 0, 222 and 300 and are 222, 78 and 212 tall, filling 512
		 * units; subtracting bgYminus moves all of them up by 154.
		 */
		public void renderBackground(){
			
			//森の背景
			batcher.drawSprite(0,0-bgYminus,512,222,Assets.backgroundMoves[0]);
			
			//丘の背景
			batcher.drawSprite(0,222-bgYminus,512,78,Assets.backgroundMoves[1]);
			
			//床の描画
			batcher.drawSprite(0,300-bgYminus,512,212,Assets.backgroundMoves[2]);
			
		}
		
		private void renderObjs(){
			//バーの描画
			for(int i=0;i< 8;i++){
				// Each bar's barType picks its animation, and wAnimCnt picks the frame within it.
				int key = objs.barType[i];
				TextureRegion tmpRegion = Assets.bars[key].getKeyCount(objs.wAnimCnt[i]);
			       batcher.drawSprite(objs.barX[i], objs.barY[i], objs.barWidth[i], objs.barHeight[i], tmpRegion);
			}
			//##########　アニメーションの選択
			TextureRegion keyFrame;
			switch (objs.state) {
			case Objs.BOU_STATE_READY:
				keyFrame = null;
			break;
			
			case Objs.BOU_STATE_RUN:
				keyFrame = Assets.bouRun[charaSet].getKeyFrame(objs.stateTime, 0);
			break;
			
			case Objs.BOU_STATE_JUMP:
				keyFrame = Assets.bouJump[charaSet].getKeyCount(objs.jumpFlame);
			break;
			
			case Objs.BOU_STATE_SIT:
				keyFrame = Assets.bouSit[charaSet].getKeyCount(objs.sitFlame);
			break;
			
			case Objs.BOU_DEAD_ANIM:
				keyFrame = null;
			break;
			
			case Objs.BOU_STATE_CLEAR:
				keyFrame = null;
				break;
			
			default:
				keyFrame = Assets.bouStop;
				break;

			}
			
			
			//ボウイの描画
			if(Objs.BOU_STATE_RUN <= objs.state && objs.state <= Objs.BOU_STATE_SIT){
		       // The character is drawn only for states from BOU_STATE_RUN to BOU_STATE_SIT
		       // inclusive, where keyFrame comes from an animation.
		       batcher.drawSprite(objs.BOU_X, objs.BOU_Y, objs.BOU_WIDTH, objs.BOU_HEIGHT, keyFrame);
			}
			
			//モード表示
			if(isPortrait){
				// Index 0 is the AI label and 1 the manual one; the label animates while the run
				// is alive and freezes on frame 0 from BOU_DEAD_ANIM onward.
				int now = 0;
				
				  if(!isModeAI){
					  now = 1;
				  }
				  if(objs.state < Objs.BOU_DEAD_ANIM){
					  TextureRegion tmpRegion = Assets.nowMode[now].getKeyFrame(objs.stateTime, 0);
					  batcher.drawSprite(asX, fontY, asW, asH , tmpRegion);
				  }else{
					  TextureRegion tmpRegion2 = Assets.nowMode[now].getKeyCount(0);
					  batcher.drawSprite(asX, fontY , asW, asH , tmpRegion2);
				  }
			}
		}
		/**
		 * Position and size of the mode label; touchAction hit-tests the same rectangle.
		 */
		int asX = 8;
		int asW = 86;
		int asH = 21;
		public void renderScore(){

			// The string is rebuilt only when the score changes, not every frame.
			if(objs.score != lastScore ){
				lastScore = objs.score;
				renderScore = String.valueOf(lastScore);    //スコアを更新
			}
			int len = renderScore.length();                  //更新したスコアの桁の長さを求める
			 for(int i = 0;i < len;i++){                   //桁の長さ数だけループ処理
				// Subtracting 48, the code of '0', turns a digit character into an index 0 to 9
				// into Assets.nums.
				int c = renderScore.charAt(i) - 48; //一桁を用意する
				// Digits are right-aligned 12 units apart and end just left of fontX: for "345"
				// they sit at fontX-36, -24 and -12. The score row is 20 below the high score row
				// at fontY.
				float	x =    fontX - 12 * (len - i );     
				 batcher.drawSprite(x, fontY + 20, 15, 24, Assets.nums[c]);
				                                              //一桁を順次表示していく処理
	   		}
			 
			 batcher.drawSprite(fontX, 20 +fontY, 15, 24, Assets.merter);
			 
			int hlen = renderHighScore.length();                  //ハイスコアの桁の長さを求める
			 for(int i = 0;i < hlen;i++){                   //桁の長さ数だけループ処理
				int c = renderHighScore.charAt(i) - 48; //一桁を用意する
				float	x =    fontX - 12 * (hlen - i );     
				 batcher.drawSprite(x, fontY, 15, 24, Assets.nums[c]);
				                                              //一桁を順次表示していく処理
  		}
			batcher.drawSprite(fontX, fontY, 15, 24, Assets.merter);
			// The 33-wide record label sits left of the high score digits: with 2 digits it starts
			// at fontX-57.
			batcher.drawSprite(fontX - hlen*12-33, fontY, 33, 24, Assets.wRecord);
			
			
			
		}
		int lastScore = 0;
		float fontX = 0,fontY = 0;
		private int areaWidth;
		
		private void loadTextures(GL10 gl) {
		}


		String renderScore = "0";
		String renderHighScore = "0";
		
		@Override
		public void touchAction(int actionKey, int pointX, int pointY) {
			//重要　位置サイズもオフセット横
			if (isPortrait){
				//縦モードならクリックイベントあり
				if (actionKey == 3) {
					//位置をオフセット分もどした
					float mx = pointX - mXOffset * getOffWidth();
					// Only actionKey 3 can toggle the mode. The test uses the label rectangle,
					// shifted vertically by barMinus-add, against pointX with the wallpaper page
					// offset removed; points on the edges count as hits.
					if( ( fontY + barMinus -add ) <= pointY){
						if( pointY <= (fontY + asH + barMinus -add)){
							if(asX <= mx && mx <= (asX + asW)){
								Log.d("value","touch AIRSHIP!!!!!!!!!!!!!!!!!!!");
								modeChangeNow = true;
								modeChange();
							}
						}
					}				
				}
			}
			//Objs　に移譲
			if(!isModeAI){
				// Key 0 sets and key 2 clears the static Objs.mIsTapOn; other keys leave it as it
				// is.
				if(!modeChangeNow){
					if(actionKey == 0){
						
					Objs.mIsTapOn = true;
						
					}
					if(actionKey == 2){
						Objs.mIsTapOn = false;
					}
				}

			}
			
		}
		private void modeChange(){
			if(isModeAI){
				isModeAI = false;
			}else{
				isModeAI = true;
			}
			// Reloads the stored high score, saves the new mode, and restarts the run so the
			// switch starts from a fresh state.
			Action.highScore = readIntData("highscore");
			renderHighScore = String.valueOf(Action.highScore);
			saveBooleanData("automode",isModeAI);
			objs.initialize();
		}
		@Override
		public String prefName() {
			return Action.SHARED_PREFS_NAME;
		}
		
		 public void clearCheck(){
			 
			 FileInputStream inputStream;
			 BufferedReader in = null;
			 // Defaults are set first, so any failure below leaves the normal character set; flags
			 // parsed before a failure keep their effect.
			 isClearGame = false;
			 charaSet = 0;
				
				try {
					// Opens a file owned by another package through that package's context; a
					// missing package or file throws, and the catches below ignore it.
					inputStream  = createPackageContext(Setting.OTHER_PACKAGE,CONTEXT_IGNORE_SECURITY)
							.openFileInput(Setting.FILE_NAME);
					in = new BufferedReader(
							new InputStreamReader(inputStream));
					// Expects Setting.charaKazu pairs of lines, a label then a boolean.
					// parseBoolean gives false for anything but "true" (case ignored) and for null
					// at end of file, so a short file counts as not complete.
					for(int i = 0 ;i < Setting.charaKazu ;i++){
						in.readLine(); //ラベル行を読み飛ばす
						Setting.charaComplate[i] = Boolean.parseBoolean(in.readLine());
						// One completed character is enough to switch charaSet to 1, the index
						// used for the character and death animations.
						if(Setting.charaComplate[i]){
							//一つでもあったらクリア扱い
							isClearGame = true;
							charaSet = 1;
						}
					}
				} catch (IOException ioe) {
					
				}catch (NumberFormatException nfe){					
				
				}catch (Exception e) {
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException ioe) {
						}
					}
				}
				Log.d("value","isClearGame>>>>>>>>>>>>>"+ isClearGame);
			 return ;
		 }
	}

}
