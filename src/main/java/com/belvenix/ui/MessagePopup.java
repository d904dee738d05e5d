/*
 * Full-screen popup window that shows a tip text with a close button in the given activity. The
 * constructor inflates the showmsg layout, attaches CloseClickListener to the close button and
 * sets the text. It then makes the window match its parent in both directions, take focus, use the
 * AnimTop animation and show a translucent black background.
 */
package com.belvenix.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvenix.basic.R;

public class MessagePopup extends PopupWindow {
Activity activity;
boolean dismissible;
View contentView;
/**
 * Field initializers run before the constructor body, so this listener already exists when the
 * close button receives it.
 */
View.OnClickListener closeListener = new CloseClickListener(this);
Button closeButton;
TextView tipsView;

public MessagePopup(Activity activity, boolean dismissible, String text) {
	super(activity);
	this.activity = activity;
	this.dismissible = dismissible;
	LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	contentView = inflater.inflate(R.layout.showmsg, null);

	closeButton = (Button) contentView.findViewById(R.id.buttonClose);
	closeButton.setOnClickListener(closeListener);
	tipsView = (TextView) contentView.findViewById(R.id.textViewTips);
	tipsView.setText(text);

	setContentView(contentView);
	setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
	setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
	setFocusable(true);
	setAnimationStyle(R.style.AnimTop);
	// 0xb0000000 is ARGB black with alpha 0xb0, that is 176 of 255.
	setBackgroundDrawable(new ColorDrawable(0xb0000000));
}
}
