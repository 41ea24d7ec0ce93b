/*
 * Fragment counterpart of the list base class. It keeps the same two pause flags and attaches a
 * PauseOnScrollListener to its AbsListView on every resume. It forwards resume and pause to
 * AnalyticsAgent with the host activity when MyApplication.useSDK is set.
 */
package com.drarivel.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.tonghua.newsagency.MyApplication;

import org.xinhua.analytics.analytics.AnalyticsAgent;

public class BaseListViewFragment extends Fragment implements View.OnClickListener {

	protected static final String STATE_PAUSE_ON_SCROLL = "STATE_PAUSE_ON_SCROLL";
	protected static final String STATE_PAUSE_ON_FLING = "STATE_PAUSE_ON_FLING";

	/**
	 * Does nothing, so clicks routed to this fragment are ignored unless a subclass overrides it.
	 */
	@Override
	public void onClick(View arg0) {
		
	}
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	protected AbsListView listView;
	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;

	/**
	 * Fragment has no callback with this signature, so the flags are restored only when some
	 * caller invokes this method with the saved Bundle. The defaults match the field initializers.
	 */
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		pauseOnScroll = savedInstanceState.getBoolean(STATE_PAUSE_ON_SCROLL, false);
		pauseOnFling = savedInstanceState.getBoolean(STATE_PAUSE_ON_FLING, true);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// listView must be assigned by the subclass before resume, or this throws
		// NullPointerException.
		applyScrollListener();
		
		if (MyApplication.useSDK) {
			AnalyticsAgent.onResume(getActivity());
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		if (MyApplication.useSDK) {
			AnalyticsAgent.onPause(getActivity());
		}
	}

	private void applyScrollListener() {
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, pauseOnScroll, pauseOnFling));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(STATE_PAUSE_ON_SCROLL, pauseOnScroll);
		outState.putBoolean(STATE_PAUSE_ON_FLING, pauseOnFling);
	}

}
