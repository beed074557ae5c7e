/*
 * Simulates a side-scrolling runner: eight reused obstacle slots slide left from x 512, and a
 * player hitbox jumps over or crouches under them while distance turns into score. update is
 * called each frame with the elapsed seconds and dispatches on state. During play it runs objMove,
 * which moves and respawns slots, turns tap or AI input into a jump or crouch, advances the jump
 * through jumpBou, tests collisions through isDead and adds score. initialize must run before each
 * new play, since it rerolls every slot and resets the shared static speed, goal and input flags.
 * y grows downward, so a jump lowers BOU_Y.
 */
package uistore.fieldsystem.boulympic_lw;

import java.util.Random;

public class Objs {
	//speed:変更すると速さ変わる
	public static float speed = -180;	//スクロールスピード

	public static final float stageWidth = 512;	//ワールドの幅
	public static final float stageHeight = 256;	//ワールド高さ

	//ボウの状態
	public static final int BOU_STATE_READY = 0;
	public static final int BOU_STATE_RUN = 1;
	public static final int BOU_STATE_JUMP = 2;
	public static final int BOU_STATE_SIT = 3;
	public static final int BOU_DEAD_ANIM = 4;
	public static final int BOU_STATE_CLEAR = 5;

	//押しっぱなし判定用
	public static boolean mIsTapOn;
	/**
	 * Jump and crouch requests that objMove consumes: set from a held tap, or by the AI when an
	 * obstacle is near, and cleared when the move starts or the tap ends.
	 */
	public static boolean mIsJampOn;
	public static boolean mIsSitOn;

	//ボウの当たり判定
	public static final float charaXL = 74;
	/**
	 * charaXL and charaXR bound the standing hitbox, x 74 to 94; charaDXL and charaDXR give the
	 * narrower span 79 to 89 that isDead tests against obstacles.
	 */
	public static final float charaXR = 94;
	public static final float charaDXL = 79;
	public static final float charaDXR = 89;

	//ボウのジャンプ初速度
	public static final float BOU_JUMP_VELOCITY = 50f;

	//ゴールまでの壁の数(ネクストバーの変数で最大"7")
	public static int lastNum = 1000;

	/**
	 * While true, objMove ends play in BOU_STATE_CLEAR once slot lastNum has scrolled fully past x
	 * 0, so lastNum must then hold a slot index from 0 to 7.
	 */
	public static boolean isGoal = false;//ゴールしたか否か
	private boolean nodead = false; //デモプレイ用

	//ボウデータ
	public float BOU_WIDTH = 20;//ボウサイズX
	public float BOU_HEIGHT = 40;//ボウサイズY

	public float BOU_X = 74;//ボウ位置X
	/**
	 * Top of the hitbox; GROUNND 142 plus the height of 40 puts the feet at gLimit 182.
	 */
	public float BOU_Y = 142;//ボウ位置Y
	public int score;//スコア

	private int nextBar = 0;
	private int preNextBar = 7;

	public final static float GROUNND = 142; //床の高さ

	public boolean isJump = false; //ジャンプ中か否か
	public boolean okJump = true; //ジャンプ可能か否か

	public boolean isSit = false; //しゃがみ中か否か
	public boolean okSit = true; //しゃがみ可能か否か

	private boolean mIsModeJump;

	/**
	 * Jump peak as a y value; objMove lifts the player by jumpMax - 28 = 57 from 142, which lands
	 * exactly on 85.
	 */
	public final float jumpMax = 85; //ボウのジャンプの頂点
	float passedTime = 0;	//ジャンプしてからの経過時間
	float totalTime = 0.2f;	//ジャンプする時間
	float jumpDist = -47;	//ジャンプ中の移動量

	public float sit_Time = 0; //しゃがみ時間
	public final float sit_Max = 0.7f; //しゃがみ時間の最高

