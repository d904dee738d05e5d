/*
 * Displays one picture from the pic and type intent extras and closes on a tap. For type shop, the
 * URL goes to ImageLoader. For type ugc, the path is decoded here against the screen size, and the
 * bitmap is kept so onDestroy can recycle it. Any other type leaves the view as the layout defines
 * it.
 */
package com.belvenix.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.util.BitmapUtils;

/**
 * shows a shop or UGC picture; a tap closes it.
 */
public class ShopDetailPicActivity extends BaseActivity {

	private String picUrl;
	private String picType;
	private Bitmap imageBitmap = null;
	private int screenWidth;
	private int screenHeight;

	@Bind(R.id.imageViewShow)
	ImageView imageViewShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_detail_pic;
	}

	@Override
	protected void initExtra() {
		super.initExtra();
		picType = getIntent().getStringExtra("type");
		picUrl = getIntent().getStringExtra("pic");
		if ("shop".equals(picType)) {
			ImageLoader.getInstance().displayImage(picUrl, imageViewShow);
			imageViewShow.setVisibility(View.VISIBLE);
		} else if ("ugc".equals(picType)) {
			// The screen's pixel size is passed as the target size for decodeSampledBitmap.
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;

			imageBitmap = BitmapUtils.decodeSampledBitmap(picUrl, screenWidth, screenHeight, false);
			imageViewShow.setImageBitmap(imageBitmap);
			imageViewShow.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.imageViewShow)
	void click() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the ugc branch sets imageBitmap; the isRecycled check prevents a second recycle.
		if (imageBitmap != null && !imageBitmap.isRecycled()) {
			imageBitmap.recycle();
			imageBitmap = null;
		}
	}
}
