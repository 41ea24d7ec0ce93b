/*
 * Fills a fixed layout from the starting intent's extras. newsTitle and contents go into two text
 * views, and one picture URL is picked from a list of URLs by an index and handed to the image
 * loader that MyApplication initialises.
 */
package com.drarivel.newsagency.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tonghua.newsagency.R;

import java.util.ArrayList;

/**
 * Shows the news item that a list row started it with: title, full text and picture.
 */
public class NewsDisplayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_display);

		Bundle bundle = getIntent().getExtras();
		((TextView) findViewById(R.id.news_display_title)).setText(bundle.getString("newsTitle"));
		((TextView) findViewById(R.id.news_display_content)).setText(bundle.getString("contents"));
		// The starting screen must use these two long keys. The index picks one URL, so position 0
		// shows the first entry of the list.
		ArrayList<String> imageUrls = bundle.getStringArrayList("com.nostra13.example.universalimageloader.IMAGES");
		int position = bundle.getInt("com.nostra13.example.universalimageloader.IMAGE_POSITION");
		ImageLoader.getInstance().displayImage(imageUrls.get(position),
				(ImageView) findViewById(R.id.news_display_image));
	}

}
