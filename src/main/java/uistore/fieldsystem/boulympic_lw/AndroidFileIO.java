/*
 * Implements FileIO over three sources: packaged assets through AssetManager, files under a fixed
 * data directory opened by path, and the context's private files directory for the wallpaper
 * variant.
 */
package uistore.fieldsystem.boulympic_lw;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO{

	AssetManager assets;
	final String dst;

	
	public AndroidFileIO(AssetManager assets){
		dst = "/data/data/uistore.fieldsystem.boulympic/";			//書き込み先は/data/data/{package}/
		this.assets = assets;
	}
	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		// fileName is appended to dst as it is, so it must be a name relative to that directory.
		return new FileInputStream(dst + fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		
		return new FileOutputStream(dst + fileName);
	}
	@Override	
		public OutputStream writeFileForLW(String fileName,Context context) throws IOException{
		// このアプリだけが読めるように作成する
		return context.openFileOutput(fileName,Context.MODE_PRIVATE);
	}

}
