/*
 * Keeps two flags saying whether image loading pauses during a finger scroll and during a fling,
 * saves and restores them with the instance state, and installs a PauseOnScrollListener built from
 * them on listView each time the activity resumes.
 */
package com.drarivel.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

/**
 * Base for grid and list screens. It pauses image loading while the list scrolls; subclasses
 * report analytics themselves.
 */
public class BaseListViewActivity extends Activity {

	protected static final String STATE_PAUSE_ON_SCROLL = "STATE_PAUSE_ON_SCROLL";
	protected static final String STATE_PAUSE_ON_FLING = "STATE_PAUSE_ON_FLING";

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Subclasses must assign this before onResume runs.
	 */
	protected AbsListView listView;
	/**
	 * Defaults: keep loading during a finger scroll and pause during a fling. Restoring falls back
	 * to the same values when a key is missing.
	 */
	protected boolean pauseOnScroll = false;
	protected boolean pauseOnFling = true;

	@Override
	protected void onResume() {
		super.onResume();
		// The platform restores instance state before onResume, so building the listener here is
		// what lets restored or changed flags reach the list.
		applyScrollListener();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		pauseOnScroll = savedInstanceState.getBoolean(STATE_PAUSE_ON_SCROLL, false);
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
