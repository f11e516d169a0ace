package com.zalvitor.net.okhttp;

//自定义 ProgressListener，来监听上传或者下载的进度。

public interface ProgressListener {

    /**
     * Reports the bytes read so far, then the total; done is true on the last call.
     */
    void onProgress(long bytesRead, long totalBytes, boolean done);
}
