/*
 * RxJava observer that converts any error into an HttpStatus and passes it to onHttpError;
 * onComplete does nothing.
 */
package com.jalsanor.network;

import io.reactivex.Observer;

public abstract class HttpStatusObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        onHttpError(HttpStatus.fromThrowable(e));
    }

    @Override
    public void onComplete() {

    }

    public abstract void onHttpError(HttpStatus status);
}
