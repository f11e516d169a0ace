/*
 * Abstract RxJava observer that parses each string response into the bean type a subclass binds to
 * D. It calls onSuccess when the bean reports success and onFaild otherwise. Each subscription is
 * tracked in an optional CompositeDisposable and removed from it again on completion or error.
 */
package com.zalvitor.net;

import com.alibaba.fastjson.JSON;
import com.zalvitor.mvp.base.BaseBean;
import com.zalvitor.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseObserver<D extends BaseBean> implements Observer<String> {

    private Disposable disposable;
    private CompositeDisposable compositeDisposable;

    public BaseObserver(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
        // Kept so that onComplete can remove this exact subscription from the shared container.
        disposable = d;
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(@io.reactivex.annotations.NonNull String s) {

        try {
            // Needs a direct subclass that fixes D, e.g. new BaseObserver<LoginBean>(cd){...}. If
            // the superclass is not parameterized, the cast throws and the catch branch runs.
            Type type = getClass().getGenericSuperclass();
            ParameterizedType pType = (ParameterizedType) type;
            Class<D> dataClazz = (Class<D>) pType.getActualTypeArguments()[0];
            D data = JSON.parseObject(s, dataClazz);
            if (data.isSuccess()) {
                onSuccess(data);
            } else {
                data.showErrorMsg();
                onFaild();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMsg("数据解析异常啦...");
            onFaild();
        }

    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        e.printStackTrace();
        ToastUtils.showMsg("网络似乎出现了一点小问题...");
        onFaild();
        // RxJava does not call onComplete after onError, so it is invoked here to remove the
        // disposable on failure too.
        onComplete();
    }

    /**
     * No-op hook that subclasses override to react to failures.
     */
    protected void onFaild() {

    }

    @Override
    public void onComplete() {
        if (compositeDisposable != null) {
            compositeDisposable.remove(disposable);
        }
    }

    protected abstract void onSuccess(D data) throws Exception;
}
