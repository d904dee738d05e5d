/*
 * Resolves a picked video Uri to a readable file path, checks that file against a size limit and a
 * duration limit, and shows a toast when a check fails. It also writes a JPEG thumbnail from a
 * video. getFilePathFromUri may copy the content into the UGC directory, so the path it returns
 * can be a new file that the caller then owns.
 */
package com.belvenix.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.belvenix.basic.R;
import com.liuguangqiang.framework.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 报料视频：取文件路径、检查大小和时长、保存缩略图。
 */
public class MediaUtils {

    /** 视频最大 50M */
    private static final long MAX_VIDEO_SIZE = 50L * 1024 * 1024;
    /** 视频最长 3 分钟 */
    private static final long MAX_VIDEO_DURATION = 3 * 60 * 1000;

    /**
     * file:// 直接取路径；content:// 先查 DATA 列，没有时把内容复制到 UGC 目录。
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null)
            return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            // A missing DATA column (index -1) or an empty cursor both give null here.
            String path = column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
            cursor.close();
            // A DATA path that no longer exists is treated like none, so the content is copied
            // instead.
            if (path != null && new File(path).exists())
                return path;
        }
        // The copy is named after the current time in milliseconds and always ends in .mp4,
        // whatever the content's real type.
        File out = new File(SdCardDirs.getSdCardDir(StoragePaths.getUgcDir()), System.currentTimeMillis() + ".mp4");
        try {
            // Any failure, including a null stream, ends in the catch below and returns null.
            InputStream in = resolver.openInputStream(uri);
            OutputStream os = new FileOutputStream(out);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1)
                os.write(buf, 0, n);
            os.close();
            in.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.warn(LogUtils.getTag(), "copy video failed:" + e);
            return null;
        }
    }

    public static boolean checkVideoSize(Context context, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            ToastUtils.show(context, R.string.ugc_video_not_found);
            return false;
        }
        // The limit is 52,428,800 bytes; a file of exactly that size still passes.
        if (file.length() > MAX_VIDEO_SIZE) {
            ToastUtils.show(context, R.string.ugc_video_size_limit);
            return false;
        }
        return true;
    }

    /**
     * 读不出时长的视频按 0 处理。
     */
    public static boolean checkVideoDuration(Context context, String path) {
        // Starts at 0, so a missing or unreadable duration passes the check.
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null)
                duration = Long.parseLong(value);
        } catch (Exception e) {
            LogUtils.warn(LogUtils.getTag(), "duration:" + e);
        } finally {
            try {
                // Released in finally, so the retriever is freed even when reading fails.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Duration is in milliseconds, so the limit is 180,000; a video of exactly 3 minutes
        // passes.
        if (duration > MAX_VIDEO_DURATION) {
            ToastUtils.show(context, R.string.ugc_video_duration_limit);
            return false;
        }
        return true;
    }

    /**
     * 在 dir 下保存视频第一帧的 JPEG 缩略图 fileName。
     */
    public static void saveVideoThumbnail(String videoPath, String dir, String fileName) {
        // Returns null for a file it cannot read, and then nothing is written.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null)
            return;
        File folder = new File(dir);
        folder.mkdirs();
        try {
            OutputStream os = new FileOutputStream(new File(folder, fileName));
            // Quality 80 of 100; failures are only logged, so callers cannot tell whether the file
            // was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            os.close();
        } catch (Exception e) {
            LogUtils.warn(LogUtils.getTag(), "thumbnail:" + e);
        }
    }
}
