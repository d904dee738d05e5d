// Stand-in for the liuguangqiang android-mvp library (not served by any registry): the ui interface.
package com.liuguangqiang.android.mvp;

/**
 * Every ui takes its callback (of type UC) as a plain Object, as all implementers declare it.
 */
public interface BaseUi<UC> {
    void setUiCallback(Object uiCallback);
}
