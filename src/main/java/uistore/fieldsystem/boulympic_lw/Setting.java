/*
 * Settings screen for the live wallpaper: it reads save data from the game package's private
 * storage, then fills a ListView whose rows are chosen purely by position. onCreate sets the
 * section sizes from isFree and derives scale factors from the display. It then calls load()
 * before attaching the adapter, because getView reads the static unlock flags that load() fills.
 * Row positions are offsets from freeCol: promotion rows sit below it, the mode and story rows
 * start at it, and the store rows follow the characters. Taps on unlocked character rows save the
 * index under "readProfile" and open CharacterProfile, and the radio group in the mode row
 * persists "automode".
 */
package uistore.fieldsystem.boulympic_lw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * ライブ壁紙アプリの設定メインアクティビティ
 *
 */
public class Setting extends Activity{

	/**
	 * Number of characters; it sizes both flag arrays and matches the length of charaRes and the
	 * number of story rows.
	 */
	public static final int charaKazu = 10;
	/**
	 * Unlock flag per character, indexed 0 to charaKazu-1 and filled by load(); getView and the
	 * click handler read it to show the portrait and allow the profile screen.
	 */
	public static final boolean[] charaEnable = new boolean[charaKazu];
	/**
	 * Completion flag per character, filled by load() but not read anywhere in this class.
	 */
	public static final boolean[] charaComplate = new boolean[charaKazu];
	/**
	 * Package whose private files load() opens to find the save file.
	 */
	public static final String OTHER_PACKAGE = "uistore.fieldsystem.boulympic";
	/**
	 * Horizontal scale against a 480-pixel-wide reference, set in onCreate and multiplied into
	 * every row size.
	 */
	private float dPix = 1.0f;
	private float fontP = 1.0f;
	SharedPreferences mPref;
	private float dens;
	private float colHeight = 100.0f;
	private int viewWidth, viewHeight;
	/**
	 * With true, six promotion rows come before the mode section and there are no store rows; with
	 * the declared false, the store rows come after the characters.
	 */
	boolean isFree = false;
	int storeCol = 0;
	int freeCol = 0;
	final int charaCol = charaKazu;
	int totalCol = 0;
	/**
	 * Index of the last played character, taken from the 21st line of the save file.
	 */
	public static int nowPlayChara = 0;
	public static final String FILE_NAME = "boulympicwallpaper.txt";
	public static boolean isContinueEnable = false;
	public static boolean isInstallGame = false;
	
	/**
	 * Portraits for unlocked characters, in the same order as charaEnable.
	 */
	public static final int [] charaRes = new int[]{R.drawable.chara1,R.drawable.chara2,
		                   R.drawable.chara3,R.drawable.chara4,R.drawable.chara5,R.drawable.chara6,
		                   R.drawable.chara7,R.drawable.chara8,R.drawable.chara9,R.drawable.chara10};
	
	
	// 最初のキャラは常に選択可能
	static {
    	// A load() that reads even the first line reassigns this slot from the file.
    	charaEnable[0] = true;
	}
	
