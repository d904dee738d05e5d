// Stand-in for GalleryFinal (not served by any registry): the invisible activity that hands a pick on
// to the platform (ACTION_IMAGE_CAPTURE / ACTION_GET_CONTENT) and gives the chosen files back to
// GalleryFinal's callback. Declared in the app manifest.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera writes to a file in the cache directory's "camera" folder, handed to it through the
 * app's FileProvider (authority: package name + ".fileprovider"); a gallery image is used in place
 * when it is a file:// uri, else copied into the cache directory. Cancelling closes without a
 * callback.
 */
public class PickerActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_MAX = "max";
    private static final String STATE_PHOTO = "photo";

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Re-created while the camera or gallery is open: their answer still comes here.
            photoFile = (File) savedInstanceState.getSerializable(STATE_PHOTO);
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            File dir = new File(getCacheDir(), "camera");
            dir.mkdirs();
            photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("", output));
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            GalleryFinal.deliverFailure("没有可用的相机或相册");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_PHOTO, photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List<PhotoInfo> photos = new ArrayList<>();
            if (photoFile != null) {
                if (photoFile.length() > 0) {
                    photos.add(new PhotoInfo(photoFile.getAbsolutePath()));
                }
            } else if (data != null) {
                int max = getIntent().getIntExtra(EXTRA_MAX, 1);
                ClipData clip = data.getClipData();
                try {
                    if (clip != null) {
                        // The platform gallery may let the user choose more than max images, while
                        // GalleryFinal's own grid stops the choice at maxSize. Here any extra
                        // images are dropped and the first max are kept, so with max 3 and five
                        // chosen, three paths are returned.
                        for (int i = 0; i < clip.getItemCount() && photos.size() < max; i++) {
                            photos.add(new PhotoInfo(toPath(clip.getItemAt(i).getUri())));
                        }
                    } else if (data.getData() != null) {
                        photos.add(new PhotoInfo(toPath(data.getData())));
                    }
                } catch (IOException e) {
                    photos.clear();
                }
            }
            if (photos.isEmpty()) {
                GalleryFinal.deliverFailure("没有取到图片");
            } else {
                GalleryFinal.deliverSuccess(photos);
            }
        }
        finish();
    }

    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
