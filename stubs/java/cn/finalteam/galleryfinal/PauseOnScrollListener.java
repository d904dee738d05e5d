// Stand-in for GalleryFinal (not served by any registry): the app's hooks to resume and pause its image
// loading while a picker grid scrolls; the platform picker this stand-in hands on to has its own grid.
package cn.finalteam.galleryfinal;

public abstract class PauseOnScrollListener {

    /**
     * Flags ignored here; GalleryFinal's listener uses them.
     */
    public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
    }

    public abstract void resume();

    public abstract void pause();
}
