/*
 * FileIO on Android. readFile and writeFile open streams on a file in the app's private files
 * folder, readAsset opens a packaged asset, and getSharedPref returns the default preferences. The
 * caller owns each stream and must close it.
 */
package com.fenterel.framework.implementation;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenterel.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * FileIO over the app's own files folder, its assets and its default shared preferences.
 */
public class AndroidFileIO implements FileIO {
	Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readFile(String file) throws IOException {
		// Reading a file that was never written throws FileNotFoundException here.
		return new FileInputStream(new File(context.getFilesDir(), file));
	}

	@Override
	public InputStream readAsset(String file) throws IOException {
		return context.getAssets().open(file);
	}

	@Override
	public OutputStream writeFile(String file) throws IOException {
		// An existing file is overwritten from its start, not appended to.
		return new FileOutputStream(new File(context.getFilesDir(), file));
	}

	@Override
	public SharedPreferences getSharedPref() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
