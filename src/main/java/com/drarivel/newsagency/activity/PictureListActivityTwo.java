/*
 * Shows a column's gallery as a fixed grid of downloaded pictures. onCreate reads columnId, type
 * and islone from the intent, picks the title bar and starts RequestListNewsTask. That task
 * fetches the gallery records in the background, fills parallel arrays indexed by position and
 * saves each image under its file name through serverProxy.saveWelcomImage2. On success
 * onPostExecute calls initdata on the main thread, which loads those files from external storage
 * and places them: the first six into ImageViews from the layout, the rest into new views added to
 * the GridLayout. Back opens MainFragmentActivity and finishes this screen.
 */
package com.drarivel.newsagency.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tonghua.newsagency.MyApplication;
import com.tonghua.newsagency.R;
import com.tonghua.newsagency.SlideActivity;
import com.drarivel.newsagency.bean.XhGrllery;
import com.drarivel.newsagency.proxy.UserMobileServiceProxy;

import java.util.ArrayList;

import org.xinhua.analytics.analytics.AnalyticsAgent;

public class PictureListActivityTwo extends Activity {
	DisplayImageOptions options;
	/**
	 * Parallel arrays filled by the task; picname[i] is the stored file name for imageUrls[i].
	 */
	String[] imageUrls;
	String[] titles;
	String[] contents;
	String[] dates;
	String[] ids;
	String type;
	ArrayList<ImageView> imgs=new ArrayList<ImageView>();
	@Override
	protected void onResume() {
		super.onResume();
		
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
	 * Empty arrays so lengths read before the task succeeds are zero; picname is included because
	 * initdata indexes it alongside imageUrls.
	 */
	private void init() {
		imageUrls = new String[0];
		titles = new String[0];
		contents = new String[0];
		dates = new String[0];
		ids = new String[0];
		picname=new String[0];
	}
	// The first six images fill fixed views of the layout, the rest are added to the grid
	 @SuppressLint("NewApi")
	private void initdata(){
		  try{
		
				// Cells are a third of the display width with a 3:2 ratio: a 1080-pixel display
				// gives w 360 and h 240.
				int W=getWindowManager().getDefaultDisplay().getWidth();
				int w=W/3;
				int h=w*2/3;
				layout = (GridLayout) findViewById(R.id.GridLayout1);
				for (int i = 0; i < imageUrls.length; i++) {
					// The path is external storage, then MyApplication.PREF_NAME, then picname[i],
					// the name the task derived from this image's URL.
					Bitmap bitmap=SlideActivity.getLoacalBitmap(Environment.getExternalStorageDirectory()+"/"+MyApplication.PREF_NAME+"/"+picname[i]);
					// Each fixed view gets the same w by h size, 5-pixel padding on every side and
					// a FIT_XY stretch, so the picture fills its cell whatever its own aspect.
					if(i==0){
			    GridLayout.Spec rowSpec = GridLayout.spec(0, 2);
				GridLayout.Spec columnSpec = GridLayout.spec(0,2);
				GridLayout.LayoutParams params=new GridLayout.LayoutParams(rowSpec, columnSpec);
				params.setGravity(Gravity.TOP);
				ImageView iv=(ImageView)findViewById(R.id.imageView1);
				ViewGroup.LayoutParams paras = iv.getLayoutParams();
				paras.width = w;
				paras.height = h;
				iv.setLayoutParams(paras);
				iv.setPaddingRelative(5, 5, 5, 5);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setImageBitmap(bitmap);
					}
					else if(i==1){
			    GridLayout.Spec rowSpec = GridLayout.spec(0);
				GridLayout.Spec columnSpec = GridLayout.spec(2);
				GridLayout.LayoutParams params=new GridLayout.LayoutParams(rowSpec, columnSpec);
				ImageView iv=(ImageView)findViewById(R.id.imageView2);
				ViewGroup.LayoutParams paras = iv.getLayoutParams();
				paras.width = w;
				paras.height = h;
				iv.setLayoutParams(paras);
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setPaddingRelative(5, 5, 5, 5);
				iv.setImageBitmap(bitmap);
					}
					else if(i==2){
						 GridLayout.Spec rowSpec = GridLayout.spec(1);
							GridLayout.Spec columnSpec = GridLayout.spec(2);
							GridLayout.LayoutParams params=new GridLayout.LayoutParams(rowSpec, columnSpec);
							params.setGravity(Gravity.TOP);
							ImageView iv=(ImageView)findViewById(R.id.imageView3);
							ViewGroup.LayoutParams paras = iv.getLayoutParams();
							paras.width = w;
							paras.height = h;
							iv.setLayoutParams(paras);
							iv.setScaleType(ImageView.ScaleType.FIT_XY);
							iv.setPaddingRelative(5, 5, 5, 5);
							iv.setImageBitmap(bitmap);
								}
					else if(i==3){
				    GridLayout.Spec rowSpec = GridLayout.spec(1);
					GridLayout.Spec columnSpec = GridLayout.spec(2);
					GridLayout.LayoutParams params=new GridLayout.LayoutParams(rowSpec, columnSpec);
					params.setGravity(Gravity.TOP);
					ImageView iv=(ImageView)findViewById(R.id.imageView4);
					ViewGroup.LayoutParams paras = iv.getLayoutParams();
					paras.width = w;
					paras.height = h;
					iv.setLayoutParams(paras);
					iv.setScaleType(ImageView.ScaleType.FIT_XY);
					iv.setPaddingRelative(5, 5, 5, 5);
					iv.setImageBitmap(bitmap);
						
							}
					else if(i==4){
				    GridLayout.Spec rowSpec = GridLayout.spec(1);
					GridLayout.Spec columnSpec = GridLayout.spec(2);
					GridLayout.LayoutParams params=new GridLayout.LayoutParams(rowSpec, columnSpec);
					params.setGravity(Gravity.TOP);
					ImageView iv=(ImageView)findViewById(R.id.imageView5);
					ViewGroup.LayoutParams paras = iv.getLayoutParams();
					paras.width = w;
					paras.height = h;
					iv.setLayoutParams(paras);
					iv.setScaleType(ImageView.ScaleType.FIT_XY);
					iv.setPaddingRelative(5, 5, 5, 5);
					iv.setImageBitmap(bitmap);
											}
					else if(i==5){
						 GridLayout.Spec rowSpec = GridLayout.spec(1);
							GridLayout.Spec columnSpec = GridLayout.spec(2);
							GridLayout.LayoutParams params=new GridLayout.LayoutParams(rowSpec, columnSpec);
							params.setGravity(Gravity.TOP);
							ImageView iv=(ImageView)findViewById(R.id.imageView6);
							ViewGroup.LayoutParams paras = iv.getLayoutParams();
							paras.width = w;
							paras.height = h;
							iv.setLayoutParams(paras);
							iv.setScaleType(ImageView.ScaleType.FIT_XY);
							iv.setPaddingRelative(5, 5, 5, 5);
							iv.setImageBitmap(bitmap);
													}
					else{
					    // The row is (i+6)/3 and the column i%3: index 6 lands in row 4 column 0,
					    // index 8 in row 4 column 2, and index 9 in row 5 column 0.
					    GridLayout.Spec rowSpec = GridLayout.spec((i+6)/3);
						GridLayout.Spec columnSpec = GridLayout.spec(i%3);
						GridLayout.LayoutParams params=new GridLayout.LayoutParams(rowSpec, columnSpec);
						params.setGravity(Gravity.TOP);
						ImageView iv= new ImageView(this);
						ViewGroup.LayoutParams paras = new ViewGroup.LayoutParams(w,h);
						iv.setLayoutParams(paras);
						iv.setScaleType(ImageView.ScaleType.FIT_XY);
						iv.setPaddingRelative(5, 5, 5, 5);
						iv.setImageBitmap(bitmap);
						// Only these extra views are added here; the six fixed views are already
						// part of the inflated layout.
						layout.addView(iv, params);
					}
				}
		  }catch(Exception e){
			  // Any exception stops placement at the current index, and images placed before it
			  // stay shown.
			  e.printStackTrace();
		  }
	 }
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event opens MainFragmentActivity; returning true for every Back
		// event, repeats included, keeps the default handling from also closing the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK   &&event.getRepeatCount()==0) {   
            Intent intent = new Intent (this, MainFragmentActivity.class);   
          startActivity(intent);
           finish();
        }   
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	    
		}
	 String islone="false";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle bundle = getIntent().getExtras();
		columnId = bundle.getString("columnId");
		type = bundle.getString("type");
		islone=bundle.getString("islone");
		// Only an islone of "true" adds the custom title bar, whose left button just finishes;
		// null or any other value uses the plain layout. The title feature is requested before
		// setContentView, as Android requires.
		if(islone==null){
			setContentView(R.layout.activity_picture_list_activity_two);
				 
		}
		else if(islone.equals("true")){
			 requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		     setContentView(R.layout.activity_picture_list_activity_two);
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
		setContentView(R.layout.activity_picture_list_activity_two);
		}
		layout = (GridLayout) findViewById(R.id.GridLayout1);
		
		
		init();

		// initdata runs only after this task succeeds, since it reads the files the task saved.
		new RequestListNewsTask().execute();
	}

	/**
	 * Assigned in init and by the task; holds file names without any directory part.
	 */
	String picname[];
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.picture_list_activity_two, menu);
		return true;
	}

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
				// A null result keeps the empty arrays, so initdata places nothing.
				if (newsls != null) {
					imageUrls = new String[newsls.length];
					titles = new String[newsls.length];
					dates = new String[newsls.length];
					ids = new String[newsls.length];
					picname=new String[newsls.length];
					for (int i = 0; i < imageUrls.length; i++) {
						imageUrls[i] = UserMobileServiceProxy.host_url_image
								+ newsls[i].getUrl();
						
						// The file name is the text after the last slash; with no slash
						// lastIndexOf gives -1 and the whole URL is used.
						int ind=imageUrls[i].lastIndexOf("/");
						picname[i]=imageUrls[i].substring(ind+1);
						titles[i] = newsls[i].getTitle();
						// yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss
						String tmp = newsls[i].getAddTime().toString();
						// Needs an addTime of at least 14 characters; a shorter one throws and the
						// catch reports the error for the whole list.
						dates[i] = tmp.substring(0, 4) + "-"
								+ tmp.substring(4, 6) + "-"
								+ tmp.substring(6, 8) + " "
								+ tmp.substring(8, 10) + ":"
								+ tmp.substring(10, 12) + ":"
								+ tmp.substring(12, 14);
						ids[i] = newsls[i].getId().toString();
						 // Called on this background thread inside the loop, once per record, so
						 // every save call is made before onPostExecute can run.
						 MyApplication.serverProxy.saveWelcomImage2(imageUrls[i],picname[i],MyApplication.cache);
					}
				}
				return null;
			} catch (Throwable e) {
				e.printStackTrace();
				// Any failure, including one image save, returns here, so initdata is skipped and
				// no cells are filled; onPostExecute shows this text.
				return "网络错误，请稍候重试";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the main thread, where initdata can touch the views; AsyncTask runs
			// doInBackground before this, so the arrays it wrote are ready here.
			if (result == null) {
				initdata();
			} else
				Toast.makeText(PictureListActivityTwo.this, result, Toast.LENGTH_SHORT).show();
		}
	}

	GridLayout layout ;

}
