/*
 * Builds the main menu from three parallel resource arrays (titles, normal icons, selected icons)
 * and starts an app update check when not in test mode. getMenu pairs entry i of each array into
 * one MainMenuItem and marks the first item selected.
 */
package com.belvenix.mvp.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;

import com.belvenix.api.UpdateChecker;
import com.belvenix.basic.R;
import com.belvenix.config.AppConfig;
import com.belvenix.entity.MainMenuItem;
import com.liuguangqiang.framework.utils.Logs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainModel {
    @Inject
    public MainModel() {
    }

    public List<MainMenuItem> getMenu(Context context) {
        String[] menuTitles = context.getResources().getStringArray(R.array.main_menu_titles);
        TypedArray menuIconsN = context.getResources().obtainTypedArray(R.array.main_menu_icon_n);
        TypedArray menuIconsS = context.getResources().obtainTypedArray(R.array.main_menu_icon_s);

        List<MainMenuItem> menuList = new ArrayList<MainMenuItem>();

        // The title count drives the loop. If an icon array is shorter, getResourceId returns the
        // default 0 for the missing indexes.
        for (int i = 0; i < menuTitles.length; i++) {
            MainMenuItem item = new MainMenuItem();
            item.title = menuTitles[i];
            item.icon = menuIconsN.getResourceId(i, 0);
            item.iconSelected = menuIconsS.getResourceId(i, 0);
            menuList.add(item);
        }
        // Both TypedArrays are recycled only after every index has been read, since they cannot be
        // used after recycle.
        menuIconsN.recycle();
        menuIconsS.recycle();

        // The first entry starts selected. An empty title array would make get(0) throw
        // IndexOutOfBoundsException.
        menuList.get(0).selected = true;

        return menuList;
    }

    public void checkUpdate(Activity activity) {
        // With AppConfig.testMode set, no checker is created and nothing is logged.
        if (!AppConfig.testMode) {
            Logs.i("MainModel", "checkUpdate");
            UpdateChecker updateChecker = new UpdateChecker(activity);
            updateChecker.cancel();
            updateChecker.checkUpdate();
        }
    }
}
