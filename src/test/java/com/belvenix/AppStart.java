/*
 * Drives the app the way a launch from the home screen would, under Robolectric with native
 * graphics on a fixed 360x640 dp xhdpi screen. It starts StubServer, resolves the launcher intent,
 * starts that activity, then advances the main looper's clock until some next activity is started.
 * That activity is started in turn and run until its visible texts stop changing. The test then
 * prints the bottom menu, the current page's texts and the latest toast, and draws the decor view
 * into a PNG. Both activities go through start(Intent), and visibleTexts feeds both the settle
 * check and the printout.
 */
package com.belvenix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.basic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README "Start", not part of `mvn test`): the server stand-in, then the app from its launcher intent
 * through the splash into the main screen; prints what the main screen shows and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        System.out.println("launcher (ACTION_MAIN, CATEGORY_LAUNCHER): " + launch.getComponent().getClassName());
        long t0 = System.currentTimeMillis();
        long waited = 0;
        // Each pass moves the looper clock 100 ms forward so posts delayed on the main looper come
        // due; peek leaves the intent queued for getNextStartedActivity below, and the 15 s
        // wall-clock cap ends the wait if nothing is started.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() - t0 < 15000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            waited += 100;
            // The short real sleep gives background threads time to post their results to the main
            // looper before the next pass.
            Thread.sleep(20);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        // Relies on the splash image view holding a BitmapDrawable; any other drawable makes the
        // cast throw.
        Bitmap ad = ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.iv_lanucher_ads)).getDrawable()).getBitmap();
        System.out.println("splash: showed a " + ad.getWidth() + "x" + ad.getHeight() + " image for ~" + waited
                + " ms (looper clock), then " + next.getComponent().getClassName() + (splash.isFinishing() ? " (splash finished)" : ""));
        Activity main = start(next);
        View root = main.getWindow().getDecorView();
        String shown = "";
        // Settling rule: the loop ends once the joined visible texts have stayed the same for 2 s
        // of wall time, or after 15 s in all; any change resets stableSince. For example, a list
        // that fills in at 3 s ends the loop near 5 s.
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 15000;
        while (System.currentTimeMillis() - stableSince < 2000 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            List<String> texts = new ArrayList<>();
            visibleTexts(root, texts);
            if (!texts.toString().equals(shown)) {
                shown = texts.toString();
                stableSince = System.currentTimeMillis();
            }
        }
        ViewGroup menu = main.findViewById(R.id.layout_main_menu);
        List<String> tabs = new ArrayList<>();
        visibleTexts(menu, tabs);
        List<String> page = new ArrayList<>();
        visibleTexts(main.findViewById(R.id.viewpager_main), page);
        // The pager's index selects the tab label, so the menu's visible texts must line up one to
        // one with the pages.
        int current = ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem();
        System.out.println("main screen, bottom menu (tabs): " + String.join(" | ", tabs));
        System.out.println("current tab (" + tabs.get(current) + ") shows: " + String.join(" / ", page));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The bitmap takes the decor view's laid-out size, which follows from the qualifiers (at
        // xhdpi, 360x640 dp is 720x1280 px when the window fills the screen).
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Starts the activity the intent names, as Android would (create, start, resume, visible, focused). */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component, so an intent without a component
        // throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    /** The texts of the TextViews that are on the screen, in drawing order. */
    private static void visibleTexts(View view, List<String> out) {
        // Skips whole subtrees that are not shown or lie fully off-screen (getGlobalVisibleRect
        // returns false), so pages scrolled out of view add nothing.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text stays on one line of the joined output.
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
