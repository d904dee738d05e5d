/*
 * Shows the about page by placing a WebViewFragment loaded with ApiUrlBuilder.aboutUrl and titling
 * the screen with the about string.
 */
package com.belvenix.act;

import android.os.Bundle;

import com.belvenix.base.BaseActivity;
import com.belvenix.basic.R;
import com.belvenix.fragment.common.WebViewFragment;
import com.belvenix.util.ApiUrlBuilder;

public class AboutActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(WebViewFragment.newInstance(ApiUrlBuilder.aboutUrl));
        setTitle(R.string.about);
    }

}
