/*
 * Covers the two picture columns, both on column 21 of the stub data. The first shows its
 * galleries in a GridView whose taps open PicturePlayActivity. The second saves the pictures into
 * the branch's external storage folder and shows them in a GridLayout. A gallery line with a bad
 * addTime leaves the first grid without an adapter.
 */
package com.drarivel.newsagency.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tonghua.newsagency.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest extends AppTestCase {

	@Test
	public void gridShowsTheGalleriesAndATapOpensOne() throws Exception {
		Activity grid = start(columnIntents().get(2));
		GridView galleries = grid.findViewById(R.id.gridview_picture);
		// Column 21 has eight galleries. Tile 0 is the one with id 8, which the tap passes on as
		// the ids extra.
		assertEquals(8, galleries.getAdapter().getCount());
		View tile = galleries.getAdapter().getView(0, null, galleries);
		assertEquals("图集8", ((TextView) tile.findViewById(R.id.textView_sub_pic)).getText().toString());

		galleries.performItemClick(tile, 0, 0);
		Intent play = shadowOf(grid).getNextStartedActivity();
		assertEquals("8", play.getStringExtra("ids"));
		Activity gallery = start(play);
		assertTrue(gallery instanceof PicturePlayActivity);
		// PicturePlayActivity's only view is its title text, the first child of the content frame.
		assertEquals("图集8", ((TextView) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0)).getText());

		// The header's left button finishes the grid screen.
		grid.findViewById(R.id.header_left_btn_).performClick();
		assertTrue(grid.isFinishing());
	}

	@Test
	public void gridTwoSavesThePicturesAndShowsThemAll() throws Exception {
		Activity grid = start(columnIntents().get(3));

		// The same folder as MyApplication.cache, named by PREF_NAME.
		File folder = new File(Environment.getExternalStorageDirectory(), "TONGHUA");
		for (String name : new String[] {"red.png", "green.png", "blue.png", "orange.png"})
			assertTrue(name, new File(folder, name).isFile());
		GridLayout cells = grid.findViewById(R.id.GridLayout1);
		// Each of the eight cells must hold a picture once start has idled.
		assertEquals(8, cells.getChildCount());
		for (int i = 0; i < 8; i++)
			assertNotNull(((ImageView) cells.getChildAt(i)).getDrawable());
	}

	@Test
	public void gridStaysEmptyOnABadAddTime() throws Exception {
		// An addTime of 2014 has four digits instead of the fourteen of yyyyMMddHHmmss, and with
		// it in the data the grid gets no adapter at all.
		addData("gallery", "21", "9", "2014", "red.png", "图集9");
		Activity grid = start(columnIntents().get(2));
		assertNull(((GridView) grid.findViewById(R.id.gridview_picture)).getAdapter());
	}

}
