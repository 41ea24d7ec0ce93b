/*
 * Shows only the title extra of its starting intent, as a single text view that makes up the whole
 * content; PictureScreensTest reads it back as the content's first child.
 */
package com.drarivel.newsagency.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the gallery that a grid tile started it with, by its title.
 */
public class PicturePlayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText(getIntent().getStringExtra("title"));
		setContentView(title);
	}

}
