/*
 * Shows a profile screen for one of ten characters, whose index is read from shared preferences
 * under "readProfile" and picks a picture and four texts from parallel resource arrays. onCreate
 * derives two scale factors from the screen width and applies them to every height, padding and
 * text size, so proportions hold across displays. A stored index outside 0 to 9 makes the array
 * lookups throw ArrayIndexOutOfBoundsException.
 */
package uistore.fieldsystem.boulympic_lw;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CharacterProfile extends Activity {

	SharedPreferences mPref;
	/**
	 * Both scale factors are recomputed in onCreate; the defaults of 1 only apply before that.
	 */
	private float dens , fontP = 1f, dPix = 1f;
	private int viewWidth;
	private int readChara = 0;
	private final int FP = LinearLayout.LayoutParams.FILL_PARENT;

	/**
	 * These five arrays are parallel and indexed by readChara, ten entries each; adding a
	 * character means appending to all five in the same position.
	 */
	public static final int[] charaResProfile = {
		R.drawable.chara1,R.drawable.chara2,R.drawable.chara3,R.drawable.chara4,R.drawable.chara5
		,R.drawable.chara6,R.drawable.chara7,R.drawable.chara8,R.drawable.chara9,R.drawable.chara10_detail
	};

	public static final int[] charaStrMotto = {R.string.chara1motto,R.string.chara2motto,R.string.chara3motto,R.string.chara4motto,R.string.chara5motto,
			R.string.chara6motto,R.string.chara7motto,R.string.chara8motto,R.string.chara9motto,R.string.chara10motto};
	public static final int[] charaStrFood = {R.string.chara1food,R.string.chara2food,R.string.chara3food,R.string.chara4food,R.string.chara5food,
		R.string.chara6food,R.string.chara7food,R.string.chara8food,R.string.chara9food,R.string.chara10food};
	public static final int[] charaStrHobby = {R.string.chara1hobby,R.string.chara2hobby,R.string.chara3hobby,R.string.chara4hobby,R.string.chara5hobby,
		R.string.chara6hobby,R.string.chara7hobby,R.string.chara8hobby,R.string.chara9hobby,R.string.chara10hobby};
	public static final int[] charaStrGirl = {R.string.chara1girl,R.string.chara2girl,R.string.chara3girl,R.string.chara4girl,R.string.chara5girl,
		R.string.chara6girl,R.string.chara7girl,R.string.chara8girl,R.string.chara9girl,R.string.chara10girl};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPref = getSharedPreferences(Action.SHARED_PREFS_NAME, MODE_PRIVATE);
		// Falls back to the first character when nothing has been stored yet.
		readChara = mPref.getInt("readProfile", 0);
		dens=getBaseContext().getResources().getDisplayMetrics().density;
		viewWidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
		// Scales text against a 320-unit-wide reference: a 1080-pixel screen at density 3 gives
		// 1080 / 960 = 1.125, so a size of 19 becomes about 21.4.
		fontP = viewWidth/(dens*320);
		// Maps a 480-wide design to real pixels: at 1080 pixels wide this is 2.25, so the 60-unit
		// header below becomes 135 pixels.
		dPix = viewWidth / 480f; // unit pixel
		// Must come before the findViewById calls, which return null until the layout is inflated.
		setContentView(R.layout.profile);
		LinearLayout headZone = (LinearLayout)findViewById(R.id.headImageLayout);
		headZone.setLayoutParams(new LinearLayout.LayoutParams(FP, (int)(60f * dPix)));
		LinearLayout charaZone = (LinearLayout)findViewById(R.id.charaImageLayout);
		charaZone.setLayoutParams(new LinearLayout.LayoutParams(FP, (int)(112f * dPix)));
		charaZone.setPadding(0, (int)(20f * dPix), 0, 0);
		ImageView charaIv = (ImageView)findViewById(R.id.charaImage);
		charaIv.setImageResource(charaResProfile[readChara]);
		// The four header and body blocks below repeat one pattern: header text at 19 scaled with
		// a shadow, body text at 17 scaled with 16 units of side padding; only the container's top
		// and bottom padding differs.
		LinearLayout charaTextH1 = (LinearLayout)findViewById(R.id.charaText1Layout);
		charaTextH1.setPadding(0, (int)(24f * dPix), 0, (int)(15f * dPix));
		TextView tvH1 = (TextView)findViewById(R.id.charaTextH1);
		tvH1.setPadding((int)(15f * dPix), 0, 0, 0);
		tvH1.setText(R.string.motto);
		tvH1.setTextSize(19 * fontP);
		// Shadow radius and offsets scale with the screen, so 0.5 becomes 1.125 pixels at a dPix
		// of 2.25.
		tvH1.setShadowLayer(0.5f * dPix, 0.5f * dPix, 0.5f * dPix, Color.BLACK);
		TextView tvW1 = (TextView)findViewById(R.id.charaTextW1);
		tvW1.setPadding((int)(16f * dPix), 0, (int)(16f * dPix), 0);
		tvW1.setText(charaStrMotto[readChara]);
		tvW1.setTextSize(17 * fontP);
		LinearLayout charaTextH2 = (LinearLayout)findViewById(R.id.charaText2Layout);
		charaTextH2.setPadding(0, (int)(15f * dPix), 0, (int)(15f * dPix));
		TextView tvH2 = (TextView)findViewById(R.id.charaTextH2);
		tvH2.setPadding((int)(15f * dPix), 0, 0, 0);
		tvH2.setText(R.string.food);
		tvH2.setTextSize(19 * fontP);
		tvH2.setShadowLayer(0.5f * dPix, 0.5f * dPix, 0.5f * dPix, Color.BLACK);
		TextView tvW2 = (TextView)findViewById(R.id.charaTextW2);
		tvW2.setPadding((int)(16f * dPix), 0, (int)(16f * dPix), 0);
		tvW2.setText(charaStrFood[readChara]);
		tvW2.setTextSize(17 * fontP);
		LinearLayout charaTextH3 = (LinearLayout)findViewById(R.id.charaText3Layout);
		charaTextH3.setPadding(0, (int)(15f * dPix), 0, (int)(15f * dPix));
		TextView tvH3 = (TextView)findViewById(R.id.charaTextH3);
		tvH3.setPadding((int)(15f * dPix), 0, 0, 0);
		tvH3.setText(R.string.hobby);
		tvH3.setTextSize(19 * fontP);
		tvH3.setShadowLayer(0.5f * dPix, 0.5f * dPix, 0.5f * dPix, Color.BLACK);
		TextView tvW3 = (TextView)findViewById(R.id.charaTextW3);
		tvW3.setPadding((int)(16f * dPix), 0, (int)(16f * dPix), 0);
		tvW3.setText(charaStrHobby[readChara]);
		tvW3.setTextSize(17 * fontP);
		LinearLayout charaTextH4 = (LinearLayout)findViewById(R.id.charaText4Layout);
		// The last block gets 36 units of bottom padding instead of 15, leaving space after the
		// final text.
		charaTextH4.setPadding(0, (int)(15f * dPix), 0, (int)(36f * dPix));
		TextView tvH4 = (TextView)findViewById(R.id.charaTextH4);
		tvH4.setPadding((int)(15f * dPix), 0, 0, 0);
		tvH4.setText(R.string.girl);
		tvH4.setTextSize(19 * fontP);
		tvH4.setShadowLayer(0.5f * dPix, 0.5f * dPix, 0.5f * dPix, Color.BLACK);
		TextView tvW4 = (TextView)findViewById(R.id.charaTextW4);
		tvW4.setPadding((int)(16f * dPix), 0, (int)(16f * dPix), 0);
		tvW4.setText(charaStrGirl[readChara]);
		tvW4.setTextSize(17 * fontP);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
