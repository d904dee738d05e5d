/*
 * Gives a SwipeRefreshLayout a four-color progress animation made of two app colors and two holo
 * colors.
 */
package com.belvenix.util;

import android.support.v4.widget.SwipeRefreshLayout;

import com.belvenix.basic.R;

public class SwipeRefreshStyle {

	public static void applyColorScheme(SwipeRefreshLayout layout) {
		layout.setColorSchemeResources(R.color.main_dress_color,
				android.R.color.holo_orange_light, R.color.theme_color,
				android.R.color.holo_blue_light);
	}
}
