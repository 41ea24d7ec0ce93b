/*
 * Resolves the launcher activity through the package manager, builds it under Robolectric up to
 * the resumed state, then prints the window title and every row of the list found by
 * android.R.id.list. The cast relies on the launcher's content holding a ListView with that id,
 * which ColumnListFragment provides.
 */
package com.drarivel.newsagency.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app through its launcher intent and prints what the main screen shows. Run by name
 * (see the README); it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Loading the class by the component name lets the launcher activity change without
		// editing this code.
		Activity main = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		ListView columns = (ListView) main.findViewById(android.R.id.list);
		System.out.println(main.getTitle());
		for (int i = 0; i < columns.getCount(); i++)
			System.out.println("  " + columns.getItemAtPosition(i));
	}

}
