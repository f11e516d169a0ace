/*
 * Asks the server whether a newer build exists and, when told so, pushes the user through
 * downloading and installing the new APK. checkApp posts the current version name. A reply with
 * flag false and a non-empty path opens a dialog whose button either starts downLoadForce or
 * requests storage permission. downLoadForce streams the file to disk behind a progress dialog.
 * matchesInstalledApp then compares the file's package name and signatures with the running app,
 * and only on a match does installAPK hand the file to the system installer through parUri.
 */
package com.zalvitor.common;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalvitor.BuildConfig;
import com.zalvitor.mvp.base.BaseTask;
import com.zalvitor.net.BaseObserver;
import com.zalvitor.net.RetrofitManager;
import com.zalvitor.net.okhttp.ProgressListener;
import com.zalvitor.utils.AppUtils;
import com.zalvitor.utils.FileUtils;
import com.zalvitor.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckAppUpdate {

    /**
     * Used for dialogs, permission checks and starting activities; the update dialog casts it to
     * Activity, so checkApp needs an Activity context.
     */
    Context mContext;

    public CheckAppUpdate(Context context) {
        this.mContext = context;
    }

    public void checkApp() {

        BaseTask checkAppTask = new BaseTask() {
        };
        JSONObject param = new JSONObject();
        param.put("versionNo", AppUtils.getAppVersionName(mContext));

        RetrofitManager.getInstance().post(Constant.CHECK_APP_URL, checkAppTask.format(param), new BaseObserver<CheckAppUpdateBean>(null) {
            @Override
            protected void onSuccess(CheckAppUpdateBean checkAppUpdateBean) throws Exception {

                // The outer bean only wraps the payload; a missing data object means there is no
                // update information, so nothing is shown.
                final CheckAppUpdateBean data = checkAppUpdateBean.data;
                if (data == null) {
                    return;
                }

                // flag false together with a non-empty download path is the only reply that
                // prompts the user; anything else leaves the app untouched.
                if (!data.flag && !TextUtils.isEmpty(data.path)) {

                    // Both setCancelable calls keep the dialog open on back or outside taps, and
                    // there is no negative button, so updating is the only choice.
                    new AlertDialog.Builder(mContext)
                            .setTitle("发现新版本")
                            .setMessage(data.result)
                            .setCancelable(false)
                            .setPositiveButton("立刻更新", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    PermissionUtils utils = new PermissionUtils();
                                    // Writing the APK to public storage needs
                                    // WRITE_EXTERNAL_STORAGE; without it the permission is
                                    // requested and no download starts on this click.
                                    if (utils.checkPermissionEnable((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        downLoadForce(data.path);
                                    } else {
                                        utils.grantedPermission((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 116);
                                    }
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        });
    }

    /**
     * Downloads the given address behind a horizontal, non-cancelable progress dialog; the
     * callbacks dismiss it when the download fails or the file is rejected.
     */
    private void downLoadForce(String download) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("下载中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        RetrofitManager.getInstance().downLoadFile(download, new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // Converts bytes to a percentage: with progress 512 and total 2048, p is 20.48 and
                // scale is 25, so the bar shows 25.
                float p = total / 100f;
                float scale = progress / p;
                progressDialog.setProgress((int) scale);
            }
        }, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                FileOutputStream fos = null;
                InputStream is = null;
                File targetFile = null;
                try {
                    // The file name is fixed, so each download overwrites the previous one in the
                    // public APK folder.
                    targetFile = new File(FileUtils.getPublicApkPath(), "zalvitor.apk");
                    is = response.body().byteStream();
                    fos = new FileOutputStream(targetFile);
                    // Copies the body in 2048-byte chunks until read returns -1 at the end of the
                    // stream.
                    byte[] bys = new byte[2048];
                    int len = 0;
                    while ((len = is.read(bys)) != -1) {
                        fos.write(bys, 0, len);
                        fos.flush();
                    }
                    // Only an archive with this app's package name and matching signatures is
                    // installed; any other file is deleted from disk.
                    if (matchesInstalledApp(targetFile)) {
                        installAPK(targetFile);
                    } else {
                        targetFile.delete();
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                } finally {
                    // Closing happens in finally, so both streams are released on success, on
                    // rejection and after exceptions alike.
                    FileUtils.closeStream(is);
                    FileUtils.closeStream(fos);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                progressDialog.dismiss();
            }
        });

        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Passes the address to DownLoadService as the "url" extra and returns at once, leaving the
     * download to that service.
     */
    public void download(String url) {
        Intent intent = new Intent(mContext, DownLoadService.class);
        intent.putExtra("url", url);
        mContext.startService(intent);
    }

    /**
     * True only when the archive parses, declares the running app's package name and carries a
     * non-empty signature array equal to the installed app's.
     */
    private boolean matchesInstalledApp(File apk) {
        PackageManager pm = mContext.getPackageManager();
        // Returns null when the file is not a readable package, which the next check treats as a
        // mismatch.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signatures element by element and in order, so a
            // different count or any differing certificate fails.
            return installed.signatures != null && archive.signatures != null
                    && archive.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Raised if the running package cannot be looked up; this is treated as a mismatch.
            return false;
        }
    }

    private void installAPK(File file) {
        // NEW_TASK lets the installer start even when mContext is not an Activity; the read grant
        // lets it open a FileProvider content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(parUri(file), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    private Uri parUri(File cameraFile) {
        Uri imageUri = null;
        String authority = BuildConfig.APPLICATION_ID + ".provider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mContext, authority, cameraFile);
        } else {
            imageUri = Uri.fromFile(cameraFile);
        }
        return imageUri;
    }
}