	/**
	 * One row per obstacle type, chosen by rnd.nextInt(20): start x, top y, width, height, extra
	 * speed, fall trigger offset, and wrestler image number plus one (0 for none). A negative
	 * extra speed adds to the scroll; a positive one is a fall speed, used by types 8 and 9.
	 */
	private final float bars[][] = {
				{512, 158, 19, 30, 0f, 0f, 0f}, //0	通常の木(飛)
				{512, 155, 21, 35, 0f, 0, 0}, //1	ちょっと大きな木(飛)
				{512, 157, 42, 27, 0f, 0f, 0f}, //2	大きめの木(飛)
				{512, 146, 20, 20, -90f, 0, 0}, //3	1/4木(跳)
				{512, 146, 20, 20, -60f, 0, 0}, //4	1/4木(跳)速い
				{512, 154, 41, 9, -100f, 0, 0}, //5	1/4木(飛)
				{512, 154, 41, 9, -150f, 0, 0}, //6	1/4木(飛)速い
				{512, 148, 41, 19, -100f, 0, 0}, //7	しゃがみ木
				{512, -20, 41, 18, 600f, 200, 0}, //8	スライド木(速い)
				{512, -20, 41, 18, 1200f, 100, 0}, //9	スライド木(超速い)
				{512, 148, 39, 35, -50f, 0, 0}, //10	斜めせり出し木
				{512, 151, 51, 35, 0f, 0, 0},//11	小人型(飛)
				{512, 147, 51, 35, 0f, 0, 1},//12	大人型(飛)
				{512, 118, 39, 64, 0f, 0, 2},//13	壁(しゃが)
				{512, 117, 63, 65, 0f, 0, 3},//14	壁(跳とび)
				{512, 118, 72, 64, 0f, 0, 4},//15	壁(しゃがみ飛び)
				{512, 118, 65, 64, 0f, 0, 5},//16	レスラー(しゃが）
				{512, 118, 72, 64, 0f, 0, 6},//17	レスラー(跳とび)
				{512, 117, 72, 65, 0f, 0, 7},//18	レスラー(しゃがみ飛び)
				{512, 117, 72, 65, 0f, 0, 8}//19	空手男(飛)
	};//0-13で飛んでよける、14-19でしゃがんでよける
	/**
	 * Goes from 0 to 1, once, when a wrestler slot passes x 104 (charaXR + 10).
	 */
	public int[] wAnimCnt = new int[8];//壁見えてからのアニメ値

	public int[] barType = new int[8]; //type
	public float[] barWidth = new float[8];//バーの幅
	public float[] barHeight = new float[8];//バーの高さ
	public float[] barX = new float[8];//バーの角X
	public float[] barY = new float[8];//バーの角Y
	/**
	 * Gap that must open between x 512 and the previous slot's right edge before this slot starts
	 * moving.
	 */
	private float[] bardist = new float[8];//独自のバー間距離
	private float[] barSp = new float[8];//独自のバーのスピード
	/**
	 * A falling slot starts its drop once its x is below charaXR plus this offset; type 8 falls
	 * from x 294.
	 */
	private float[] barFall = new float[8]; //壁が出てくる位置
	public boolean[] barIsWrestler = new boolean[8]; //レスラーかどうか
	private int[] barIsWnum = new int[8]; //バーの画像番号
	private static final int barNum = 8;//バーの数

	private int loopCnt = 0;//ループカウント
	private final float xLimit = 0;
	private final float xLimitR = 512;

	private boolean firstDraw = true; //初めての描写か否か
	/**
	 * A stopped slot does not move: new slots wait at x 512 for their gap, and old ones stay
	 * off-screen until the previous slot has also stopped.
	 */
	private boolean barIsMove[] = new boolean[8];//バーが動いてるか否か

	public final float gLimit = 182; //地面の底辺

	public int dAnimPaturn = 0; // 0右 1左
	public float deadAnimX = BOU_X - 10;//死亡アニメ位置X
	public float deadAnimY = BOU_Y;//死亡アニメ位置Y
	public int jumpFlame = 0;//ジャンプ絵フレーム値
	public int sitFlame = 0;//しゃがみ絵フレーム値

	Random rnd = new Random(); 		//バーランダム出し
	int type = 0;

	float nowDist; 					//スコア用距離
	float stockDist = 0;			//スコア用細かい距離
	/**
	 * Lets loopCnt rise only once per pass of slot 0; re-armed when slot 0 respawns.
	 */
	boolean countOK = true; 		//ループカウント許可

