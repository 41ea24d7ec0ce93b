// Stand-in for the outside library's DropDownListView: a ListView with a drop-down header and a "load more" footer.
package cn.trinea.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class DropDownListView extends ListView {

	public interface OnDropDownListener {
		void onDropDown();
	}

	private static final String PULL = "下拉刷新";
	private static final String MORE = "更多";
	private static final String LOADING = "加载中…";

	private final TextView header;
	private final Button footer;
	private OnDropDownListener onDropDownListener;
	private OnClickListener onBottomListener;
	private float downY = -1;

	public DropDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setText(PULL);
		addHeaderView(header, null, false);
		footer = new Button(context);
		footer.setText(MORE);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onBottomListener != null) {
					footer.setText(LOADING);
					onBottomListener.onClick(v);
				}
			}
		});
		addFooterView(footer, null, false);
	}

	public void setOnDropDownListener(OnDropDownListener listener) {
		onDropDownListener = listener;
	}

	public void setOnBottomListener(OnClickListener listener) {
		onBottomListener = listener;
	}

	public void onDropDownComplete() {
		header.setText(PULL);
	}

	public void onBottomComplete() {
		footer.setText(MORE);
	}

	// A pull of more than the header's height, started at the top of the list, fires on release.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
		} else if (event.getAction() == MotionEvent.ACTION_UP && downY >= 0
				&& event.getY() - downY > Math.max(header.getHeight(), 50) && onDropDownListener != null) {
			header.setText(LOADING);
			onDropDownListener.onDropDown();
		}
		return super.onTouchEvent(event);
	}

}
