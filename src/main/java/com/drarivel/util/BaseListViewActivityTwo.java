/*
 * Base activity for screens built on a DropDownListView. On every resume it attaches a
 * PauseOnScrollListener so the shared ImageLoader holds back image loading while the list scrolls
 * or flings. Two flags choose those pauses, and they survive recreation through the saved-state
 * Bundle. Resume and pause are also reported to AnalyticsAgent when MyApplication.useSDK is set.
 */
package com.drarivel.util;

import android.app.Activity;
import android.os.Bundle;

import cn.trinea.android.common.view.DropDownListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.tonghua.newsagency.MyApplication;

import org.xinhua.analytics.analytics.AnalyticsAgent;

public class BaseListViewActivityTwo extends Activity {

	protected static final String STATE_PAUSE_ON_SCROLL = "STATE_PAUSE_ON_SCROLL";
	protected static final String STATE_PAUSE_ON_FLING = "STATE_PAUSE_ON_FLING";

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	protected DropDownListView listView;
	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;

	@Override
	protected void onResume() {
		super.onResume();
		// A subclass must assign listView before the first resume, or this call throws
		// NullPointerException. The listener is rebuilt on each resume, so flags restored earlier
		// take effect here.
		applyScrollListener();
		
		if (MyApplication.useSDK) {
			AnalyticsAgent.onResume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if (MyApplication.useSDK) {
			AnalyticsAgent.onPause(this);
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		pauseOnScroll = savedInstanceState.getBoolean(STATE_PAUSE_ON_SCROLL, false);
		// Android calls this after onStart and before onResume, so restored flags reach the
		// listener built in onResume. The defaults repeat the field initializers.
		pauseOnFling = savedInstanceState.getBoolean(STATE_PAUSE_ON_FLING, true);
	}

	private void applyScrollListener() {
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, pauseOnScroll, pauseOnFling));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(STATE_PAUSE_ON_SCROLL, pauseOnScroll);
		outState.putBoolean(STATE_PAUSE_ON_FLING, pauseOnFling);
	}

}
