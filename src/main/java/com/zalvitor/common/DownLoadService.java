/*
 * Downloads the file named by the start intent's "url" extra into the folder from
 * FileUtils.getPublicApkPath(), then stops the service. Each start picks a file name from the URL
 * and asks RetrofitManager.downLoadFile for the body, passing no progress listener. The callback
 * copies the body to disk in 2048-byte chunks. Both the response path and the failure path end
 * with stopSelf(startId) for that start.
 */
package com.zalvitor.common;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalvitor.net.RetrofitManager;
import com.zalvitor.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 后台下载 extra "url" 指向的文件到 FileUtils.getPublicApkPath()，完成后停止
 */
public class DownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent and a missing or empty url are treated alike: there is nothing to fetch,
        // so this start is stopped at once.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The last path segment becomes the file name, without the query, so a path ending in
        // app.apk saves app.apk. A URL with no path gives null, and the fixed fallback name is
        // used.
        String name = Uri.parse(url).getLastPathSegment();
        final File targetFile = new File(FileUtils.getPublicApkPath(), TextUtils.isEmpty(name) ? "zalvitor.apk" : name);
        RetrofitManager.getInstance().downLoadFile(url, null, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // An unsuccessful status or a null body skips the copy, so no file is written.
                    // The finally block still stops the service.
                    if (response.isSuccessful() && response.body() != null) {
                        is = response.body().byteStream();
                        fos = new FileOutputStream(targetFile);
                        byte[] bys = new byte[2048];
                        int len;
                        while ((len = is.read(bys)) != -1) {
                            fos.write(bys, 0, len);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Removes the partly written file so a failed copy does not leave a truncated
                    // file behind.
                    targetFile.delete();
                } finally {
                    FileUtils.closeStream(is);
                    FileUtils.closeStream(fos);
                    // Runs on every outcome of the copy. stopSelf(startId) only stops the service
                    // if this is the latest start, so a newer download that is still running keeps
                    // it alive.
                    stopSelf(startId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                throwable.printStackTrace();
                stopSelf(startId);
            }
        });
        // The download runs asynchronously, so this returns before any bytes arrive.
        return START_NOT_STICKY;
    }
}
