/*
 * Launcher activity that places a ColumnListFragment in the window's content frame on first
 * creation and otherwise leaves the fragment to the fragment manager.
 */
package com.drarivel.newsagency.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher: the list of the app's columns.
 */
public class MainFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated activity gets its fragment back from the saved state.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new ColumnListFragment()).commit();
		}
	}

}
