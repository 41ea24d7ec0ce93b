/*
 * Shows a column's picture gallery as a grid of thumbnails with titles. onCreate reads columnId,
 * type and islone from the launching intent, picks the title bar, sets empty arrays and starts
 * RequestListNewsTask. That task loads the gallery records off the main thread and fills parallel
 * arrays of image URLs, titles, dates and ids indexed by position. On success the task attaches
 * ImageAdapter to the grid, which reads those arrays, and a tap opens PicturePlayActivity for the
 * tapped position. Back opens MainFragmentActivity and finishes this screen.
 */
package com.drarivel.newsagency.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tonghua.newsagency.MyApplication;
import com.tonghua.newsagency.R;
import com.drarivel.newsagency.bean.XhGrllery;
import com.drarivel.newsagency.proxy.UserMobileServiceProxy;
import com.drarivel.util.BaseListViewActivity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.xinhua.analytics.analytics.AnalyticsAgent;

public class PictureListActivity extends BaseListViewActivity {
	/**
	 * Display options for the image loader; null until onPostExecute builds them, which happens
	 * before the adapter that uses them is attached.
	 */
	DisplayImageOptions options;
	/**
	 * Parallel arrays: index i of imageUrls, titles, dates and ids all describe the same gallery
	 * record, and the adapter's count comes from imageUrls.length.
	 */
	String[] imageUrls;
	String[] titles;
	String[] contents;
	String[] dates;
	String[] ids;
	String type;
	@Override
	protected void onResume() {
		super.onResume();
		
		// Analytics is reported only when MyApplication.useSDK is set, and onResume and onPause
		// test the same flag so the calls stay paired.
		if (MyApplication.useSDK)
		AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		if (MyApplication.useSDK)
		AnalyticsAgent.onPause(this);
	}
	String columnId;

	/**
	 * Empty rather than null arrays, so any length read before the task finishes sees zero items.
	 */
	private void init() {
		imageUrls = new String[0];
		titles = new String[0];
		contents = new String[0];
		dates = new String[0];
		ids = new String[0];
	}
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press acts; auto-repeats are ignored. Other keys, such as volume,
		// reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK   &&event.getRepeatCount()==0) {   
            Intent intent = new Intent (this, MainFragmentActivity.class);   
          startActivity(intent);
           finish();
        }   
		// Returning true for every Back event, repeats included, consumes it so the default
		// handling does not also close the screen.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	    
		}
	 /**
	  * Overwritten in onCreate by the intent extra, which may be null.
	  */
	 String islone ="false";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = getIntent().getExtras();
		columnId = bundle.getString("columnId");
		type = bundle.getString("type");
		islone=bundle.getString("islone");
		// A missing islone and any value other than "true" both give the plain layout; only "true"
		// adds the custom title bar, whose left button just finishes without opening
		// MainFragmentActivity.
		if(islone==null){
			setContentView(R.layout.activity_picture_list);
				 
		}
		else if(islone.equals("true")){
			 // The custom title feature has to be requested before setContentView and its layout
			 // set after it, as Android requires.
			 requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		     setContentView(R.layout.activity_picture_list);
		     getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.top_left);
		     Button btn= (Button)findViewById(R.id.header_left_btn_);
				btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						 finish();
						
					
					}
				});
		}
		else{
		setContentView(R.layout.activity_picture_list);
		}
		listView = (GridView) findViewById(R.id.gridview_picture);
		
		init();

		// The task fills the arrays in the background; the grid has no adapter until it ends
		// successfully.
		new RequestListNewsTask().execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.picture_list, menu);
		return true;
	}

	/**
	 * position indexes the parallel arrays, so it must come from the adapter built over them; the
	 * single id is sent under the key "ids".
	 */
	private void startImagePagerActivity(int position) {
		Intent intent = new Intent(this, PicturePlayActivity.class);
		intent.putExtra("ids",ids[position]);
		intent.putExtra("title",titles[position]);
		startActivity(intent);
	}

	class RequestListNewsTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			try {
				XhGrllery[] newsls = MyApplication.serverProxy
						.getGrllery(columnId);
				// A null result leaves the empty arrays from init and still counts as success,
				// giving an empty grid.
				if (newsls != null) {
					imageUrls = new String[newsls.length];
					titles = new String[newsls.length];
					dates = new String[newsls.length];
					ids = new String[newsls.length];

					for (int i = 0; i < imageUrls.length; i++) {
						imageUrls[i] = UserMobileServiceProxy.host_url_image
								+ newsls[i].getUrl();
						titles[i] = newsls[i].getTitle();
						// yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss
						String tmp = newsls[i].getAddTime().toString();
						// An addTime shorter than 14 characters throws here, and the catch below
						// turns that into the error toast for the whole list.
						dates[i] = tmp.substring(0, 4) + "-"
								+ tmp.substring(4, 6) + "-"
								+ tmp.substring(6, 8) + " "
								+ tmp.substring(8, 10) + ":"
								+ tmp.substring(10, 12) + ":"
								+ tmp.substring(12, 14);
						ids[i] = newsls[i].getId().toString();
					}
				}
				return null;
			} catch (Throwable e) {
				e.printStackTrace();
				// onPostExecute shows this text.
				return "网络错误，请稍候重试";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (result == null) {

				// Every placeholder case uses the launcher icon; images are cached in memory and
				// on disk and decoded as RGB_565, two bytes per pixel instead of four.
				options = new DisplayImageOptions.Builder()
						.showStubImage(gaf.mobile.R.drawable.ic_launcher)
						.showImageForEmptyUri(gaf.mobile.R.drawable.ic_launcher)
						.showImageOnFail(gaf.mobile.R.drawable.ic_launcher).cacheInMemory()
						.cacheOnDisc()
						.bitmapConfig(Bitmap.Config.RGB_565).build();

				listView.setAdapter(new ImageAdapter());
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						startImagePagerActivity(position);

					}
				});
			} else
				Toast.makeText(PictureListActivity.this, result, Toast.LENGTH_SHORT).show();
		}
	}

	public class ImageAdapter extends BaseAdapter {

		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

		@Override
		public int getCount() {
			// Count follows imageUrls; titles has the same length because both are sized from one
			// record array.
			return imageUrls.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder holder;
			// Sizing happens only when a cell is first inflated; a recycled view keeps its size
			// and takes its holder from the tag. On a 1080-pixel-wide display the text and image
			// are 540 wide and the image 360 high.
			if (convertView == null) {
				view = getLayoutInflater().inflate(
						R.layout.item_grid_image_pic, parent, false);
				holder = new ViewHolder();
				holder.text = (TextView) view.findViewById(R.id.textView_sub_pic);
				holder.image = (ImageView) view.findViewById(R.id.image_sub_pic);
				
				int w=getWindowManager().getDefaultDisplay().getWidth();
				holder.text.setWidth(w/2);
				ViewGroup.LayoutParams paras=holder.image.getLayoutParams();
				paras.width=w/2;
				paras.height=w/3;
				holder.image.setLayoutParams(paras);
				holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.text.setText(titles[position]);
			// The loader fetches asynchronously into holder.image, and the listener fades the
			// image in the first time its URI completes.
			imageLoader.displayImage(imageUrls[position], holder.image,
					options, animateFirstListener);

			return view;
		}

		private class ViewHolder {

			public ImageView image;
			public TextView text;
		}
	}

	// Fades an image in the first time it is shown
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static, so URIs recorded through any adapter instance stay recorded; an image already
		 * seen is not faded again when a cell is reused or the screen is opened again.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A failed load gives a null bitmap and is not recorded, so a later successful load of
			// that URI still fades in.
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

}
