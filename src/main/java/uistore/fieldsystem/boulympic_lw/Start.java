/*
 * Launcher activity that shows a toast naming the app, opens the system live wallpaper picker, and
 * closes itself once the picker returns.
 */
package uistore.fieldsystem.boulympic_lw;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 初期選択画面
 *
 */
public class Start extends Activity{

	/**
	 * Matched in onActivityResult to recognise the picker's return.
	 */
	private int REQUEST_CODE = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Toast.makeText(this, this.getString(R.string.toast1) + getString(R.string.app_name) + this.getString(R.string.toast2), Toast.LENGTH_LONG).show();
		
		// Build.VERSION.SDK holds the API level as a string.
		int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
		
		Intent intent = new Intent();
		// API levels below 11 and from 14 on use the chooser action; levels 11 to 13 name the
		// picker activity directly.
		if(sdkVersion < 11 ){
			intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		} else if (11 <= sdkVersion && sdkVersion < 14) {
			intent.setClassName("com.android.wallpaper.livepicker", "com.android.wallpaper.livepicker.LiveWallpaperActivity");
		} else if(14 <= sdkVersion){
			intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		}
		
		startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * 結果の取得後終了
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Finishes whatever the result code, so the picker's outcome is not checked.
		if (requestCode == REQUEST_CODE) {
			finish();
		}
	}
}
