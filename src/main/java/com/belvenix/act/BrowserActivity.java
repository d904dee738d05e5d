/*
 * Shows a web page in a WebViewFragment set to browser mode, with a share action in the title bar.
 * initExtra first reads the title, URL, image URL and content from the intent extras and then
 * builds the fragment from the URL, so readExtras must run before the fragment is made. Both back
 * presses and the back key go to the fragment's page history before the screen is left.
 */
package com.belvenix.act;

import android.os.Bundle;
import android.view.KeyEvent;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.common.WebViewFragment;

public class BrowserActivity extends BaseActivity {

    private WebViewFragment webViewFragment;

    String title;

    String url;
    String imageUrl;
    String content;

    @Override protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("EXTRA_TITLE")) {
                title = bundle.getString("EXTRA_TITLE");
                setTitleText(title);
            }
            if (bundle.containsKey("EXTRA_URL")) {
                url = bundle.getString("EXTRA_URL");
            }

            if(bundle.containsKey("EXTRA_IMAGE_URL")) {
                imageUrl = bundle.getString("EXTRA_IMAGE_URL");
            }

            // Without a content extra, content takes the title, so content is set whenever the
            // extras bundle exists. With no bundle at all, every field stays null.
            if(bundle.containsKey("content")) {
                content = bundle.getString("content");
            }else {
                content = title;
            }

        }
    }

    @Override protected void initExtra() {

        readExtras();
        webViewFragment = WebViewFragment.newInstance(url);
        webViewFragment.setBrowserMode(true);
        replaceFragmentById(R.id.fragment_container, webViewFragment);
        initTitleBar();

        setRightIconAction(R.drawable.ic_share, new BrowserShareClickListener(this));
    }


    /**
     * The back key first steps the web view back. Without page history it goes to the default
     * handling, which leaves the screen.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (handleBack()) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The web view steps back first; only without page history does the screen close.
     */
    @Override public void onBackPressed() {
        if (!handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * webViewFragment is created in initExtra, so back handling relies on that setup having run.
     */
    private boolean handleBack() {
        return webViewFragment.goBack();
    }

}
