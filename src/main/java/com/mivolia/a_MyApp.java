/*
 * Starts the app process. It initialises the image loader singleton once, before any screen runs,
 * and holds two process-wide mutable settings that other code reads and the tests replace.
 */
package com.mivolia;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class a_MyApp extends Application {
	/** The station list; the system property radioUrl points it at another server. */
	public static String radioUrl = System.getProperty("radioUrl", "http://127.0.0.1:8089/radios");
	/** The AES key shared with the station server: 16 bytes. */
	public static String apiToken = "mivolia-radio-16";

	@Override
	public void onCreate() {
		super.onCreate();
		// The list's PauseOnScrollListener needs it initialised.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
