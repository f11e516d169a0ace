package com.zalvitor.net.okhttp;

//自定义 ProgressListener，来监听上传或者下载的进度。

public interface ProgressListener {

    /**
     * Reports the remaining byte count, not bytes done; done is true on the last call.
     */
    void onProgress(long totalBytes, long remainingBytes, boolean done);
}
