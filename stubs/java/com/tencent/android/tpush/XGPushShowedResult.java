// Stand-in for the Tencent XG push SDK (not served by any registry): a shown notification.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult extends PushMessage {

    XGPushShowedResult(Intent intent) {
        super(intent);
    }
}
