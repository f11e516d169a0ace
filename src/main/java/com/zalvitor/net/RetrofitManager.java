/*
 * Process-wide network helper built around one OkHttpClient and one Retrofit instance. post sends
 * form fields through ApiServer and returns the String result to an RxJava observer on the main
 * thread. downLoadFile derives a client whose network interceptor wraps each response body in
 * ProgressResponseBody. As the caller reads that body, the byte counts are posted to a
 * ProgressListener on the main looper. mMainHandler is shared by the Retrofit callback executor
 * and the progress reports.
 */
package com.zalvitor.net;

import android.os.Handler;
import android.os.Looper;

import com.zalvitor.common.Constant;
import com.zalvitor.net.okhttp.ProgressListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile RetrofitManager mInstance;
    /**
     * Posts to the main looper. Both the Retrofit callbacks and the progress reports use it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The base client. downLoadFile derives its client from this one with newBuilder, which shares
     * OkHttp's connection pool and dispatcher.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    private final Retrofit mRetrofit;

    private RetrofitManager() {
        // The scalars converter lets ApiServer methods return plain String bodies, and the RxJava2
        // adapter lets them return Observables.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(mClient)
                // Callbacks (the download) run on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mMainHandler.post(command);
                    }
                })
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from creating two instances.
        if (mInstance == null) {
            synchronized (RetrofitManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitManager();
                }
            }
        }
        return mInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * 表单提交，结果在主线程返回
     */
    public void post(String url, HashMap<String, String> params, Observer<String> observer) {
        // ApiServer is bound on every call. The request runs on the io scheduler and the result
        // arrives on the main thread.
        mRetrofit.create(ApiServer.class).post(url, params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 下载文件；listener 在主线程收到已读字节数、总字节数和是否完成，可为 null
     */
    public void downLoadFile(String url, final ProgressListener listener, Callback<ResponseBody> callback) {
        // A network interceptor sees the raw response as it comes off the network, so the progress
        // counts follow the bytes actually transferred.
        OkHttpClient client = mClient.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        // Every response through this client gets the wrapper, so progress is
                        // counted only while the callback reads the body.
                        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
                    }
                })
                .build();
        // The derived Retrofit keeps the base URL, converters and adapters but uses the progress
        // client. enqueue returns at once, and the result arrives through the callback.
        mRetrofit.newBuilder().client(client).build().create(ApiServer.class).downloadFile(url).enqueue(callback);
    }

    /**
     * An inner class, not static, so report can reach mMainHandler.
     */
    private class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * Created on the first source() call and then reused, so bytesRead keeps adding up across
         * reads.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long bytesRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        // read is the number of bytes copied, or -1 at the end. Example: a
                        // 5096-byte body read as 2048, 2048 and 1000 reports 2048, 4096 and 5096
                        // with done false, then a final 5096 with done true.
                        long read = super.read(sink, byteCount);
                        bytesRead += read == -1 ? 0 : read;
                        // contentLength() can be -1 when the server sends no length, and the
                        // listener then gets that -1 as the total.
                        report(bytesRead, contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }

        private void report(final long bytesRead, final long total, final boolean done) {
            // With no listener, as in DownLoadService, no report is posted.
            if (listener == null) {
                return;
            }
            // Each chunk posts one report, so the listener runs on the main thread in read order.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(bytesRead, total, done);
                }
            });
        }
    }
}