	private final float deathLeft = 15; 		//キャラに対する判定
	float stateTime;						//状態時間
	double c = 0;
	public int state = BOU_STATE_RUN;//ボウ状態

	/** ゲーム初期化*/
	public Objs() {
		// initialize, run next, sets these values again.
		this.BOU_X = charaXL;
		this.BOU_Y = GROUNND;
		this.BOU_WIDTH = 20;
		this.BOU_HEIGHT = 40;

		this.stateTime = 0;
		initialize();
	}

	/** 以降プレイで使用 */
	public void initialize() {

		// Each slot gets a random type and its row from bars, parked at x 512 and stopped; slot 0
		// starts first because firstDraw is set.
		for(int s = 0; s < barNum;s++){

			type = rnd.nextInt(20); //壁タイプランダム出し

			barType[s] = type;	//**壁タイプ**
			barX[s] = xLimitR;
			barY[s] = bars[type][1];
			barWidth[s] = bars[type][2];
			barHeight[s] = bars[type][3];
			barSp[s] = bars[type][4];

			// Sliding types start higher by Action.barMinus and fall faster by twice that amount.
			if(type == 8 || type ==9){//スライド木調節
				barY[s] -= Action.barMinus;
				barSp[s] += Action.barMinus * 2;
			}

			barFall[s] = bars[type][5];

			barIsWrestler[s] = false;//レスラーなし
			wAnimCnt[s] = 0; //壁カウントなし

			if(bars[type][6] > 0){ //レスラーありなら
				barIsWrestler[s] = true;	//レスラーあり
				barIsWnum[s] = (int)bars[type][6] - 1;//バーの画像番号
			}

			// Spacing is 200 normally and 100 after a slot of type 3 to 7; later checks override
			// it, so type 6 ends at 400, or at 300 after a type 3 to 7 slot.
			bardist[s] = 200; //標準の距離
			// Slot 0 has no earlier slot here, so it compares with itself, whose type is already
			// set.
			int re = s - 1;
			if(re < 0) re = 0;
			if(3 <= barType[re] && barType[re] <= 7)bardist[s] = 100;
			if(3 <= type && type <= 7){ //斜め木の距離
				bardist[s] = 350;
				if(3 <= barType[re] && barType[re] <= 7)bardist[s] = 250;
			}
			if(type == 10){ //斜め木本体の距離
				bardist[s] = 250;
				if(3 <= barType[re] && barType[re] <= 7)bardist[s] = 150;
			}
			if(type == 6){ //超速い木の距離
				bardist[s] = 400;
				if(3 <= barType[re] && barType[re] <= 7)bardist[s] = 300;
			}


			barIsMove[s] = false; //バー停止
		}
		this.firstDraw = true; //一番目は右の近くに待機
		isGoal = false;//ゴールしたか否か
		this.lastNum = 1000;//ゴールまでの壁の数
		this.loopCnt = 0;//ループカウント
		this.speed = -180;//初期スピード
        Objs.mIsSitOn = false;
        Objs.mIsJampOn = false;
        countOK = true;//ループカウント許可
        mIsTapOn = false;
        nextBar = 0;
        preNextBar = 7;

		state = BOU_STATE_RUN;//ボウプレイ中

		BOU_X = charaXL;
		BOU_Y = GROUNND;
		this.BOU_WIDTH = 20;
		this.BOU_HEIGHT = 40;

		this.stateTime = 0;

		this.isJump = false; //ジャンプ中か否か
		this.isSit = false; //しゃがみ中か否か

		nowDist = 0;
		stockDist = 0;//リセット
		score = 0;
		Action.modeChangeNow = false; //リセット
		// In AI mode, collisions never end play.
		if(Action.isModeAI){
			nodead = true;
		}else{
			nodead = false;
		}
	}

