/*
 * Inflates its own layout and keeps references to the left icon, title, custom slot, right icon
 * and right text, which the setters then fill, show or hide. showRightIcon and
 * setRightTextAndAction each hide the other right-side view, and a custom view replaces the title
 * until clear brings the title back.
 */
package com.belvenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.basic.R;

/**
 * 标题栏：左边返回图标，中间标题或自定义 View，右边图标或文字。
 */
public class TitleBar extends FrameLayout {

    private ImageView leftIcon;
    private TextView titleText;
    private FrameLayout customLayout;
    private ImageView rightIcon;
    private TextView rightText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this bar and the lookups
        // below find them; each id must exist in view_titlebar or its field is null.
        LayoutInflater.from(context).inflate(R.layout.view_titlebar, this, true);
        leftIcon = (ImageView) findViewById(R.id.iv_title_left);
        titleText = (TextView) findViewById(R.id.tv_title);
        customLayout = (FrameLayout) findViewById(R.id.layout_title_custom);
        rightIcon = (ImageView) findViewById(R.id.iv_title_right);
        rightText = (TextView) findViewById(R.id.tv_title_right);
    }

    public void showLeftIcon() {
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void setLeftAction(View.OnClickListener listener) {
        // Sets only the listener; visibility is left to showLeftIcon.
        leftIcon.setOnClickListener(listener);
    }

    public void setTitle(int resId) {
        // Does not make the title visible again after setCustomLayout hid it; call clear first.
        // The same holds for the String overload.
        titleText.setText(resId);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * The custom view takes the title's place.
     */
    public void setCustomLayout(View view) {
        // Any earlier custom view is removed, so only one is shown.
        customLayout.removeAllViews();
        customLayout.addView(view);
        customLayout.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.GONE);
    }

    /**
     * The icon stays hidden until showRightIcon.
     */
    public void setRightIconAndAction(int resId, View.OnClickListener listener) {
        // Does not touch the right text's visibility.
        rightIcon.setImageResource(resId);
        rightIcon.setOnClickListener(listener);
    }

    public void showRightIcon() {
        rightText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.VISIBLE);
    }

    public void setRightTextAndAction(int resId, View.OnClickListener listener) {
        rightText.setText(resId);
        rightText.setOnClickListener(listener);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
    }

    /**
     * Back to a bare bar: no title, custom view or right action. The left icon stays.
     */
    public void clear() {
        // Listeners and the right icon's image are kept, so showRightIcon after clear shows the
        // old icon with its old action.
        titleText.setText("");
        titleText.setVisibility(View.VISIBLE);
        customLayout.removeAllViews();
        customLayout.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }
}
