/*
 * Reusable RxJava 2 transformers. Two of them turn an HttpResult whose code is not a success into
 * an error. Four move subscription work onto the IO scheduler and deliver results on the Android
 * main thread.
 */
package com.jalsanor.network;

import android.util.Log;

import com.jalsanor.bean.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableTransformer;
import io.reactivex.MaybeTransformer;

public class RxUtils {
    /**
     *  检查请求结果是否成功
     */
    public static ObservableTransformer<HttpResult, HttpResult> checkSuccess() {

        // Throwing inside the flatMap mapper makes RxJava end the stream with onError carrying the
        // HttpStatus, so later operators get no item; successful results pass through unchanged.
        return upstream -> upstream.flatMap(result -> {
            if (!result.isSuccess()) {
                Log.d("Tiger","ObservableTransformer.result.getMsg():  "+ result.getMsg());
                throw new HttpStatus(result.getCode(),result.getMsg());
            }

            return Observable.just(result);
        });
    }

    /**
     *检查result 的返回码
     */
    public static <T> ObservableTransformer<HttpResult<T>,HttpResult<T>> checkResultCode() {
        return upstream -> upstream.flatMap(result -> {
            // Unlike checkSuccess, this compares the code directly with ResultCode.SUCCESS and
            // keeps the generic data type, so callers need no cast.
            if(result.getCode()!=ResultCode.SUCCESS.getCode()){
                throw new HttpStatus(result.getCode(),result.getMsg());
            }
            return Observable.just(result);
        });
    }
    /**
     *  Completable  的线程变换
     */
    public static CompletableTransformer ioToMainCompletable() {
        // subscribeOn sets the scheduler for upstream work wherever it sits in the chain, while
        // observeOn moves only the steps after it to the main thread.
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Transformer to apply Schedulers to Maybe
     * and stay on UI thread, no matter where we are
     */
    public static <T> MaybeTransformer<T, T> ioToMainMaybe() {

        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     *  Single  的线程变换
     */
    public static <T> io.reactivex.SingleTransformer<T, T> ioToMainSingle() {
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 网络请求 并且在IO线程里面执行
     */
    public static <T> ObservableTransformer<T, T> ioToMainObservable() {
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
