/*
 * Finds or creates the download folder for update packages, and closes streams without throwing.
 */
package com.zalvitor.utils;

import android.os.Environment;

import com.zalvitor.mvp.base.BaseApplication;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * 更新包的下载目录：外部文件目录下的 Download，无外部存储时用内部文件目录下的 Download
     */
    public static File getPublicApkPath() {
        BaseApplication app = BaseApplication.getInstance();
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // internal fallback.
        if (dir == null) {
            dir = new File(app.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Close failures are only printed, so this can be called from finally blocks; a
                // null argument is ignored.
                e.printStackTrace();
            }
        }
    }
}