	/** オブジェ移動 */
	public void objMove(float deltaTime) {

		// For each slot: recycle it if it is off-screen, start it once its gap is free, move it,
		// then update the goal, the next obstacle and the AI input.
		for(int i = 0; i < barNum; i++){

			if(barX[i] + barWidth[i] <= xLimit){ //画面外に出たら

				if(i == 0 && countOK)loopCnt++;//カウント増加(一番目のみ、初回時取消)
				if(i == 0 && countOK) countOK = false;//カウント終わり

				firstDraw = false; //初めての描写は解除 以降発動なし

				barIsMove[i] = false;//バーの再停止 次のと動くまで次回カウントしない
			
				int bef = i - 1; //前のバーを見る
				// Slot 0 looks back to slot 7 only after the first loop. Before that it checks
				// itself, and it was just stopped, so it always respawns.
				if(bef < 0){ //０を見る時に７を見る
					//１ループTrueの場合はループする	
					if(loopCnt <= 1)bef = 0; 
					else bef = 7;
				}
				// Respawns only once the previous slot has also stopped; otherwise this slot stays
				// stopped off-screen and the check repeats next frame.
				if(!barIsMove[bef]){ //もし前に止まってるバーがあった場合
					if(i == 0)countOK = true;//ワンカウント終わったため許可
					
					type = rnd.nextInt(20);
					barType[i] = type;	//**壁タイプ**
						
					barX[i] = xLimitR;

					barY[i] = bars[type][1];
					barWidth[i] = bars[type][2];
					barHeight[i] = bars[type][3];

					barSp[i] = bars[type][4];

					if(type == 8 || type ==9){//スライド木調節
						barY[i] -= Action.barMinus;
						barSp[i] += Action.barMinus * 2;
					}

					barFall[i] = bars[type][5];

					bardist[i] = 200; //標準の距離
					int re = i - 1;
					if(re < 0) re = barNum - 1; //最後と比較
					if(3 <= barType[re] && barType[re] <= 7)bardist[i] = 100;
					if(3 <= type && type <= 7){ //斜め木の距離
						bardist[i] = 350;
						if(3 <= barType[re] && barType[re] <= 7)bardist[i] = 250;
					}
					if(type == 10){ //斜め木本体の距離
						bardist[i] = 250;
						if(3 <= barType[re] && barType[re] <= 7)bardist[i] = 150;
					}
					if(type == 6){ //超速い木の距離
						bardist[i] = 400;
						if(3 <= barType[re] && barType[re] <= 7)bardist[i] = 300;
					}

					barIsWrestler[i] = false;//レスラーなしに再設定
					wAnimCnt[i] = 0;//壁カウントなし

					if(bars[type][6] > 0){ //レスラーありなら
						barIsWrestler[i] = true;
						barIsWnum[i] = (int)bars[type][6] - 1;//バーの画像番号
					}
				}
			}
			
			//一回目のみフラグをすぐにtrueに
			if ((i == 0) && firstDraw) {
				barIsMove[i] = true;	//壁強制移動
			}else if(!barIsMove[i]){
				// After its first pass, slot 0 follows slot 7. Example: with bardist 200 it starts
				// once slot 7's right edge is at x 312 or less.
				if ((i == 0) && !firstDraw) {
					if(xLimitR - (barX[barNum - 1] + barWidth[barNum - 1]) >= bardist[i])
						barIsMove[i] = true;	//壁強制移動
				}else{
					//前のバーとの距離がbardist以上離れていれば
					if (xLimitR - (barX[i - 1] + barWidth[i - 1]) >= bardist[i] && i > 0) {
						barIsMove[i] = true;	//壁強制移動
					}
				}
			}

			
			if (barIsMove[i]) {
				//barSpの値で動き方が違う
				if(0f > barSp[i]){
					// A negative barSp adds to the scroll: type 4 moves at -180 - 60 = -240 per
					// second, which is 4 per frame at 60 frames per second.
					barX[i] += (speed + barSp[i]) * deltaTime;	//壁のmove
				}else{
					barX[i] += speed * deltaTime;	//壁のmove
				}
				// A positive barSp is a fall speed: the slot drops once it is near the player, and
				// it is clamped when its bottom reaches gLimit.
				if(0f < barSp[i]){
					//床の動き
					if (barY[i] + barHeight[i] >= gLimit) {
						barY[i] = gLimit - barHeight[i];
					}else{
						if(barX[i] < charaXR + barFall[i]) barY[i] += barSp[i] * deltaTime;
					}
				}

				//壁カウント起動
				if(barIsWrestler[i]){
					if(barX[i] < charaXR + 10 && wAnimCnt[i] < 1) wAnimCnt[i] += 1;
				}
			}	

			//ゴール判定
			if(isGoal){
				// Checked on every slot pass; on clear, the hitbox is also reset to standing.
				if(barX[lastNum] + barWidth[lastNum] < 0 ){
					state = BOU_STATE_CLEAR;	//ボウクリア状態

					this.BOU_X = charaXL;
					this.BOU_Y = GROUNND;
					this.BOU_WIDTH = 20;
					this.BOU_HEIGHT = 40;
				}
			}

			//ボウが通り過ぎたら次のバーへ
			if(barX[i] + barWidth[i] + 10 < charaXL) {
				// nextBar becomes the slot after the last slot, in loop order, whose right edge is
				// more than 10 left of charaXL; it sets jump or crouch mode and the AI target.
				nextBar = i + 1;
				if(nextBar == barNum) nextBar = 0;
			}

			//ジャンプモードか否か(１３までは飛び越え行動)
			if(barType[nextBar] <= 13){
				mIsModeJump = true;
			}else{
				mIsModeJump = false;
			}

			// The AI presses once per obstacle: preNextBar records the slot already answered, and
			// the press fires when that slot's x is under 114. It starts at 7 against nextBar 0,
			// so the first slot triggers.
			if((Action.isModeAI && !mIsTapOn) && (preNextBar != nextBar)){
				if(charaXR + 20 > barX[nextBar]){
					preNextBar = nextBar;
					mIsTapOn = true;
					if(mIsModeJump){
						mIsJampOn = true;
					}else{
						mIsSitOn = true;
					}
				}
			}
		}

		// Without the AI, a held tap renews the request each frame, and releasing it clears both
		// requests.
		if(!Action.isModeAI){
	        if(mIsTapOn){
	        	if(mIsModeJump){
	        		mIsJampOn = true;
	        	}else{
	        		mIsSitOn = true;
	        	}
	        }
	        

	        if(!mIsTapOn){
	        	Objs.mIsSitOn = false;
                Objs.mIsJampOn = false;
			}
		}

        // しゃがみ
        if(Objs.mIsSitOn && !isSit && !isJump && okSit && mIsTapOn && !mIsModeJump){
            // Crouching shrinks the hitbox to x 64, y 155, 41 by 27, which keeps the feet at 182.
            isSit = true;
            isJump = false;
            Objs.mIsJampOn = false;
            okSit = false;
            sit_Time = 0f;
            state = BOU_STATE_SIT;
			BOU_X = charaXL - 10;
			BOU_Y = GROUNND + 13;
			BOU_WIDTH = 41;
			BOU_HEIGHT = 27;
			sitFlame = rnd.nextInt(2);
			Objs.mIsSitOn = false;
        }

        // ジャンプ
        else if(mIsJampOn  && !isJump && okJump && mIsTapOn  && mIsModeJump){
            // The mode can change while crouching, so a jump can start mid-crouch; the standing
            // hitbox is restored first.
            if(isSit){
				BOU_X = charaXL;
				BOU_Y = GROUNND;
				BOU_WIDTH = 20;
				BOU_HEIGHT = 40;
            }
            state = BOU_STATE_JUMP;
            isJump = true;
            okJump = false;
            isSit = false;
		    okSit = false;
		    passedTime = 0f;	//経過時間リセット
            totalTime = 0.25f;	//ジャンプ最後の時間指定
            jumpDist = -(jumpMax - 28);	//ジャンプ量
            jumpFlame = 0;
            mIsJampOn = false;
        }


		// しゃがみ中
		if(isSit){
			sit_Time += deltaTime;
			// 押しっぱなしチェック
			if(Objs.mIsSitOn){
				// A renewed request while crouching, such as a held tap, restarts the 0.7 second
				// timer, so holding extends the crouch.
				Objs.mIsSitOn = false;
				sit_Time = 0;
			}
			if(sit_Time > sit_Max){
				isSit = false;
				Objs.mIsSitOn = false;
				mIsTapOn = false;
				BOU_X = charaXL;
				BOU_Y = GROUNND;
				BOU_WIDTH = 20;
				BOU_HEIGHT = 40;
				state = BOU_STATE_RUN;
				
				stateTime = 0;
			}
		}

		if(isJump == true){
			jumpBou(deltaTime);
			// When the rise would reach its 0.25 s, switches to the fall: from y 85, down 57 over
			// 0.29 s.
			if(passedTime + deltaTime >= totalTime && jumpDist < 0){//極限まで上昇したら
				passedTime = 0.00f;
				totalTime = 0.29f;
				BOU_Y = jumpMax;
				jumpDist = (GROUNND - jumpMax);
			}

			//今下がり始めたら着地絵にする
			if(BOU_Y >= (GROUNND - 47) && jumpDist > 0)jumpFlame = 1;
			}

		//ジャンプ状態から一定の位置より下に行ったら着地させる
		if(BOU_Y >= GROUNND && isJump){
			// The fall reaches 142 once c is clamped at 1; landing restores running and clears the
			// tap.
			BOU_Y = GROUNND;
			state = BOU_STATE_RUN;	//ボウ走行状態
			stateTime = 0;
			isJump = false;
			Objs.mIsJampOn = false;
			mIsTapOn = false;
		}

		//タッチ終了・超放置プレイOK
		if(!Objs.mIsSitOn && !isSit)okSit = true;
		// okSit and okJump re-arm only when no request is pending and the move has ended.
		if(!Objs.mIsJampOn && !isJump)okJump = true;

		//デッド判定木に当たった時の判定
		if(!nodead){
			// Passes the feet y: 182 when standing or crouching, 125 at the jump peak.
			if(isDead(BOU_Y+BOU_HEIGHT)){
				state = BOU_DEAD_ANIM;

				stateTime = 0;

				deadAnimX = BOU_X - 10;
				deadAnimY = BOU_Y - 10;

				// On a hit, falling slots are dropped onto the ground line.
				for(int i = 0; i < barNum; i++){
					//地面スライドに当たった時の判定
					if(barType[i] == 8 || barType[i] == 9){
						if(barY[i] + barHeight[i] >= gLimit) {
							barY[i] = gLimit - barHeight[i];
						}
					}
				}
			}
		}
		else{//デモプレイ用
			// Called only for its update of dAnimPaturn; the result is ignored.
			isDead(BOU_Y+BOU_HEIGHT);
		}

		if(BOU_STATE_RUN <= state && state <= BOU_STATE_SIT){//走っている時とジャンプとしゃがみ時のスコア加算
			// Scores 10 points per second and carries the fraction: at 1/60 s, 0.1667 per frame
			// adds one point about every sixth frame.
			nowDist = 10 * deltaTime + stockDist; 
			stockDist = nowDist - (int)nowDist; //細かい単位保持
			score += (int)nowDist;		//単位整数代入
		}
	}

