/*
 * Drives the app from its launcher: the column list and start-up state, then the intent each
 * column tap builds, which is started to check the target screen. All screens are reached through
 * columnIntents, so a change to the resource arrays shows up here first. The analytics test
 * changes the shared static MyApplication.useSDK and sets it back to true in finally.
 */
package com.drarivel.newsagency.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.drarivel.util.VersionManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tonghua.newsagency.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestCase {

	@Test
	public void launcherShowsTheColumns() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity main = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

		assertTrue(main instanceof MainFragmentActivity);
		ListView columns = main.findViewById(android.R.id.list);
		// Rows follow the column_names order. Other test classes open columns by these indexes, so
		// the order must stay.
		assertEquals(Arrays.asList("要闻", "图片新闻", "图库", "图集"),
				Arrays.asList(columns.getItemAtPosition(0), columns.getItemAtPosition(1), columns.getItemAtPosition(2), columns.getItemAtPosition(3)));
		assertTrue(ImageLoader.getInstance().isInited());
		// The folder name comes from PREF_NAME, so this pins the branch's storage folder.
		assertTrue(MyApplication.cache.endsWith("/TONGHUA"));
	}

	@Test
	public void eachColumnOpensItsScreenWithItsExtras() throws Exception {
		List<Intent> intents = columnIntents();
		String[] screens = {"NewsListActivityTwo", "NewsSlideActivityTwo", "PictureListActivity", "PictureListActivityTwo"};
		// Ids as column_ids holds them. Both picture columns use column 21.
		String[] ids = {"7", "1234", "21", "21"};
		for (int i = 0; i < 4; i++) {
			Bundle extras = intents.get(i).getExtras();
			assertEquals(ids[i], extras.getString("columnId"));
			// The first two columns are news columns and carry name and remark. The other two are
			// picture columns.
			if (i < 2) {
				assertEquals(i == 0 ? "要闻" : "图片新闻", extras.getString("columnName"));
				assertTrue(extras.containsKey("remark"));
			} else {
				assertEquals(VersionManager.type_picture, extras.getString("type"));
				assertEquals("true", extras.getString("islone"));
			}
			Activity screen = start(intents.get(i));
			assertEquals(screens[i], screen.getClass().getSimpleName());
			// A screen still open after setup has accepted the extras it was given.
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void backOnAListScreenOpensTheMainScreenAndOtherKeysGoOn() throws Exception {
		for (Intent intent : columnIntents()) {
			Activity screen = start(intent);
			// Returning false for volume up shows that keys other than back are passed on, not
			// consumed.
			assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
			screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Back must both start MainFragmentActivity and finish the list screen.
			assertEquals(MainFragmentActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void screensReportResumeAndPauseWhenTheSdkIsOn() throws Exception {
		List<Intent> intents = columnIntents();
		// The main screen is added so the launcher's own reports are checked too.
		intents.add(new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class));
		try {
			for (boolean useSDK : new boolean[] {true, false}) {
				// The flag is static and shared by every test in the process, hence the reset in
				// finally.
				MyApplication.useSDK = useSDK;
				for (Intent intent : intents) {
					ShadowLog.clear();
					Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
							.setup().pause();
					List<String> reports = new ArrayList<>();
					for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsAgent"))
						reports.add(item.msg);
					String name = intent.getComponent().getClassName();
					// Expected: resume then pause, each with the full class name. With the switch
					// off, nothing is logged under that tag.
					assertEquals(useSDK ? Arrays.asList("onResume " + name, "onPause " + name) : Arrays.asList(), reports);
				}
			}
		} finally {
			MyApplication.useSDK = true;
		}
	}

	@Test
	public void listScreensInflateTheirOptionsMenus() throws Exception {
		for (Intent intent : columnIntents()) {
			Activity screen = start(intent);
			// Each list screen must return true for its menu to be shown.
			assertTrue(screen.onCreateOptionsMenu(new RoboMenu(screen)));
		}
	}

}
