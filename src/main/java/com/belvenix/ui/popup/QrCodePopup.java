/*
 * Popup that shows one QR code image, loaded from codeUrl into its own layout by
 * ImageLoaderHelper. The caller positions and shows it.
 */
package com.belvenix.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belvenix.basic.R;
import com.belvenix.util.ImageLoaderHelper;

/**
 * 显示兑换券二维码图片的弹窗，点弹窗外或返回键关闭。
 */
public class QrCodePopup extends PopupWindow {

    public QrCodePopup(Activity activity, String codeUrl) {
        super(activity);
        // Inflated with no parent, so root layout params in popup_qrcode are ignored and the
        // WRAP_CONTENT sizes below set the window size.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_qrcode, null);
        // The image request starts in the constructor, before the popup is shown.
        ImageLoaderHelper.displayImageWithHolder(codeUrl, (ImageView) contentView.findViewById(R.id.iv_qrcode));

        setContentView(contentView);
        // LinearLayout's WRAP_CONTENT is the shared ViewGroup constant, so the popup sizes itself
        // to its content.
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and having a background drawable lets Back and touches outside the content
        // dismiss the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
