/*
 * Returns findViewById's result cast to whatever View type the caller assigns it to.
 */
package com.belvenix.util;

import android.view.View;

public class ViewFinder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }
}
