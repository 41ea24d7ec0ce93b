/*
 * Recreates the first news list, the first picture grid and the main screen from saved state and
 * compares their pause flags before and after. For the main screen the fields live on its
 * ColumnListFragment, which base picks out. A second test checks that the news list's scroll
 * position survives a recreation. Fields are reached by reflection, so renaming pauseOnScroll,
 * pauseOnFling or listView breaks these tests.
 */
package com.drarivel.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.drarivel.newsagency.activity.AppTestCase;
import com.drarivel.newsagency.activity.MainFragmentActivity;
import com.drarivel.newsagency.activity.NewsListActivityTwo;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.tonghua.newsagency.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

// The three list bases pause image loading through the flags, which survive a recreation.
@RunWith(RobolectricTestRunner.class)
public class BaseListViewTest extends AppTestCase {

	@Test
	public void pauseOnScrollFlagsComeBackFromSavedState() throws Exception {
		List<Intent> intents = columnIntents();
		for (Intent intent : new Intent[] {intents.get(0), intents.get(2),
				new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)}) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> first = Robolectric.buildActivity(screen, intent).setup();
			set(first.get(), true, false);
			Bundle state = new Bundle();
			// Pausing first follows the platform order, in which state is saved after pause.
			first.pause().saveInstanceState(state);

			// setup(state) restores before resume, so the listener built on resume must carry the
			// restored flags too.
			Activity second = Robolectric.buildActivity(screen, intent).setup(state).get();
			// Expected: the base's flags and then the listener's, each "true false".
			assertEquals(intent.getComponent().getClassName(), "true false true false", flags(second));
		}
	}

	@Test
	public void listPositionComesBackAfterARecreation() throws Exception {
		Intent intent = columnIntents().get(0);
		ActivityController<? extends Activity> first = Robolectric.buildActivity(NewsListActivityTwo.class, intent).setup();
		idle();
		ListView list = first.get().findViewById(R.id.list_view_trinea);
		// The position counts the header as position 0 of the adapter.
		list.setSelection(10);
		idle();
		Bundle state = new Bundle();
		first.pause().saveInstanceState(state);

		Activity second = Robolectric.buildActivity(NewsListActivityTwo.class, intent).setup(state).get();
		idle();
		// The recreated list must begin at the same adapter position.
		assertEquals(10, ((ListView) second.findViewById(R.id.list_view_trinea)).getFirstVisiblePosition());
	}

	private static void set(Activity activity, boolean pauseOnScroll, boolean pauseOnFling) {
		Object base = base(activity);
		ReflectionHelpers.setField(base, "pauseOnScroll", pauseOnScroll);
		ReflectionHelpers.setField(base, "pauseOnFling", pauseOnFling);
	}

	// The base's flags, then those of the scroll listener it set on its list
	private static String flags(Activity activity) {
		Object base = base(activity);
		// mOnScrollListener is AbsListView's private field holding the listener set last.
		PauseOnScrollListener listener = ReflectionHelpers.getField(ReflectionHelpers.<AbsListView>getField(base, "listView"), "mOnScrollListener");
		return ReflectionHelpers.getField(base, "pauseOnScroll") + " " + ReflectionHelpers.getField(base, "pauseOnFling") + " "
				+ ReflectionHelpers.getField(listener, "pauseOnScroll") + " " + ReflectionHelpers.getField(listener, "pauseOnFling");
	}

	private static Object base(Activity activity) {
		// The main screen keeps the flags on the fragment in its content frame; every other screen
		// is its own base.
		return activity instanceof MainFragmentActivity
				? ((MainFragmentActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content) : activity;
	}

}
