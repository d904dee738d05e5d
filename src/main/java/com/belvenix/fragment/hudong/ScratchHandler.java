package com.belvenix.fragment.hudong;

import android.os.Handler;
import android.os.Message;

class ScratchHandler extends Handler {
    final ScratchFragment fragment;

    ScratchHandler(ScratchFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        // Message 0 (sent 2000 ms delayed) resets the card and reloads its info, unless the screen
        // has been left by then. Other codes go straight to the base handler.
        switch (msg.what) {
            case 0:
                if (fragment.getActivity() == null) break;
                fragment.resetScratchView();
                fragment.loadInfo();

                break;
        }
        super.handleMessage(msg);
    }
}