	// ゲーム側のセーブデータ読み込み
	public void load(){
		// Expects 22 lines: for each character an unlock line and then a completion line, followed
		// by the last played index and the continue flag. Boolean.parseBoolean yields false for a
		// missing line, but Integer.parseInt throws on a missing or non-numeric index line, so a
		// short file ends in the NumberFormatException branch. Array entries are written as the
		// lines are read, so a failed read can leave the earlier entries updated while
		// isInstallGame is false.
		BufferedReader reader = null;

		try{
		// If the game package is absent, createPackageContext throws NameNotFoundException, which
		// the final catch handles. A missing file raises FileNotFoundException, which is an
		// IOException.
		FileInputStream input = createPackageContext(OTHER_PACKAGE, Context.CONTEXT_IGNORE_SECURITY)
		.openFileInput(FILE_NAME);
	    reader = new BufferedReader(new InputStreamReader(input));
	    
	    for(int count=0; count<charaKazu; count++){
	    	charaEnable[count] = Boolean.parseBoolean(reader.readLine());
	    	charaComplate[count] = Boolean.parseBoolean(reader.readLine());
	    }
	    
	    nowPlayChara = Integer.parseInt(reader.readLine());   // 最後に遊んだキャラ
	    isContinueEnable = Boolean.parseBoolean(reader.readLine());   // コンティニュー可能か
	    
	    // Reached only after every line has parsed.
	    isInstallGame = true;
		}catch(IOException e){
			isInstallGame = false;
		}catch(NumberFormatException e){
			isInstallGame = false;
		}catch(Exception e){
			isInstallGame = false;
		}finally{
			// The reader is still null when opening the package or the file failed.
			if(reader!=null){
				try{
					reader.close();
				}catch(IOException e){
					
				}
			}

		}
	}
	
	/**
	 * 設定画面の作成
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 無料版の場合は紹介列を表示
		if(isFree){
			storeCol = 0;
			freeCol = 6;
			// Free layout: 10+6+0+3 = 19 rows. The 3 covers the mode title, the mode buttons and
			// the story title.
			totalCol = charaCol+freeCol+storeCol+3;
		}else{
			storeCol = 2;
			freeCol = 0;
			// Full layout: 10+0+2+3 = 15 rows. Rows 0–2 are the mode and story headers, rows 3–12
			// are the characters, and rows 13–14 are the store header and image.
			totalCol = charaCol+freeCol+storeCol+3;
		}
        
		mPref = getSharedPreferences(Action.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
		dens = getBaseContext().getResources().getDisplayMetrics().density;
		viewWidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
		viewHeight = getBaseContext().getResources().getDisplayMetrics().heightPixels;
		// Example: a screen 720 px wide at density 2 gives fontP = 720/640 = 1.125 and dPix =
		// 720/480 = 1.5.
		fontP = viewWidth/(320*dens);
		dPix = viewWidth / 480.0f;
        // Must run before setAdapter so the first getView calls see the unlock flags read from the
        // save file.
        load();
		setContentView(R.layout.main);
		ListView listView = (ListView)findViewById(R.id.mList);

		// A text view resource id of 0 is passed because getView builds every row itself.
		ArrayAdapter<String> adapter = new mArrayAdapter(this, 0);

		// The items are empty strings; only their count matters, since content is chosen from the
		// position.
		for (int i = 0; i < totalCol; i++) {
			adapter.add("");
		}
		
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// ストーリーモード列をクリックした場合はキャラクタ紹介画面へ移行
					if(freeCol+3 <= position && position < freeCol+3+charaKazu && charaEnable[position-(freeCol+3)]){
						// Example in the full layout: position 5 maps to character index 2, which
						// is committed before the profile screen starts.
						Editor e = mPref.edit();
						e.putInt("readProfile", position-(freeCol+3));
						e.commit();
						Intent intent = new Intent(Setting.this, CharacterProfile.class);
						startActivity(intent);
					}
					
				// In the free layout, position 1 opens uistore_trial, position 3 opens trial_url
				// and position 5, the store image, opens uistore.
				if(isFree){
					if(freeCol - 5 == position){
					    String urlString = getString(R.string.uistore_trial);
						Uri uri = Uri.parse(urlString);
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(i);
					}
					
					if(freeCol - 3 == position){
					    String urlString = getString(R.string.trial_url);
						Uri uri = Uri.parse(urlString);
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(i);
					}
					
					if(freeCol - 1 == position){
					    String urlString = getString(R.string.uistore);
						Uri uri = Uri.parse(urlString);
						Intent i = new Intent(Intent.ACTION_VIEW, uri);

						startActivity(i);
					}
				}else{
					// In the full layout, position 14, the store image row, opens the uistore
					// address.
					if(freeCol+3+charaCol+1 == position){
					    String urlString = getString(R.string.uistore);
						Uri uri = Uri.parse(urlString);
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						
						startActivity(i);
					}
				}
				
			}
		});		
	}
	
	/**
	 * 設定画面を終了する
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	/**
	 * カスタムArrayAdapterの定義
	 *
	 */
	private class mArrayAdapter extends ArrayAdapter<String> implements OnCheckedChangeListener{
		/**
		 * Builds a new row for each position and also serves as the listener for the radio group
		 * in the mode row.
		 */
		private Context context;
		public mArrayAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
			this.context = context;
		}