	/* デッドの時の当たり判定 */
	public boolean isDead(float cy){

		for(int i = 0; i < barNum; i++){
			// Covers jump-type obstacles (0 to 13) whose x range meets 79 to 89. Example: type 0
			// has its top at 158; standing feet give 182 - 12 = 170 > 158, a possible hit, while
			// at the peak 125 - 12 = 113 clears it.
			if(barType[i] <= 13 && (charaDXL < barX[i] + barWidth[i]) && (barX[i] < charaDXR)){
				if((cy - 12 > barY[i])){
					// Player box on the bar's back half: each type group adds its own tighter
					// test, and failing that test ends the whole check with no hit.
					if(charaDXL > barX[i] + barWidth[i] / 2){ //壁キャラ側だったら

						if(barType[i] == 13 && (charaDXL + 4 < barX[i]+ barWidth[i]) && ((cy - 3 - 15) > barY[i] + 20)){ //壁

							// dAnimPaturn picks the direction of the death animation: 0 when the
							// box's right edge is within 15 of the bar's left edge, else 1.
							if(charaDXR < barX[i] + 15) dAnimPaturn = 0;
							else dAnimPaturn = 1;

						}else if((3 <= barType[i] && barType[i] <= 9) && barType[i] != 7 && (charaDXL + 2 < barX[i] + barWidth[i])){ //斜め＆速い木

							if(charaDXR < barX[i] + 15) dAnimPaturn = 0;
							else dAnimPaturn = 1;
							
						}else if((10 <= barType[i] && barType[i] <= 12) && (charaXR - deathLeft + 4 < barX[i] + barWidth[i]) && (cy - 30) > barY[i]){ //せり出し木と人型

							if(charaDXR < barX[i] + 15) dAnimPaturn = 0;
							else dAnimPaturn = 1;
							
						}else if((barType[i] <= 2 || barType[i] == 7) && (charaXR - deathLeft + 4 < barX[i] + barWidth[i]) && (cy - 12 - 6) > barY[i]){ //小さい木

							if(charaDXR < barX[i] + 15) dAnimPaturn = 0;
							else dAnimPaturn = 1;

						}else{
							return false;
						}
					}else if(barType[i] != 13 && charaDXR < barX[i] + barWidth[i] / 4){
						if(charaDXR + 3 > barX[i] && cy - 18 > barY[i]){

							if(charaDXR < barX[i] + 15) dAnimPaturn = 0;
							else dAnimPaturn = 1;

						}else{
							return false;
						}
					}else{
						//とびこえ木と上がりクリア木
						if(barType[i] == 13 && (cy - 12 < barY[i]+ 20)) return false;

						// Middle of the bar counts as a hit, except that type 13 is cleared when
						// the feet are above its top plus 32.
						if(charaDXR < barX[i] + 15) dAnimPaturn = 0;
						else dAnimPaturn = 1;

					}

					return true; //当たり
				}
				
				
			}else if(barType[i] > 13 && !isSit && (charaDXL < barX[i] + barWidth[i] - 20) && (barX[i] < charaDXR)){ //しゃがんで防ぐ木
				// Crouch-type obstacles (14 to 19) are skipped while crouching, and their last 20
				// of width is ignored; a hit needs the feet 10 below the top, e.g. for type 14
				// when standing, 172 > 117.
				if((cy - 10 > barY[i])){

					if(charaDXR < barX[i] + 15) dAnimPaturn = 0;
					else dAnimPaturn = 1;
					return true; //当たり
				}
			}
		}
		return false;//当たりなし
	}

