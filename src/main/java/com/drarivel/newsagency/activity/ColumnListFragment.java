/*
 * Builds the main screen's column list from parallel string arrays in resources and turns a tap
 * into an intent for that column's screen. The arrays column_names, column_remarks, column_ids and
 * column_types are all read at the tapped position, so they must keep the same length and order.
 * The remark at that position is used as the class name of the activity to start.
 */
package com.drarivel.newsagency.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drarivel.util.BaseListViewFragment;
import com.drarivel.util.VersionManager;
import com.tonghua.newsagency.R;

/**
 * Lists the columns of res/values; a tap opens the column's screen with the extras it reads.
 */
public class ColumnListFragment extends BaseListViewFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Puts back the state the base saved before the list and its settings are built, so a
		// recreated fragment keeps them.
		if (savedInstanceState != null)
			onRestoreInstanceState(savedInstanceState);

		final Resources res = getResources();
		listView = new ListView(getActivity());
		// The framework list id lets the tests and AppStart find this list by android.R.id.list.
		listView.setId(android.R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, res.getStringArray(R.array.column_names)));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes every array. The remark names the target class and, for columns
				// that are not pictures, is also passed on as an extra.
				String remark = res.getStringArray(R.array.column_remarks)[position];
				Intent intent = new Intent();
				intent.setClassName(getActivity(), remark);
				intent.putExtra("columnId", res.getStringArray(R.array.column_ids)[position]);
				// Picture columns get type and islone="true" instead of columnName and remark.
				// Both kinds always get columnId.
				if (VersionManager.type_picture.equals(res.getStringArray(R.array.column_types)[position])) {
					intent.putExtra("type", VersionManager.type_picture);
					intent.putExtra("islone", "true");
				} else {
					intent.putExtra("columnName", res.getStringArray(R.array.column_names)[position]);
					intent.putExtra("remark", remark);
				}
				startActivity(intent);
			}
		});
		return listView;
	}

}
