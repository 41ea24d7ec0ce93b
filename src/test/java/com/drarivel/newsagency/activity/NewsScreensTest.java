/*
 * Runs every test once per news screen, with that screen's list view id and title format, against
 * the stub server's column 7. The helpers read the list through its adapter. Position 0 is the
 * pull-down header and the last position is the load-more footer, so news row r sits at adapter
 * position r + 1. Footer clicks and pulls are followed by idle so the inline loads can post their
 * results.
 */
package com.drarivel.newsagency.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivel.newsagency.proxy.UserMobileServiceProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tonghua.newsagency.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

// List, paging, reload, taps, back and column visit on both news screens; the list screen shows
// titles in brackets.
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NewsScreensTest extends AppTestCase {

	@Parameters(name = "{0}")
	public static List<Object[]> screens() {
		// The format is applied to the expected title: "[%s]" turns a title T into "[T]" on the
		// list screen, while the slide screen shows T as it is.
		return Arrays.asList(new Object[] {NewsListActivityTwo.class, R.id.list_view_trinea, "[%s]"},
				new Object[] {NewsSlideActivityTwo.class, R.id.list_view_slide_trinea, "%s"});
	}

	private final Class<? extends Activity> screen;
	private final int list;
	private final String title;

	public NewsScreensTest(Class<? extends Activity> screen, int list, String title) {
		this.screen = screen;
		this.list = list;
		this.title = title;
	}

	private Activity open(String columnId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("columnId", columnId);
		intent.putExtra("columnName", "要闻");
		intent.putExtra("remark", "");
		return start(intent);
	}

	private ListView list(Activity activity) {
		return activity.findViewById(list);
	}

	// The news rows, without the drop-down header and the footer
	private int rows(Activity activity) {
		// Subtracts the header and the footer, which the adapter counts as rows.
		return list(activity).getCount() - 2;
	}

	private String text(Activity activity, int row, int view) {
		ListView list = list(activity);
		// Row r is fetched at position r + 1 to skip the header. getView builds a fresh row, so
		// this reads what the adapter would show.
		return ((TextView) list.getAdapter().getView(row + 1, null, list).findViewById(view)).getText().toString();
	}

	private void loadMore(Activity activity) {
		ListView list = list(activity);
		// Clicking the footer view asks for the next page.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		idle();
	}

	private void pullDown(Activity activity) {
		long now = SystemClock.uptimeMillis();
		// A down at y 10 and an up at y 400 100 ms later make a 390-pixel pull, which the test
		// expects to trigger a reload.
		list(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		list(activity).dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 400, 0));
		idle();
	}

	@Test
	public void firstPageShowsTheNewestNews() throws Exception {
		Activity activity = open("7");

		// The stub column holds 30 news items, and the first page shows 25 of them.
		assertEquals(25, rows(activity));
		assertEquals(String.format(title, "通化县新闻30"), text(activity, 0, R.id.news_title));
		assertEquals("第30条简讯。", text(activity, 0, R.id.news_content));
		// Row content is cut to a fixed length with an ellipsis; NewsDisplayActivity shows the
		// full text.
		assertEquals("第29条新闻：通化县今日召开工作会议，部署春季农业生产和民...", text(activity, 1, R.id.news_content));
		// The addTime digits appear in the row as a formatted date and time.
		assertEquals("2014-03-30 08:30:00", text(activity, 0, R.id.news_time));
		String picture = UserMobileServiceProxy.host_url_image + "blue.png";
		// Images load on the loader's own threads, so the test waits for a memory-cache key. Keys
		// begin with the image URL and can carry a size suffix, hence startsWith.
		await(() -> ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(key -> key.startsWith(picture)));
		assertTrue(ImageLoader.getInstance().getMemoryCache().keys().stream().anyMatch(key -> key.startsWith(picture)));
	}

	@Test
	public void loadMoreAppendsTheNextPageAndStaysOnAnEmptyOne() throws Exception {
		Activity activity = open("7");
		ListView list = list(activity);
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		// The adapter grows only on the UI thread, which tells the list at once
		assertEquals(list.getCount(), list.getAdapter().getCount());
		idle();
		// The next page adds the remaining 5 items, 25 + 5 = 30, and row 25 holds item 5.
		assertEquals(30, rows(activity));
		assertEquals(String.format(title, "通化县新闻5"), text(activity, 25, R.id.news_title));

		loadMore(activity);
		// An empty answer adds no rows, and the page counter read by reflection stays at 2.
		assertEquals(30, rows(activity));
		assertEquals(2, (int) ReflectionHelpers.getField(activity, "page"));
	}

	@Test
	public void pullDownInsertsNewerNewsAtTheTop() throws Exception {
		Activity activity = open("7");
		// Fields are type, column, id, addTime, pic, title, content and file name. These addTimes
		// are newer than every stub item, so the reload returns them.
		addData("news", "7", "40", "20140402083000", "", "最新消息", "正文", "news40.xml");
		addData("news", "7", "41", "20140401083000", "", "次新消息", "正文", "news41.xml");
		pullDown(activity);

		// 25 rows plus the 2 reloaded items, which are inserted above the others in server order.
		assertEquals(27, rows(activity));
		assertEquals(String.format(title, "最新消息"), text(activity, 0, R.id.news_title));
		assertEquals(String.format(title, "次新消息"), text(activity, 1, R.id.news_title));
		assertEquals(String.format(title, "通化县新闻30"), text(activity, 2, R.id.news_title));
	}

	@Test
	public void tapOnARowShowsThatNews() throws Exception {
		Activity activity = open("7");
		// With 25 rows, position 0 is the header and 26 the footer, so neither tap starts
		// anything.
		list(activity).performItemClick(null, 0, 0);
		list(activity).performItemClick(null, 26, 26);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Position 2 is the second news row, item 29.
		list(activity).performItemClick(null, 2, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		Activity news = start(intent);

		assertTrue(news instanceof NewsDisplayActivity);
		assertEquals("通化县新闻29", ((TextView) news.findViewById(R.id.news_display_title)).getText().toString());
		assertEquals("第29条新闻：通化县今日召开工作会议，部署春季农业生产和民生工作，会议要求各部门抓好落实。",
				((TextView) news.findViewById(R.id.news_display_content)).getText().toString());
	}

	@Test
	public void columnVisitIsReportedWithTheIdPaddedToFourDigits() throws Exception {
		// An id that is not a number reports nothing. Numeric ids are left-padded with zeros to
		// four digits, so 7 becomes 0007 and 1234 stays as it is.
		open("x");
		open("7");
		open("1234");
		assertEquals(Arrays.asList("001 0007", "001 1234"), server.reports);
	}

	@Test
	public void listStaysAsItWasWhenTheServerFails() throws Exception {
		Activity activity = open("7");
		// With the server stopped, every later request fails, so both load more and pull down take
		// the error path.
		server.stop();
		loadMore(activity);
		pullDown(activity);
		assertEquals(25, rows(activity));
		assertEquals(String.format(title, "通化县新闻30"), text(activity, 0, R.id.news_title));
		ListView list = list(activity);
		// After a failure the header and the footer go back to their idle texts.
		assertEquals("下拉刷新", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		assertEquals("更多", ((TextView) list.getAdapter().getView(list.getCount() - 1, null, list)).getText().toString());
		// The failure is shown to the user as a toast.
		assertEquals("网络错误，请稍候重试", ShadowToast.getTextOfLatestToast());
	}

}
