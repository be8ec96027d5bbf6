package com.belronor.base.mvp;

import com.belronor.App;
import com.belronor.R;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one request. The view's loading dialog is shown when the request starts and closed
 * when it ends or fails. Every answer goes to onSuccess, whatever its result code; a request that
 * fails (no connection, timeout, HTTP error, unreadable answer) goes to onError with a message.
 * The view is kept in a private field named "view": subclasses written inside a presenter use the
 * presenter's own baseView.
 */
public abstract class BaseObserver<T extends BaseModel> extends DisposableObserver<T> {
    private BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T o) {
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.hideLoading();
        }
        onError(App.getContext().getString(R.string.wangluoyichang));
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
