/*
 * Opens the second column's slide news screen and checks its ImageSlideView banner: it is visible,
 * shows the first carousel title, and moves to the next one after the main looper advances ten
 * seconds.
 */
package com.drarivel.newsagency.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tonghua.newsagency.R;

import gaf.mobile.ui.widgest.ImageSlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewsSlideActivityTwoTest extends AppTestCase {

	@Test
	public void bannerShowsTheCarouselAndTurnsEveryTenSeconds() throws Exception {
		Activity activity = start(columnIntents().get(1));
		ImageSlideView banner = activity.findViewById(R.id.banner_list_news_slide_trinea);
		// The title text is the banner's child at index 1.
		TextView title = (TextView) banner.getChildAt(1);

		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("江水清清", title.getText().toString());
		// Advances the paused looper's clock by ten seconds, which runs the banner's delayed turn.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals("山林新绿", title.getText().toString());
	}

}
