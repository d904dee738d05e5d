// Stand-in for the tools helper bundled with GalleryFinal (not served by any registry; the code names
// it cn.finalteam.a.c_2): soft keyboard.
package cn.finalteam.a;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class c_2 {

    /** Hides the soft keyboard shown for the view's window. */
    public static void a(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
