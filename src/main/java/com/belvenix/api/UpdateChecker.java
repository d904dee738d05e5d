/*
 * Checks for a newer app build. checkUpdate posts device details, UpdateCallback decides whether
 * the server version is newer, showUpdateDialog asks the user, and UpdateClickListener calls
 * startDownload to queue the package with DownloadManager. The activity is shared with the
 * callback and the listener, and cancel sets a flag the callback reads before it touches the UI.
 */
package com.belvenix.api;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.belvenix.basic.R;
import com.belvenix.config.AppConfig;
import com.belvenix.entity.Configures;
import com.belvenix.ui.dialog.CommonDialog;
import com.belvenix.util.ApiUrlBuilder;
import com.belvenix.util.http.HttpClientUtil;

public class UpdateChecker {
    Activity activity;
    private CommonDialog dialog;
    boolean cancelled = false;

    private UpdateChecker() {
    }

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void cancel(){
        this.cancelled = true;
    }

    public void checkUpdate() {
        if (activity != null) {
            String url = "http://yao.tvportal.example/plugin.php?id=tvportal_shake:api_get_version";
            HttpClientUtil.post(url, ApiService.buildParams(ApiUrlBuilder.buildDeviceRequest()), new UpdateCallback(this, Configures.class));
        }
    }

    final void showUpdateDialog(final Configures configures) {
        String title = activity.getString(R.string.update_title);
        String msg = configures.data.desc;
        String ok = activity.getString(R.string.update_sure);
        String cancel = activity.getString(R.string.update_cancel);

        // The dialog is built only once; later calls just show it again, keeping the first message
        // and listener.
        if (this.dialog == null) {
            this.dialog = new CommonDialog(activity, title);
            dialog.showMessage(msg);
            dialog.setCancelable(false);
            dialog.showConfirm(ok, cancel, new UpdateClickListener(this, configures));
        }
        this.dialog.show();
    }

    public void startDownload(Context context, String downloadUrl, String versionName) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setVisibleInDownloadsUi(false);
        request.setMimeType("application/vnd.android.package-archive");
        request.setTitle(context.getString(R.string.app_name));
        request.setDescription(context.getString(R.string.new_version_download));

        // The enqueue id is stored in the static field AppConfig.downloadId.
        AppConfig.downloadId = dm.enqueue(request);
    }

    public boolean isUpToDate(int current, String version) {
        // A null or empty server version counts as current. Otherwise, for example, current 12
        // against "13" is not up to date, and a non-numeric version makes parseInt throw.
        if (version == null || version.length() == 0)
            return true;
        else
            return current >= Integer.parseInt(version);
    }
}
