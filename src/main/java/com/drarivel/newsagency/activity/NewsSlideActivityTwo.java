/*
 * Shows one news column as a list that can be refreshed by pulling down and extended by tapping
 * the bottom, with an image carousel above it. onCreate reads the column from the intent extras,
 * wires the list listeners and resets state through init. It then starts three background tasks:
 * the first list page, the carousel slides and a user-behavior report. The seven activity lists
 * imageUrls, titles, contents, contents2, dates, ids and xmlIds are parallel, because the adapter
 * and startImagePagerActivity read all of them at one position. RequestListNewsTask builds a batch
 * off the UI thread and merges it into those lists in onPostExecute, while the page and addtime
 * cursors are written from the background.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.drarivel.newsagency.bean.XhCarouse;
import com.drarivel.newsagency.bean.XhNews;
import com.drarivel.newsagency.proxy.UserMobileServiceProxy;
import com.drarivel.util.BaseListViewActivityTwo;

import gaf.mobile.ui.widgest.ImageSlideView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NewsSlideActivityTwo extends BaseListViewActivityTwo{

	ImageSlideView imageslide;
	/**
	 * Slide images and titles, filled by RequestSlideNewsTask and kept index-aligned with
	 * url_slide.
	 */
	String images_slide[],titles_slide[];
	boolean isend_slide;
	int page_slide;

	ItemAdapter adapter = new ItemAdapter();
	String columnId;
	String columnName;
	String remark;
	String type;
	/**
	 * Parallel lists, all grown together by RequestListNewsTask.onPostExecute so one position
	 * means one news item across every list.
	 */
	ArrayList<String> imageUrls,titles;
	ArrayList<String> contents,contents2,dates,ids;
	ArrayList<String> xmlIds;
	/**
	 * Zero-based index of the next page to fetch. It advances only after a non-empty page arrives,
	 * so an empty or failed page is asked for again at the same index.
	 */
	int page;
	boolean isend;
	// newest add time seen so far, used as the reload cursor
	Long addtime = Long.valueOf(0);


	/**
	 * Creates empty lists and resets the cursors. It must run before setAdapter, because getCount
	 * reads imageUrls.size().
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
		this.images_slide =  new String[0];
		this.titles_slide = new String[0];
		this.url_slide = new String[0];
		isend_slide = true;
		page_slide = 0;
	}
		
	
	/**
	 * Image options for list rows, rebuilt on each successful list load before the new rows are
	 * merged. Rows exist only after such a load, so getView never sees it unset.
	 */
	DisplayImageOptions options; 
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_news_slide_activity_two);
		listView= (DropDownListView) this.findViewById(R.id.list_view_slide_trinea);
		imageslide = (ImageSlideView) this.findViewById(R.id.banner_list_news_slide_trinea);

		
		// The column id read here is used by all three tasks started below.
		Bundle bExtra = getIntent().getExtras();
		this.columnId = bExtra.getString("columnId");
		this.columnName = bExtra.getString("columnName");
		this.remark = bExtra.getString("remark");
		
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
	        
	        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	                // The list reports positions one higher than the adapter index because its
	                // first row is the drop-down header, so one is subtracted before indexing the
	                // parallel lists. The header and footer rows open nothing.
	                if(position >= 1 && position <= ids.size())
	                startImagePagerActivity(position-1);
	            }
	        });
	       
		init();
		listView.setAdapter(adapter);
		// The first load takes the paged path, fetching page 0 with 25 items.
		RequestListNewsTask data = new RequestListNewsTask(false);
		data.execute();
		
		RequestSlideNewsTask data_slide = new RequestSlideNewsTask();
		data_slide.execute();
		
		RequestUserBehaviorTask userbvt = new RequestUserBehaviorTask();
		userbvt.execute(this.columnId); 
	    
	}


	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading. displayedImages is
	 * static and synchronized, so a URI shown once is not animated again, even in a new instance
	 * of this activity.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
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
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.news_slide_activity_two, menu);
		return true;
	}
	

    class ItemAdapter extends BaseAdapter {
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    @Override
		public int getCount() {
			// The row count comes from imageUrls. Every other parallel list must be at least this
			// long, or getView fails on get(position).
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
			// A recycled row keeps its ViewHolder in the tag, so the findViewById lookups run only
			// when a row is first inflated.
			if (convertView == null) {
				view = getLayoutInflater().inflate(R.layout.item_list_image_news, parent, false);
				holder = new ViewHolder();
				holder.text = (TextView) view.findViewById(R.id.news_title);
				holder.text2 = (TextView) view.findViewById(R.id.news_content);
				holder.text3 = (TextView) view.findViewById(R.id.news_time);
				holder.image = (ImageView) view.findViewById(R.id.list_image_news);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.text.setText(titles.get(position));
			holder.text2.setText(contents.get(position));
			holder.text3.setText(dates.get(position));

			// Items without a picture hold a null URL here, and options supplies the launcher icon
			// for an empty URI.
			imageLoader.displayImage(imageUrls.get(position), holder.image, options,animateFirstListener); 
			
		return view;
		}

		private class ViewHolder {
			public ImageView image;
			public TextView text;
			public TextView text2;
			public TextView text3;
		}
	}
    
	
	/**
	 * Passes the whole image URL list together with the one item's id, title, file name and full
	 * text. contents2 is used because contents holds the shortened text.
	 */
	private void startImagePagerActivity(int position) {
		// 单击进入新闻
		Intent intent = new Intent(this, NewsDisplayActivity.class);
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", imageUrls);
		intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", position );
		intent.putExtra("ids", ids.get(position));
		intent.putExtra("newsTitle", titles.get(position));
		intent.putExtra("xmlids", xmlIds.get(position));
		intent.putExtra("contents", contents2.get(position));
		startActivity(intent);
	}
	
	
	String[] url_slide;
	
	private void startSlideActivity(String URL) {	

	}



	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		   // Back with no repeat opens MainFragmentActivity and finishes this screen. Back is always
		   // taken here; other keys, such as volume, fall through to the default handling.
		   if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {  
		     
			   Intent intent = new Intent(this, MainFragmentActivity.class);
				startActivity(intent);
				finish();
				
		    	return true;
		     
		   }
		   return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Reports a view of this column to the server with a fixed "001" and the padded column id.
	 * Errors are only printed, and the result is not used.
	 */
	class RequestUserBehaviorTask extends AsyncTask<String, Void, String> {
		protected String doInBackground(String... params) {
			String result = null;
			try {
				String id = params[0];
				Long colsid = Long.valueOf(id);
				String colid = id;
				// The column id is zero-padded to four digits: 7 becomes "0007" and 42 becomes
				// "0042". Ids of 1000 or more are sent as they are, and a non-numeric id throws and
				// is caught below.
				if(colsid<10){
					colid = "000"+colsid.toString();
				}else if(colsid<100){
					colid = "00"+colsid.toString();
				}else if(colsid<1000){
					colid = "0"+colsid.toString();
				}
				
				MyApplication.serverProxy.userbehavior("001", colid);
			} catch (Throwable e) {
				e.printStackTrace();
				result = "网络错误，请稍候重试";
			}
			return result;
		      
		}

		protected void onPostExecute(String result) {
		}
	}
	
	class RequestListNewsTask extends AsyncTask<String, Void, String> {
		
		/**
		 * Chooses between the reload request and the paged request, and which completion callback
		 * ends the list's loading state.
		 */
		private boolean isDropDown ;
		// The batch, filled in doInBackground and added to the adapter's lists on the UI thread
		ArrayList<String> imageUrls = new ArrayList<String>(),titles = new ArrayList<String>();
		ArrayList<String> contents = new ArrayList<String>(),contents2 = new ArrayList<String>(),dates = new ArrayList<String>(),ids = new ArrayList<String>();
		ArrayList<String> xmlIds = new ArrayList<String>();
		
		public RequestListNewsTask(boolean isDropDown){
			this.isDropDown = isDropDown;
		}
		
		protected String doInBackground(String... params) {
			String result = null;
			try {
				if(this.isDropDown){//刷新数据
					// A refresh asks for items relative to addtime, sent as a decimal string. On
					// the first call it is "0".
					XhNews[] newsls = MyApplication.serverProxy.getNewsReload(NewsSlideActivityTwo.this.columnId,String.valueOf(addtime));
					
					if(newsls != null && newsls.length > 0){
						// Only the first returned item's add time is compared, and the cursor only
						// moves forward. If it is still 0, it is taken as is.
						if(addtime == 0 && newsls[0].getAddTime() != null){
							addtime = newsls[0].getAddTime();
						}else{
							Long tmptime = newsls[0].getAddTime();
							if(tmptime != null && tmptime.longValue()>addtime.longValue()){
								addtime = tmptime;
							}	
						}
						
						for (int i = 0 ; i < newsls.length; i++ ){
							// The batch lists start empty and i counts up from 0, so add(i, …)
							// appends in server order.
							if(newsls[i].getPic()!=null)
							imageUrls.add(i,UserMobileServiceProxy.host_url_image + newsls[i].getPic());
							else imageUrls.add(i,null);
							titles.add(i,newsls[i].getTitle());
							// Text over 30 characters is cut to its first 29 plus "...", so 40
							// characters become 32. Text of exactly 30 characters stays whole.
							if(newsls[i].getContent()!=null && newsls[i].getContent().length()>30)
								contents.add(i,newsls[i].getContent().substring(0,29) + "...");
							else contents.add(i, newsls[i].getContent());
							contents2.add(i, newsls[i].getContent());
							if(newsls[i].getAddTime()!=null){
								String tmp = newsls[i].getAddTime().toString();
								// The add time's decimal digits are split 4-2-2 2:2:2 into a date
								// and a time. A value with fewer than 14 digits throws, and the
								// catch below drops the whole batch and shows the error text.
								dates.add(i,tmp.substring(0,4)+"-"+tmp.substring(4,6)+"-"+tmp.substring(6,8)+" "+tmp.substring(8,10)+":"+tmp.substring(10,12)+":"+tmp.substring(12,14));
							}else
								dates.add(i,"");
							ids.add(i,newsls[i].getId().toString());
							xmlIds.add(i,newsls[i].getFileName());
						}
					}
				}else{
					// Asks for page number page with a page size of 25.
					XhNews[] newsls = MyApplication.serverProxy.getNewsbyPage(NewsSlideActivityTwo.this.columnId,String.valueOf(page),String.valueOf(25));
					if(newsls != null && newsls.length > 0){
						if(addtime == 0 && newsls[0].getAddTime() != null){
							addtime = newsls[0].getAddTime();
						}else{
							Long tmptime = newsls[0].getAddTime();
							if(tmptime != null && tmptime.longValue()>addtime.longValue()){
								addtime = tmptime;
							}	
						}
						
						for (int i = 0 ; i < newsls.length; i++ ){
							if(newsls[i].getPic()!=null)
							imageUrls.add(UserMobileServiceProxy.host_url_image + newsls[i].getPic());
							else imageUrls.add(null);
							titles.add(newsls[i].getTitle());
							if(newsls[i].getContent()!=null && newsls[i].getContent().length()>30)
								contents.add(newsls[i].getContent().substring(0,29) + "...");
							else contents.add(newsls[i].getContent());
							contents2.add( newsls[i].getContent());
							if(newsls[i].getAddTime()!=null){
								String tmp = newsls[i].getAddTime().toString();
								dates.add(tmp.substring(0,4)+"-"+tmp.substring(4,6)+"-"+tmp.substring(6,8)+" "+tmp.substring(8,10)+":"+tmp.substring(10,12)+":"+tmp.substring(12,14));
							}else
								dates.add("");
							ids.add(newsls[i].getId().toString());
							xmlIds.add(newsls[i].getFileName());
							
						}
						// The page only advances when items came back, so the next bottom tap asks
						// for the page after this one.
						page = page + 1;
					}
				}
				
			} catch (Throwable e) {
				e.printStackTrace();
				result = "网络错误，请稍候重试";
			}
			return result;
		      
		}
		  
		/**
		 * Runs on the UI thread, so the merge below is the only place the adapter's lists grow.
		 */
		protected void onPostExecute(String result) {			
			// The list's loading state ends either way. On error the adapter is not notified and the
			// error is shown.
			if(this.isDropDown){
				listView.onDropDownComplete();
			}else{
				listView.onBottomComplete();
			}
			if (result == null) {
			// Placeholder, empty-URI and failure images are all the launcher icon. Images are
			// cached in memory and on disk and drawn with corners of radius 20.
			options = new DisplayImageOptions.Builder()
			.showStubImage(gaf.mobile.R.drawable.ic_launcher) 
			.showImageForEmptyUri(gaf.mobile.R.drawable.ic_launcher) 
			.showImageOnFail(gaf.mobile.R.drawable.ic_launcher) 
			.cacheInMemory(true) 
			.cacheOnDisc(true) 
			.displayer(new RoundedBitmapDisplayer(20)) 
			.build(); 
				
				// A refresh inserts the batch at index 0, so new items go on top in server order.
				// A page goes at the end: with 25 rows already loaded, it is inserted at 25.
				int at = this.isDropDown ? 0 : NewsSlideActivityTwo.this.imageUrls.size();
				NewsSlideActivityTwo.this.imageUrls.addAll(at, imageUrls);
				NewsSlideActivityTwo.this.titles.addAll(at, titles);
				NewsSlideActivityTwo.this.contents.addAll(at, contents);
				NewsSlideActivityTwo.this.contents2.addAll(at, contents2);
				NewsSlideActivityTwo.this.dates.addAll(at, dates);
				NewsSlideActivityTwo.this.ids.addAll(at, ids);
				NewsSlideActivityTwo.this.xmlIds.addAll(at, xmlIds);
				// All seven lists are updated before this call, so the adapter never sees them at
				// different lengths.
				NewsSlideActivityTwo.this.adapter.notifyDataSetChanged();
			}else
				Toast.makeText(NewsSlideActivityTwo.this, result, Toast.LENGTH_SHORT).show();
		}
	}
	
	

	/**
	 * Loads the carousel for this column and the type field, and fills the three slide arrays in
	 * the background.
	 */
	class RequestSlideNewsTask extends AsyncTask<String, Void, String> {

		protected String doInBackground(String... params) {
			String result = null;
			try {
				XhCarouse[] newsls = MyApplication.serverProxy.getSlide(NewsSlideActivityTwo.this.columnId,NewsSlideActivityTwo.this.type);
				// With a null response the arrays stay as init left them, empty, and the carousel
				// is still shown on success.
				if(newsls != null){
					images_slide = new String[newsls.length];
					titles_slide = new String[newsls.length];
					url_slide = new String[newsls.length];
					for (int i = 0 ; i < newsls.length; i++ ){
						images_slide[i] = UserMobileServiceProxy.host_url_image + newsls[i].getPic();
						titles_slide[i] = newsls[i].getTitle();
						url_slide[i] = newsls[i].getUrl();
					}
				}

			} catch (Throwable e) {
				e.printStackTrace();
				result = "网络错误，请稍候重试";
			}
			return result;
		      
		}

 
		protected void onPostExecute(String result) {
			// On success the carousel is made visible and turns every 10000 ms, that is 10
			// seconds. On failure nothing changes and no message is shown.
			if (result == null) {
				imageslide.setImageArrayURL(images_slide,titles_slide);
				imageslide.setVisibility(View.VISIBLE);
				imageslide.setAutoTurn(10000L);
				imageslide.setOnItemClickListener(new ImageSlideView.OnItemClickListener() {
					@Override
					public void onItemClick(View view,int position) {
					}
				});
			}
		}
	}

}
