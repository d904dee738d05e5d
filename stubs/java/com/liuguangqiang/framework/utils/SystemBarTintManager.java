// Stand-in for the liuguangqiang android-framework utils (not served by any registry): status-bar tint.
package com.liuguangqiang.framework.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts a view of the status bar's height at the top of the window's decor, to be seen through a
 * translucent status bar.
 */
public class SystemBarTintManager {
    private final View statusBarView;

    public SystemBarTintManager(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        statusBarView = new View(activity);
        statusBarView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        statusBarView.setVisibility(View.GONE);
        // as high as the status bar the window really has; the insets go on to the content (fitsSystemWindows)
        statusBarView.setOnApplyWindowInsetsListener((v, insets) -> {
            v.getLayoutParams().height = insets.getSystemWindowInsetTop();
            v.requestLayout();
            return insets;
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(statusBarView, 0);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** A colour (or drawable) resource id. */
    public void setTintResource(int resId) {
        statusBarView.setBackgroundResource(resId);
    }
}
