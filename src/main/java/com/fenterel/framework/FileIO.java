/*
 * Storage contract: streams for reading and writing named files, read streams for bundled assets,
 * and a shared preferences store for settings.
 */
package com.fenterel.framework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
	public InputStream readFile(String file) throws IOException;

	public InputStream readAsset(String file) throws IOException;

	public OutputStream writeFile(String file) throws IOException;

	public SharedPreferences getSharedPref();
}
