// Stand-in for ShareSDK's one-key share (not served by any registry): hands the share on to
// Android's ACTION_SEND chooser as plain text.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ShareUtils {

    /**
     * Shares title, summary and url as text; the images (imageUrl, imagePath) are not sent with
     * a text share.
     */
    public static void share(Context context, String url, String imageUrl, String imagePath, String title, String summary) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, summary, url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, "分享到");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
