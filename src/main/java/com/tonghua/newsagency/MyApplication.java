/*
 * Runs once at process start and sets up the static state the screens share: the server proxy from
 * the server_url string, the external storage folder named by PREF_NAME, and the image loader with
 * its default configuration.
 */
package com.tonghua.newsagency;

import android.app.Application;
import android.os.Environment;

import com.drarivel.newsagency.proxy.UserMobileServiceProxy;
import com.drarivel.util.VersionManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The 通化县 branch of the news agency app: its server link, analytics switch and storage folder.
 */
public class MyApplication extends Application {

	/**
	 * MainScreenTest shows that when this is false the screens log no AnalyticsAgent reports on
	 * resume and pause.
	 */
	public static boolean useSDK = true;
	public static UserMobileServiceProxy serverProxy;
	public static String PREF_NAME = VersionManager.PREF_NAME_TONGHUA;
	// External storage folder of this branch, where downloaded pictures are kept
	public static String cache;

	@Override
	public void onCreate() {
		super.onCreate();
		serverProxy = new UserMobileServiceProxy(getString(R.string.server_url));
		cache = Environment.getExternalStorageDirectory() + "/" + PREF_NAME;
		// The loader must be initialised before any screen displays an image. MainScreenTest
		// checks isInited.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

}