	// jump
	public void jumpBou(float oneTime){
		// Advances one phase; once passedTime exceeds totalTime it does nothing until objMove
		// starts the fall or lands.
		if(passedTime <= totalTime){

			passedTime += oneTime;		//経過時間加算
			c = passedTime/totalTime;
			if(c > 1)c = 1;
			// The rise eases out, y = 142 - 57*c*(2 - c), so at c = 0.5 y is about 99.25; the fall
			// eases in as 85 + 57*c*c.
			if(jumpDist <= 0) BOU_Y = (float)(GROUNND+(-(jumpDist)*c*(c-2)));
			else BOU_Y = (float)(jumpMax+(jumpDist*c*c));
		}
	}

	/**
	 * stateTime counts seconds in the current state; the handlers reset it when the state changes.
	 */
	public void update(float deltaTime) {
		if(state == BOU_STATE_READY) {
			objReadyMove(deltaTime);
		} else if(state == BOU_DEAD_ANIM) {
			objDeadMove(deltaTime);
		} else if(state == BOU_STATE_CLEAR) {
			objClearMove(deltaTime);
		} else {
			objMove(deltaTime);
		}
		stateTime += deltaTime;
	}

	/** ボウレディオブジェ表示 */
	public void objReadyMove(float deltaTime) {
	}

    /** ボウ死亡アニメオブジェ表示 */
    public void objDeadMove(float deltaTime) {

		// Moves a fixed step per call, not scaled by deltaTime.
		deadAnimX += 3.5f;
		deadAnimY -= 4;
	}

	/** ゴールクリアムービーオブジェ表示 */
    public void objClearMove(float deltaTime) {
	}

}
