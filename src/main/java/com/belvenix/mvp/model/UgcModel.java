/*
 * Publishes a user-generated post, uploading any videos first. upload scans the item's media: each
 * video goes through uploadVideo, whose ok reply passes the uploaded video on to uploadUGC, and
 * with no video the post is sent directly with a null video. requestHandle is shared state:
 * uploadVideo stores the running request in it, and both the progress dialog's cancel listeners
 * and cancel() abort through it. getUgcCache reads a saved draft back from preferences.
 */
package com.belvenix.mvp.model;

import android.content.Context;

import com.belvenix.api.ApiService;
import com.belvenix.basic.R;
import com.belvenix.entity.UgcItem;
import com.belvenix.entity.UploadUgcVideoResponse;
import com.belvenix.entity.base.BaseResponse;
import com.belvenix.listener.CancelListener;
import com.belvenix.mvp.ui.UgcUi;
import com.belvenix.util.LogUtils;
import com.belvenix.util.http.ModelResponseHandler;
import com.liuguangqiang.framework.utils.GsonUtils;
import com.liuguangqiang.framework.utils.Logs;
import com.liuguangqiang.framework.utils.PreferencesUtils;
import com.liuguangqiang.framework.utils.StringUtils;
import com.liuguangqiang.framework.utils.ToastUtils;
import com.loopj.android.http.RequestHandle;

import javax.inject.Inject;

public class UgcModel {

    /**
     * Holds only the latest video upload; each later uploadVideo call replaces it.
     */
    RequestHandle requestHandle;

    @Inject
    public UgcModel() {
    }

    public void uploadUGC(final Context context, UgcItem item, UploadUgcVideoResponse video, final UgcUi ui) {
        ApiService.postUgc(context, item, video, new ModelResponseHandler<BaseResponse>(BaseResponse.class) {

            @Override
            public void onStart() {
                super.onStart();
                // The waiting dialog opened here is closed again in onFinish.
                ui.showWaitingDialogState(true);
            }

            @Override
            public void onSuccess(BaseResponse model) {
                super.onSuccess(model);
                if (model != null) {
                    // An exact match on ok triggers uploadSuccess, and the server message is
                    // toasted for any non-null reply.
                    if ("ok".equals(model.status)) {
                        ui.uploadSuccess();
                    }
                    ToastUtils.show(context, model.message);
                }

            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                ToastUtils.show(context, R.string.ugc_upload_failure);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ui.showWaitingDialogState(false);
            }
        });
    }

    public void uploadVideo(final Context context, final UgcItem.UgcMedia media, final UgcItem item, final UgcUi ui) {
        requestHandle = ApiService.uploadVideo(context, media.path, new ModelResponseHandler<UploadUgcVideoResponse>(UploadUgcVideoResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                // Progress 0 of 1 shows the bar before any byte counts arrive. The cancel listener
                // aborts the stored request handle.
                ui.showUploadVideoProgress(0, 1, context.getString(R.string.ugc_upload_video), new CancelListener() {
                    public void onCancel() {
                        requestHandle.cancel(true);
                    }
                });
            }

            @Override
            public void onSuccess(UploadUgcVideoResponse model) {
                // A null reply or one without a status is only logged, leaving the progress UI as
                // it was.
                if (model != null && model.status != null) {
                    if ("ok".equals(model.status)) {
                        uploadUGC(context, item, model, ui);
                    } else {
                        // Marks the bar full at 1 of 1 and passes no cancel listener, because this
                        // request has already ended.
                        ui.showUploadVideoProgress(1, 1, context.getString(R.string.ugc_upload_video), null);
                        ToastUtils.show(context, model.message);
                    }
                } else {
                    Logs.i(LogUtils.getLogPrefix() + ",result：" + model);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // Each progress event rebuilds the display with the real byte counts and a fresh
                // cancel listener.
                ui.showUploadVideoProgress(bytesWritten, totalSize, context.getString(R.string.ugc_upload_video), new CancelListener() {
                    public void onCancel() {
                        requestHandle.cancel(true);
                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                BaseResponse model = GsonUtils.getModel(response, BaseResponse.class);
                // Parses the raw text again as BaseResponse and toasts only when status is exactly
                // no.
                if (model != null && "no".equals(model.status)) {
                    ToastUtils.show(context, model.message);
                }
                Logs.i(LogUtils.getLogPrefix() + ", 上传视频：" + response);
            }
        });
    }


    public void upload(Context context, UgcItem item, UgcUi ui) {
        // With two videos, two uploads start, requestHandle keeps the second, and each ok reply
        // posts the item once more.
        boolean hasVideo = false;
        if (item != null && item.medialist != null && item.medialist.size() > 0) {
            for (UgcItem.UgcMedia media : item.medialist) {
                if (media.type == 0) {//视频
                    hasVideo = true;
                    uploadVideo(context, media, item, ui);
                }
            }
        }

        // A null item, an empty media list or media with no type 0 entry post straight away with a
        // null video.
        if (!hasVideo) {
            uploadUGC(context, item, null, ui);
        }
    }


    public UgcItem getUgcCache(Context context) {
        // Reads key CACHE_UGC from the named preferences file; null or empty returns null, and
        // anything else is parsed as a UgcItem.
        String cache = PreferencesUtils.getString(context, "com.belvenix.android.PRE", "CACHE_UGC");
        if (StringUtils.isEmptyOrNull(cache)) {
            return null;
        }
        return GsonUtils.getModel(cache, UgcItem.class);
    }

    public void cancel() {
        requestHandle.cancel(true);
    }
}
