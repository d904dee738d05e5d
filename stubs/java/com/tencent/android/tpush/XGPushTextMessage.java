// Stand-in for the Tencent XG push SDK (not served by any registry): a pass-through message.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage extends PushMessage {

    XGPushTextMessage(Intent intent) {
        super(intent);
    }
}
