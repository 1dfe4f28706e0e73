/*
 * Compares the server's version code with the installed one and, when the server's is higher,
 * offers, downloads and installs a replacement package. checkForUpdate shows the update dialog
 * with this object as its ConfirmListener. onConfirm then starts the download into the path built
 * from apkFileName, and the success callback runs installApk on that same path, so the two must
 * stay in step. A progress dialog tracks the transfer, and the file goes to the system installer
 * only if its package name and signing certificates match the running app.
 */
package com.lantalor.metalsrecycling.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.common.log.Logger;
import com.lantalor.metalsrecycling.R;
import com.lantalor.metalsrecycling.api.model.UpdateInfo;
import com.lantalor.metalsrecycling.api.request.UserApi;
import com.lantalor.metalsrecycling.utils.DialogUtils;
import com.lantalor.metalsrecycling.utils.PriceFormatter;
import com.lantalor.metalsrecycling.utils.StorageUtils;
import com.lantalor.metalsrecycling.utils.dialog.BaseDialog;
import com.lantalor.metalsrecycling.utils.dialog.listener.ConfirmListener;

import java.io.File;
import java.util.Arrays;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateChecker implements ConfirmListener {


    private Context         context        = null;
    private AlertDialog.Builder builder;
    private String          updateMessage  = "有最新的软件包哦，亲快下载吧~";
    private String          apkUrl         = "";
    private String          apkFileName    = "1.1";
    private AlertDialog     downloadDialog = null;
    private TextView        sizeText;
    private ProgressBar     progressBar;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * 检查软件是否有更新版本
     */
    public void checkForUpdate() {
        // parseInt throws NumberFormatException if the version code is null or not a plain
        // integer, and nothing here catches it.
        UpdateInfo updateInfo = UserApi.getUpdateInfo();
        int versionCode = Integer.parseInt(updateInfo.getVersionCode());
        // 获取当前软件版本
        int versionCodeLocal = getCurrentVersionCode();
        // getCurrentVersionCode returns -1 when the lookup fails, so any remote code of 0 or more
        // then prompts. For example, remote 12 against installed 11 prompts, while 11 against 11
        // does not.
        if (versionCode > versionCodeLocal) {
            // A null URL keeps the current apkUrl, which starts as the empty string.
            if (updateInfo.getApkUrl() != null) {
                apkUrl = updateInfo.getApkUrl();
            }
            promptUpdate();
        }
    }

    private int getCurrentVersionCode() {
        int versionCode = -1;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode; // 版本定义

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    private void promptUpdate() {
        DialogUtils.showUpdateDialog(context, this);
    }


    /**
     * 后台从服务器下载新版app
     */
    private void downloadApk(String url, String target) {
        Logger.log("test", "path =  " + target);
        builder = new AlertDialog.Builder(context);
        downloadDialog = builder.create();
        View progressLayout = View.inflate(context, R.layout.download_dialog_layout, null);
        downloadDialog.setView(progressLayout, 0, 0, 0, 0);
        sizeText = (TextView) progressLayout.findViewById(R.id.tv_cursize);
        progressBar = (ProgressBar) progressLayout.findViewById(R.id.download_pb);
        downloadDialog.show();

        RequestParams requestParams = new RequestParams(url);
        requestParams.setSaveFilePath(target);
        // The response is written straight to target, the same path installApk later reads.
        x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // show is called on every progress tick, so the dialog comes back if it was hidden
                // during the download.
                downloadDialog.show();
                // A zero or negative total means the size is unknown; the bar and the text are
                // then left as they are.
                if (total <= 0) {
                    return;
                }
                progressBar.setMax((int) total);
                progressBar.setProgress((int) current);

                // For example, total 2,000,000 and current 500,000 give 0.25, and the text becomes
                // PriceFormatter.format(25.0) followed by a percent sign.
                Float b = (float) current / total;
                sizeText.setText(PriceFormatter.format(b * 100) + "%");
            }

            @Override
            public void onSuccess(File result) {
                Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                downloadDialog.dismiss();
                // Installation starts only after a successful download; onError just reports the
                // failure and closes the dialog.
                installApk();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                Toast.makeText(context, "下载失败，请检查网络和SD卡", Toast.LENGTH_SHORT).show();
                downloadDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void installApk() {
        File apkFile = new File(StorageUtils.getDownloadPath(apkFileName));
        // A missing file makes this return without any message.
        if (!apkFile.exists()) {
            return;
        }
        // A package that fails the check is deleted and reported with the same text as a failed
        // download.
        if (!isSignedLikeThisApp(apkFile)) {
            apkFile.delete();
            Toast.makeText(context, "下载失败，请检查网络和SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context may not be an Activity, and Android requires this
        // flag to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo archive = manager.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            // Rejects an archive that could not be parsed, one with no signatures, or one whose
            // package name differs from this app's, before the installed signatures are read.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = manager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element, so both the
            // count and the order must match.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onConfirm(BaseDialog dialog, String cause) {
        // The confirm dialog closes before the download's progress dialog opens.
        dialog.dismiss();
        downloadApk(apkUrl, StorageUtils.getDownloadPath(apkFileName));
    }
}
