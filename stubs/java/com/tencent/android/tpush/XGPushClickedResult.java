// Stand-in for the Tencent XG push SDK (not served by any registry): a clicked or cleared notification.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult extends PushMessage {
    private final long actionType;

    XGPushClickedResult(Intent intent) {
        super(intent);
        actionType = intent.getLongExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0L);
    }

    /** 0 when the notification was opened, 2 when it was cleared. */
    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return super.toString() + "[actionType=" + actionType + "]";
    }
}
