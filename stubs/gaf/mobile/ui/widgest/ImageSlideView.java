// Stand-in for the outside library's ImageSlideView: a banner that shows pictures with titles, one at a time.
package gaf.mobile.ui.widgest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageSlideView extends FrameLayout {

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	private final ImageView image;
	private final TextView title;
	private String[] urls = new String[0];
	private String[] titles = new String[0];
	private int position;
	private long turnMillis;

	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			if (urls.length > 0)
				show((position + 1) % urls.length);
			postDelayed(this, turnMillis);
		}
	};

	public ImageSlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		title = new TextView(context);
		title.setBackgroundColor(0x80000000);
		title.setTextColor(0xffffffff);
		addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	public void setImageArrayURL(String[] urls, String[] titles) {
		this.urls = urls;
		this.titles = titles;
		if (urls.length > 0)
			show(0);
	}

	// Moves to the next picture every millis, wrapping round.
	public void setAutoTurn(long millis) {
		turnMillis = millis;
		removeCallbacks(turn);
		postDelayed(turn, millis);
	}

	public void setOnItemClickListener(final OnItemClickListener listener) {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onItemClick(v, position);
			}
		});
	}

	private void show(int position) {
		this.position = position;
		title.setText(titles[position]);
		ImageLoader.getInstance().displayImage(urls[position], image);
	}

}