		/**
		 * Each call returns a new vertical LinearLayout and ignores the recycled view. Positions
		 * that match none of the branches come back as an empty layout.
		 */
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ImageView ivThumbnail;
			 
			// 全体を包括するレイアウト
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			
			// 無料版の場合だけ紹介列を表示する
		    if(isFree){
			    // With freeCol at 6, these branches cover positions 0–5: trial header, first trial
			    // title, divider, second trial title, store header and store image.
			    if(position == freeCol-6){
			    	TextView ta = new TextView(context);
			    	ta.setWidth((int)(480*dPix));
			    	ta.setHeight((int)(36*dPix));
			    	ta.setText(R.string.category_trial);
			    	ta.setTextSize(14.0f*fontP);
			    	ta.setPadding((int)(8.0f*dPix), 0, 0, 0);
			    	ta.setGravity(Gravity.CENTER_VERTICAL);
			    	ta.setTextColor(0xffdedede);
			    	ta.setBackgroundColor(0xff555555);
					layout.addView(ta);
			    }else if(position == freeCol-5){
			    	TextView h1 = new TextView(context);
					h1.setWidth((int)(480*dPix));
					h1.setHeight((int)(54*dPix));
					h1.setText(R.string.settings_title_trial);
					h1.setTextSize(20f*fontP);
					h1.setShadowLayer(0.3f * dPix, 0.3f * dPix, 0.3f * dPix, Color.BLACK);
					h1.setGravity(Gravity.BOTTOM);
					h1.setPadding((int)(16.0f*dPix), 0, 0, 0);
					h1.setTextColor(Color.BLACK);
					TextView h1sub = new TextView(context);
					h1sub.setWidth((int)(480*dPix));
					h1sub.setHeight((int)(42*dPix));
					h1sub.setText(R.string.settings_summary_trial);
					h1sub.setTextSize(13.0f*fontP);
					h1sub.setPadding((int)(16.0f*dPix), 0, 0, 0);
					h1sub.setTextColor(Color.BLACK);
					layout.addView(h1);
					layout.addView(h1sub);
			    }else if(position == freeCol-4){
			    	ivThumbnail = new ImageView(context);
					ivThumbnail.setMinimumWidth((int)(480*dPix));
					ivThumbnail.setMinimumHeight((int)(2*dPix));
					ivThumbnail.setMaxWidth((int)(480*dPix));
					ivThumbnail.setMaxHeight((int)(2*dPix));
					ivThumbnail.setBackgroundColor(0xff000000);	
					layout.addView(ivThumbnail);
			    }else if(position == freeCol-3){
					TextView h1 = new TextView(context);
					h1.setWidth((int)(480*dPix));
					h1.setHeight((int)(54*dPix));
					h1.setText(R.string.settings_title2_trial);
					h1.setTextSize(20f*fontP);
					h1.setShadowLayer(0.3f * dPix, 0.3f * dPix, 0.3f * dPix, Color.BLACK);
					h1.setGravity(Gravity.BOTTOM);
					h1.setPadding((int)(16.0f*dPix), 0, 0, 0);
					h1.setTextColor(Color.BLACK);
					TextView h1sub = new TextView(context);
					h1sub.setWidth((int)(480*dPix));
					h1sub.setHeight((int)(42*dPix));
					h1sub.setText(R.string.settings_summary2_trial);
					h1sub.setTextSize(13.0f*fontP);
					h1sub.setPadding((int)(16.0f*dPix), 0, 0, 0);
					h1sub.setTextColor(Color.BLACK);
					layout.addView(h1);
					layout.addView(h1sub);
			    }else if(position == freeCol-2){
			    	TextView h1 = new TextView(context);
					h1.setWidth((int)(480*dPix));
					h1.setHeight((int)(36*dPix));
					h1.setText(R.string.category_uistore);
					h1.setTextSize(14.0f*fontP);
					h1.setPadding((int)(8.0f*dPix), 0, 0, 0);
					h1.setGravity(Gravity.CENTER_VERTICAL);
					h1.setTextColor(0xffdedede);
					h1.setBackgroundColor(0xff555555);
					layout.addView(h1);
			    }else if(position == freeCol-1){
					LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(164*dPix));
					ivThumbnail = new ImageView(context);
					ivThumbnail.setLayoutParams(lp);
					ivThumbnail.setPadding((int)(48.0f*dPix), 0, (int)(48.0f*dPix), 0); 
					ivThumbnail.setImageResource(R.drawable.uistore);
				    ivThumbnail.setBackgroundColor(0xffffffff);
				    layout.addView(ivThumbnail);
			    }
			}
        
		    // オートモードボタン表示部
			if(position == freeCol){
				ivThumbnail = new ImageView(context);
				ivThumbnail.setMinimumWidth((int)(480*dPix));
				ivThumbnail.setMinimumHeight((int)(60*dPix));
				ivThumbnail.setMaxWidth((int)(480*dPix));
				ivThumbnail.setMaxHeight((int)(60*dPix));
				ivThumbnail.setBackgroundResource(R.drawable.mode_title);
		        layout.addView(ivThumbnail);
			}else if(position == freeCol+1){
				View linearLayout = getLayoutInflater().inflate(R.layout.row, null);
				ivThumbnail = (ImageView)linearLayout.findViewById(R.id.myimage);
				ivThumbnail.setMinimumWidth((int)(380*dPix));
				ivThumbnail.setMinimumHeight((int)(124*dPix));
				ivThumbnail.setMaxWidth((int)(380*dPix));
				ivThumbnail.setMaxHeight((int)(124*dPix));
				ivThumbnail.setBackgroundResource(R.drawable.mode_image);    
				
				RadioButton radioButton1 = (RadioButton)linearLayout.findViewById(R.id.radio1);
				radioButton1.setWidth((int) (100 * dPix));
				radioButton1.setHeight((int) (62 * dPix));
				RadioButton radioButton2 = (RadioButton)linearLayout.findViewById(R.id.radio2);
				radioButton2.setWidth((int) (100 * dPix));
				radioButton2.setHeight((int) (62 * dPix));
				RadioGroup rgp = (RadioGroup) linearLayout.findViewById(R.id.radioGrp);
				// The adapter itself handles mode changes, so onCheckedChanged saves the choice.
				rgp.setOnCheckedChangeListener(this);
				// The default is true, so before any choice is saved the auto button is drawn as
				// selected.
				if (mPref.getBoolean("automode", true)) {
					radioButton1.setBackgroundResource(R.drawable.mode_button_selected);
					radioButton2.setBackgroundResource(R.drawable.mode_button_unselected);
				} else {
					radioButton1.setBackgroundResource(R.drawable.mode_button_unselected);
					radioButton2.setBackgroundResource(R.drawable.mode_button_selected);
				}
				
				layout.addView(linearLayout);
			}else if(position == freeCol+2){
				ivThumbnail = new ImageView(context);
				ivThumbnail.setMinimumWidth((int)(480*dPix));
				ivThumbnail.setMinimumHeight((int)(60*dPix));
				ivThumbnail.setMaxWidth((int)(480*dPix));
				ivThumbnail.setMaxHeight((int)(60*dPix));
				ivThumbnail.setBackgroundResource(R.drawable.story_title);
			    layout.addView(ivThumbnail);
			}else if(freeCol+3 <= position && position < freeCol+3 + charaCol){
				ivThumbnail = new ImageView(context);
				// Every character row but the last is 102 scaled pixels high with the chara0
				// placeholder; the last is 100 high with chara00. In the full layout, that means
				// positions 3–11 versus 12.
				if(position < freeCol+3 + charaCol -1){
					ivThumbnail.setMinimumWidth((int)(480*dPix));
					ivThumbnail.setMinimumHeight((int)(102*dPix));
					ivThumbnail.setMaxWidth((int)(480*dPix));
					ivThumbnail.setMaxHeight((int)(102*dPix));
					if(charaEnable[position-(freeCol+3)]){
					   ivThumbnail.setBackgroundResource(charaRes[position-(freeCol+3)]);
					}else{
					   ivThumbnail.setBackgroundResource(R.drawable.chara0);
					}
				}else{
					ivThumbnail.setMinimumWidth((int)(480*dPix));
					ivThumbnail.setMinimumHeight((int)(100*dPix));
					ivThumbnail.setMaxWidth((int)(480*dPix));
					ivThumbnail.setMaxHeight((int)(100*dPix));
					if(charaEnable[position-(freeCol+3)]){
						   ivThumbnail.setBackgroundResource(charaRes[position-(freeCol+3)]);
					}else{
					   ivThumbnail.setBackgroundResource(R.drawable.chara00);
					}
				}
			    layout.addView(ivThumbnail);
			}
			
			
	    // 無料版でない場合だけストア列を表示する
		if(!isFree){
			// Store header: position 13 in the full layout, directly after the last character row.
			if(freeCol+3 + charaCol == position){
				TextView h1 = new TextView(context);
				h1.setWidth((int)(480*dPix));
				h1.setHeight((int)(36*dPix));
				h1.setText(R.string.category_uistore);
				h1.setTextSize(14.0f*fontP);
				h1.setPadding((int)(8.0f*dPix), 0, 0, 0);
				h1.setGravity(Gravity.CENTER_VERTICAL);
				h1.setTextColor(0xffdedede);
				h1.setBackgroundColor(0xff555555);
				layout.addView(h1);
			}else if(freeCol+3 + charaCol+1 == position){
				LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)(164*dPix));
				ivThumbnail = new ImageView(context);
				ivThumbnail.setLayoutParams(lp);
				ivThumbnail.setPadding((int)(48.0f*dPix), 0, (int)(48.0f*dPix), 0);
				ivThumbnail.setImageResource(R.drawable.uistore);
				ivThumbnail.setBackgroundColor(0xffffffff);             
          
				layout.addView(ivThumbnail);
			}
		}
				

			return layout;
		}

		/**
		 * Looks up both buttons through the activity, swaps their selected backgrounds and commits
		 * "automode" as true for radio1 or false for radio2. Other ids change nothing.
		 */
		@Override
		public void onCheckedChanged(RadioGroup rgp, int id) {
			RadioButton rdb1 = (RadioButton) findViewById(R.id.radio1);
			RadioButton rdb2 = (RadioButton) findViewById(R.id.radio2);

			switch (id) {
			case R.id.radio1:
				rdb1.setBackgroundResource(R.drawable.mode_button_selected);
				rdb2.setBackgroundResource(R.drawable.mode_button_unselected);
				Editor e = mPref.edit();
				e.putBoolean("automode", true);
				e.commit();
				break;

			case R.id.radio2:
				rdb1.setBackgroundResource(R.drawable.mode_button_unselected);
				rdb2.setBackgroundResource(R.drawable.mode_button_selected);
				Editor e2 = mPref.edit();
				e2.putBoolean("automode", false);
				e2.commit();
				break;

			default:
				break;
			}
		}
	}
}
