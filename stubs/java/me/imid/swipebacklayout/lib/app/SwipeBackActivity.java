// Stand-in for SwipeBackLayout (not served by any registry): the base activity, no swipe gesture.
package me.imid.swipebacklayout.lib.app;

import android.support.v7.app.AppCompatActivity;

/**
 * Offers none of the library's getSwipeBackLayout, setSwipeBackEnable or scrollToFinishActivity.
 */
public class SwipeBackActivity extends AppCompatActivity {
}
