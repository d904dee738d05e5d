// Stand-in for GalleryFinal (not served by any registry): one picked image.
package cn.finalteam.galleryfinal.model;

/**
 * Path only here; GalleryFinal's PhotoInfo also holds an id, width and height.
 */
public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    /** The image's local file path. */
    public String getPhotoPath() {
        return photoPath;
    }
}
