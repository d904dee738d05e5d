// Stand-in for the Tencent XG push SDK (not served by any registry): what a push broadcast carries.
package com.tencent.android.tpush;

import android.content.Intent;

/**
 * Title, content and custom content (JSON text) of one push message, read from the broadcast.
 */
class PushMessage {
    private final String title;
    private final String content;
    private final String customContent;

    PushMessage(Intent intent) {
        title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[title=" + title + ", content=" + content
                + ", customContent=" + customContent + "]";
    }
}
