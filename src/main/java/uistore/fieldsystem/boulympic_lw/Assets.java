/*
 * Loads one drawable texture and cuts it into the regions and frame sequences that the rest of the
 * program draws from, all held in public static fields. Every array slot and region field stays
 * null until load runs with a live GL10 and Resources, so load must come before any read. Most
 * sprite sets come in two variants, indexed 0 and 1, whose regions share sizes and sit 504 apart
 * on the first coordinate. Calling load again builds a new Texture and replaces every reference.
 */
package uistore.fieldsystem.boulympic_lw;

import android.content.res.Resources;

import javax.microedition.khronos.opengles.GL10;

import jp.co.teltetia.livewallpaper_lib_drawlogic.Animation;
import jp.co.teltetia.livewallpaper_lib_drawlogic.Texture;
import jp.co.teltetia.livewallpaper_lib_drawlogic.TextureRegion;

public class Assets {
	/**
	 * Single texture that every region below is cut from; each load reassigns it, so regions built
	 * by an earlier load still refer to the earlier Texture.
	 */
	public static Texture objs;
	public static TextureRegion[] backgroundMoves = new TextureRegion[3];
	public static TextureRegion[] nums = new TextureRegion[10];
	public static TextureRegion merter, wRecord,bouStop,dummy;
	public static Animation [] bouRun = new Animation[2];  // animation for bou running
	public static Animation [] bouJump = new Animation[2];  // animation for bou jumping
	public static Animation [] bouSit = new Animation[2];  // animation for bou sitting
	public static Animation [] nowMode = new Animation[2];
	public static Animation[] bars = new Animation[20];
	/**
	 * The first index is the same 0/1 variant used by the other arrays; the second picks between a
	 * six-frame and an eight-frame sequence.
	 */
	public static Animation [][] deadAnim = new Animation[2][2];
	public static void load(GL10 gl,Resources res)
	{
		objs = new Texture(gl, res, R.drawable.tex);
		// The three slices are stacked without overlap on the second coordinate: 0 plus 222 gives
		// 222, 222 plus 78 gives 300, and 300 plus 212 ends at 512.
		backgroundMoves[0] = new TextureRegion(objs, 0, 0, 512, 222);
		backgroundMoves[1] = new TextureRegion(objs, 0, 222, 512, 78);
		backgroundMoves[2] = new TextureRegion(objs, 0, 300, 512, 212);
		// Regions are 15 wide and step by 15, so index 0 starts at 320, index 3 at 365 and index 9
		// at 455, ending at 470.
		for (int i = 0; i < 10; i++) {
			nums[i] = new TextureRegion(objs, 320 + i * 15, 513, 15, 24);
		}
		// Starts at 470, where the tenth digit region ends (455 plus 15).
		merter = new TextureRegion(objs, 470, 513, 15, 24);
		// Width 33 from 286 ends at 319, just before the digit strip at 320.
		wRecord = new TextureRegion(objs, 286, 513, 33, 24);

		// Variant 0 is cut from 677 and variant 1 from 504; both frames of each are 42 tall and
		// sit one unit apart (807 and 850).
		nowMode[0] = new Animation(0.1f, new TextureRegion(objs, 677, 807, 172, 42), new TextureRegion(objs, 677, 850, 172, 42));
		nowMode[1] = new Animation(0.1f, new TextureRegion(objs, 504, 807, 172, 42), new TextureRegion(objs, 504, 850, 172, 42));
		bouStop = new TextureRegion(objs, 0, 513, 20, 40);
		// The four frames step by 21 (20 wide plus one unit of gap): 21, 42, 63, 84.
		bouRun[0] = new Animation(0.1f, new TextureRegion(objs, 21, 513, 20, 40), new TextureRegion(objs, 42, 513, 20, 40), new TextureRegion(objs, 63, 513, 20, 40), new TextureRegion(objs, 84, 513, 20, 40));
		// Jump and sit pass 0 as the first Animation argument where run passes 0.1f.
		bouJump[0] = new Animation(0, new TextureRegion(objs, 105, 513, 20, 40), new TextureRegion(objs, 126, 513, 20, 40));
		bouSit[0] = new Animation(0, new TextureRegion(objs, 147, 513, 41, 27), new TextureRegion(objs, 189,513, 41,27));
		// Same frames as variant 0 shifted by 504: 21 becomes 525 and 84 becomes 588.
		bouRun[1] = new Animation(0.1f, new TextureRegion(objs, 525, 513, 20, 40), new TextureRegion(objs, 546, 513, 20, 40), new TextureRegion(objs, 567, 513, 20, 40), new TextureRegion(objs, 588, 513, 20, 40));
		bouJump[1] = new Animation(0, new TextureRegion(objs, 609, 513, 20, 40), new TextureRegion(objs, 630, 513, 20, 40));
		bouSit[1] = new Animation(0, new TextureRegion(objs, 651, 513, 41, 27), new TextureRegion(objs, 693,513, 41,27));

		// Entries 0 to 11 hold a single region and entries 12 to 19 hold two, so code using these
		// should not assume a fixed frame count.
		bars[0] = new Animation(0, new TextureRegion(objs, 0,554,19,30));
		bars[1] = new Animation(0, new TextureRegion(objs, 20,554,21,35));
		bars[2] = new Animation(0, new TextureRegion(objs, 42, 554,42,27));
		bars[3] = new Animation(0, new TextureRegion(objs, 85,554,20,20));
		bars[4] = new Animation(0, new TextureRegion(objs, 106,554,20,20));
		bars[5] = new Animation(0, new TextureRegion(objs, 127,554,41,9));
		bars[6] = new Animation(0, new TextureRegion(objs, 127,554,41,9));
		bars[7] = new Animation(0, new TextureRegion(objs, 211,554,41,19));
		bars[8] = new Animation(0, new TextureRegion(objs, 169,554,41,18));
		bars[9] = new Animation(0, new TextureRegion(objs, 169,554,41,18));
		bars[10] = new Animation(0, new TextureRegion(objs, 253,554,39,35));
		bars[11] = new Animation(0, new TextureRegion(objs, 293,554,51,35));
		bars[12] = new Animation(0, new TextureRegion(objs, 345,554,50,35),new TextureRegion(objs, 396,554,50,35));
		bars[13] = new Animation(0, new TextureRegion(objs, 278,590,39,64),new TextureRegion(objs, 318,590,39,64));
		bars[14] = new Animation(0, new TextureRegion(objs, 146,655,63,65),new TextureRegion(objs, 210,655,63,65));
		bars[15] = new Animation(0, new TextureRegion(objs, 358,590,72,64),new TextureRegion(objs, 431,590,72,64));
		bars[16] = new Animation(0, new TextureRegion(objs, 146,590,65,64),new TextureRegion(objs, 212,590,65,64));
		bars[17] = new Animation(0, new TextureRegion(objs, 0,590,72,64),new TextureRegion(objs, 73,590,72,64));
		bars[18] = new Animation(0, new TextureRegion(objs, 0,655,72,65),new TextureRegion(objs, 73,655,72,65));
		bars[19] = new Animation(0, new TextureRegion(objs, 274,655,72,65),new TextureRegion(objs, 347,655,72,65));

		// Six 55-wide frames stepping by 56, from 0 to 280; variant 1 repeats them starting at
		// 504.
		deadAnim[0][0] = new Animation(0.1f, new TextureRegion(objs, 0,721,55,44),new TextureRegion(objs, 56,721,55,44),new TextureRegion(objs, 112,721,55,44),new TextureRegion(objs, 168,721,55,44),new TextureRegion(objs, 224,721,55,44),new TextureRegion(objs, 280,721,55,44) );
		// Eight 41-wide frames stepping by 42, from 0 to 294.
		deadAnim[0][1] = new Animation(0.1f, new TextureRegion(objs, 0,766,41,40),new TextureRegion(objs, 42,766,41,40),new TextureRegion(objs, 84,766,41,40),new TextureRegion(objs, 126,766,41,40),new TextureRegion(objs, 168,766,41,40),new TextureRegion(objs, 210,766,41,40),new TextureRegion(objs, 252,766,41,40)	,new TextureRegion(objs, 294,766,41,40));
		deadAnim[1][0] = new Animation(0.1f, new TextureRegion(objs, 504,721,55,44),new TextureRegion(objs, 560,721,55,44),new TextureRegion(objs, 616,721,55,44),new TextureRegion(objs, 672,721,55,44),new TextureRegion(objs, 728,721,55,44),new TextureRegion(objs, 784,721,55,44) );
		deadAnim[1][1] = new Animation(0.1f, new TextureRegion(objs, 504,766,41,40),new TextureRegion(objs, 546,766,41,40),new TextureRegion(objs, 588,766,41,40),new TextureRegion(objs, 630,766,41,40),new TextureRegion(objs, 672,766,41,40),new TextureRegion(objs, 714,766,41,40),new TextureRegion(objs, 756,766,41,40)	,new TextureRegion(objs, 798,766,41,40));

	}
}
