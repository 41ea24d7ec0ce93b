/*
 * Shows a scrolling list of news items for one column whose id comes in with the launching intent.
 * Pages of 25 are loaded from the server proxy on start and whenever the list reaches the bottom,
 * and newer items are fetched on pull-down. Each background task builds its batch in its own
 * lists; its onPostExecute then splices them into the activity's seven parallel lists and notifies
 * the adapter. Paged rows are appended and pull-down rows go to the top. The adapter reads every
 * list by the same row index, so all seven must stay the same length and in step. Tapping a row
 * opens NewsDisplayActivity with that item's fields, and a usage record for the column is sent
 * once on creation.
 */
package com.drarivel.newsagency.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.view.DropDownListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.tonghua.newsagency.MyApplication;
import com.tonghua.newsagency.R;
import com.drarivel.newsagency.bean.XhNews;
import com.drarivel.newsagency.proxy.UserMobileServiceProxy;
import com.drarivel.util.BaseListViewActivityTwo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NewsListActivityTwo extends BaseListViewActivityTwo {

	/**
	 * Built on each successful fetch, just before rows are added, so it is set whenever getView
	 * has rows to draw.
	 */
	DisplayImageOptions options;
	ArrayList<String> imageUrls;
	ArrayList<String> titles;
	ArrayList<String> contents;
	/**
	 * Full content of each item, passed on to the detail screen; contents holds only the shortened
	 * preview shown in the list.
	 */
	ArrayList<String> contents2;
	ArrayList<String> dates;
	ArrayList<String> ids;
	ArrayList<String> xmlIds;

	/**
	 * Newest add time taken from the first item of a response and sent with pull-down requests;
	 * once set it changes only to a larger value.
	 */
	Long addtime = 0l;

	boolean isend;

	ItemAdapter adapter = new ItemAdapter();
	String type;

	ImageButton imageButton_left_top;
	ImageButton imageButton_right_top;

	TextView header_text_top;
	String columnId;
	String columnName;
	String remark;

	/**
	 * Zero-based index of the next page to request; it advances only after a non-empty page
	 * arrives, so an empty or failed page is asked for again next time.
	 */
	int page = 0;

	/**
	 * Resets the row data to empty lists; it must run before setAdapter, because getCount reads
	 * imageUrls.size() and would fail on null.
	 */
	private void init() {
		
		imageUrls = new ArrayList<String>();
		titles = new ArrayList<String>();
		contents = new ArrayList<String>();
		contents2 = new ArrayList<String>();
		dates = new ArrayList<String>();
		ids = new ArrayList<String>();
		xmlIds = new ArrayList<String>();
		isend = false;
		page = 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list_activity_two);

		listView = (DropDownListView) findViewById(R.id.list_view_trinea);

		// The extras are dereferenced directly, so the launching intent must carry a bundle, and
		// its columnId is what both tasks send to the server.
		Bundle bundle = this.getIntent().getExtras();
		columnId = bundle.getString("columnId");
		columnName = bundle.getString("columnName");
		remark = bundle.getString("remark");

		// Pull-down asks for items newer than addtime, while reaching the bottom loads the next
		// page.
		listView.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
			@Override
			public void onDropDown() {
				new RequestListNewsTask(true).execute();
			}
		});

		listView.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new RequestListNewsTask(false).execute();
			}
		});

		init();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The parallel lists are indexed one below the list view position, so the list
				// view's position 1 opens item 0; the header and footer rows open nothing.
				if (position >= 1 && position <= ids.size())
					startImagePagerActivity(position - 1);
			}

		});

		listView.setAdapter(adapter);

		// The first load is an ordinary page request for page 0.
		new RequestListNewsTask(false).execute();

		new RequestUserBehaviorTask().execute(columnId);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.news_list_activity_two, menu);
		return true;
	}

	class ItemAdapter extends BaseAdapter {

		/**
		 * Shared listener that fades an image in the first time its URI finishes loading.
		 */
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

		@Override
		public int getCount() {
			// The row count follows imageUrls, and the other six lists are read at the same
			// position, so they must be at least as long.
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			final ViewHolder holder;
			if (convertView == null) {
				view = getLayoutInflater().inflate(
						R.layout.item_list_image_news, parent, false);
				holder = new ViewHolder();
				holder.text = (TextView) view.findViewById(R.id.news_title);
				holder.text2 = (TextView) view.findViewById(R.id.news_content);
				holder.text3 = (TextView) view.findViewById(R.id.news_time);

				holder.image = (ImageView) view
						.findViewById(R.id.list_image_news);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.text.setText("[" + titles.get(position) + "]");
			holder.text2.setText(contents.get(position));
			holder.text3.setText(dates.get(position));

			// Rows whose item had no picture pass a null URL, which options maps to the launcher
			// icon.
			imageLoader.displayImage(imageUrls.get(position), holder.image,
					options, animateFirstListener);

			return view;
		}

		private class ViewHolder {
			public TextView text;
			public TextView text2;
			public TextView text3;
			public ImageView image;
		}
	}

	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static, so it is shared by every listener and activity instance: each URI fades in only
		 * on its first load in the process, and recycled rows show it without animation.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	/**
	 * Takes an index into the parallel lists rather than a list view position. It passes the whole
	 * image URL list plus that index, and sends contents2 so the detail screen gets the
	 * untruncated text.
	 */
	private void startImagePagerActivity(int position) {
		Intent intent = new Intent(this, NewsDisplayActivity.class);
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
		intent.putExtra("columnName", columnName);
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position);
		intent.putExtra("ids", ids.get(position));
		intent.putExtra("xmlids", xmlIds.get(position));
		intent.putExtra("newsTitle", titles.get(position));
		intent.putExtra("contents", contents2.get(position));
		startActivity(intent);
	}

	private void startSlideActivity(String type) {

	}

	class RequestUserBehaviorTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			try {
				String id = params[0];
				// Padding works on the parsed number, so "7" becomes "0007", "42" becomes "0042"
				// and "007" also becomes "0007". Ids of 1000 or more are sent as given, and a
				// non-numeric id throws and is caught below.
				Long colsid = Long.valueOf(id);
				// pad the column id to four digits
				String colid = id;
				if (colsid < 10)
					colid = "000" + colsid.toString();
				else if (colsid < 100)
					colid = "00" + colsid.toString();
				else if (colsid < 1000)
					colid = "0" + colsid.toString();
				
				MyApplication.serverProxy.userbehavior("001", colid);

			} catch (Throwable e) {
				e.printStackTrace();

				result = "网络错误，请稍候重试";
			}
			return result;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {

		}
	}

	class RequestListNewsTask extends AsyncTask<String, Void, String> {

		/**
		 * True for a pull-down refresh, whose rows go to the top; false for the initial and bottom
		 * loads, whose rows are appended.
		 */
		private boolean isDropDown;
		// The batch, filled in doInBackground and added to the adapter's lists on the UI thread
		ArrayList<String> imageUrls = new ArrayList<String>(), titles = new ArrayList<String>(),
				contents = new ArrayList<String>(), contents2 = new ArrayList<String>(), dates = new ArrayList<String>(),
				ids = new ArrayList<String>(), xmlIds = new ArrayList<String>();

		public RequestListNewsTask(boolean isDropDown) {
			this.isDropDown = isDropDown;
		}

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			try {

				if (isDropDown) {

					XhNews[] newsls = MyApplication.serverProxy.getNewsReload(
							columnId, String.valueOf(addtime));
					// Only the first element is looked at: with addtime 0 its time is taken as is,
					// and afterwards it replaces addtime only if it is larger.
					if (newsls != null && newsls.length > 0) {
						if (addtime == 0 && newsls[0].getAddTime() != null) {
							addtime = newsls[0].getAddTime();
						} else {

							Long tmptime = newsls[0].getAddTime();
							if (tmptime != null && tmptime > addtime) {
								addtime = tmptime;
							}
						}
					}

					if (newsls != null && newsls.length > 0) {

						for (int i = 0; i < newsls.length; i++) {
							// Items without a picture still get a null entry, so every list gains
							// exactly one element per item and stays aligned.
							if(newsls[i].getPic()!=null)
								imageUrls.add(i, UserMobileServiceProxy.host_url_image + newsls[i].getPic());
							else
								imageUrls.add(i, null);
							titles.add(i, newsls[i].getTitle());
							// A text longer than 30 characters becomes its first 29 plus "...", so
							// a 40-character text shows 29 characters and then "...", while 30 or
							// fewer are kept whole.
							if(newsls[i].getContent()!=null && newsls[i].getContent().length()>30)
								contents.add(i, newsls[i].getContent().substring(0,29) + "...");
							else
								contents.add(i, newsls[i].getContent());
							contents2.add(i, newsls[i].getContent());
							if (newsls[i].getAddTime() != null) {
								// The add-time digits are split 4-2-2 2:2:2 into a date-time
								// string; fewer than 14 digits makes substring throw, so the whole
								// batch is dropped and the error message shown.
								String tmp = newsls[i].getAddTime().toString();
								dates.add(i, tmp.substring(0, 4) + "-"
										+ tmp.substring(4,6) + "-"
										+ tmp.substring(6,8) + " "
										+ tmp.substring(8,10) + ":"
										+ tmp.substring(10,12) + ":"
										+ tmp.substring(12,14));
							} else
								dates.add(i, "");
							// A null id would throw here as well, and that failure is handled the
							// same way, discarding the batch.
							ids.add(i, newsls[i].getId().toString());
							xmlIds.add(i, newsls[i].getFileName());
						}
					}
				} else {

					// The page size is fixed at 25 items.
					XhNews[] newsls = MyApplication.serverProxy.getNewsbyPage(
							columnId, String.valueOf(page),
							String.valueOf(25));
					if (newsls != null && newsls.length > 0) {
						if (addtime == 0 && newsls[0].getAddTime() != null)
							addtime = newsls[0].getAddTime();
						else {
							Long tmptime = newsls[0].getAddTime();
							if (tmptime != null && tmptime > addtime) {
								addtime = tmptime;
							}
						}					
					
					if (newsls != null && newsls.length > 0) {

						for (int i = 0; i < newsls.length; i++) {
							if(newsls[i].getPic()!=null)
								imageUrls.add(UserMobileServiceProxy.host_url_image + newsls[i].getPic());
							else
								imageUrls.add(null);
							titles.add(newsls[i].getTitle());
							if(newsls[i].getContent()!=null && 
									newsls[i].getContent().length()>30)
								contents.add(newsls[i].getContent().substring(0,29) + "...");
							else
								contents.add(newsls[i].getContent());
							contents2.add(newsls[i].getContent() );
							if (newsls[i].getAddTime() != null) {
								String tmp = newsls[i].getAddTime().toString();
								dates.add(tmp.substring(0, 4) + "-"
										+ tmp.substring(4,6) + "-"
										+ tmp.substring(6,8) + " "
										+ tmp.substring(8,10) + ":"
										+ tmp.substring(10,12) + ":"
										+ tmp.substring(12,14));
							} else dates.add("");
							ids.add(newsls[i].getId().toString());
							xmlIds.add(newsls[i].getFileName());
						}
						
						page++;
					}
					}
				}

			} catch (Throwable e) {
				e.printStackTrace();
				// Any exception, whether from the network or from parsing, leaves the activity's
				// lists untouched, because the local batch is never merged.
				result = "网络错误，请稍候重试";
			}
			return result;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			// The list's loading state ends either way; only a successful fetch adds its rows, on
			// the UI thread, and refreshes them. An error is shown.
			if (isDropDown) {
				listView.onDropDownComplete();
			} else {
				listView.onBottomComplete();
			}
			if (result == null) {
				options = new DisplayImageOptions.Builder()
				.showStubImage(gaf.mobile.R.drawable.ic_launcher)
				.showImageForEmptyUri(gaf.mobile.R.drawable.ic_launcher)
				.showImageOnFail(gaf.mobile.R.drawable.ic_launcher)
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
				
				// For example, with 25 rows shown, a page request inserts its 25 rows at index 25,
				// giving 50, while pull-down rows are inserted at index 0.
				int at = isDropDown ? 0 : NewsListActivityTwo.this.imageUrls.size();
				NewsListActivityTwo.this.imageUrls.addAll(at, imageUrls);
				NewsListActivityTwo.this.titles.addAll(at, titles);
				NewsListActivityTwo.this.contents.addAll(at, contents);
				NewsListActivityTwo.this.contents2.addAll(at, contents2);
				NewsListActivityTwo.this.dates.addAll(at, dates);
				NewsListActivityTwo.this.ids.addAll(at, ids);
				NewsListActivityTwo.this.xmlIds.addAll(at, xmlIds);
				// The notify comes only after all seven lists are updated, so the adapter never
				// sees them at different lengths.
				adapter.notifyDataSetChanged();
			} else
				Toast.makeText(NewsListActivityTwo.this, result, Toast.LENGTH_SHORT).show();
		}
	}


	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a held-down back key acts, so holding back does not open
		// MainFragmentActivity repeatedly.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent i = new Intent(this, MainFragmentActivity.class);
			startActivity(i);
			finish();
		}
		// Back is always taken here; other keys, such as volume, go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

}
