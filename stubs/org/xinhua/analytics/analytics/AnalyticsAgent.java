// Stand-in for the analytics SDK: it only logs each screen's resume and pause.
package org.xinhua.analytics.analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {

	private static final String TAG = "AnalyticsAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}

}
