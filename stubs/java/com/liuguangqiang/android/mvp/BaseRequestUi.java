// Stand-in for the liuguangqiang android-mvp library (not served by any registry): a ui fed with lists.
package com.liuguangqiang.android.mvp;

import java.util.List;

public interface BaseRequestUi<T, UC> extends BaseUi<UC> {
    void requestSuccess(List<T> list);

    void requestFinished();
}
