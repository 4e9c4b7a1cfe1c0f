package com.jalsanor.network;

import android.util.Log;

import com.jalsanor.bean.HttpResult;

import d.a.C;
import d.a.I;
import d.a.a.b.b_2;
import d.a.j_2;
import d.a.r;

public class RxUtils {
    /**
     *  检查请求结果是否成功
     */
    public static I<HttpResult, HttpResult> checkSuccess() {

        return upstream -> upstream.p(result -> {
            if (!result.isSuccess()) {
                Log.d("Tiger","ObservableTransformer.result.getMsg():  "+ result.getMsg());
                throw new HttpStatus(result.getCode(),result.getMsg());
            }

            return C.h(result);
        });
    }

    /**
     *检查result 的返回码
     */
    public static <T> I<HttpResult<T>,HttpResult<T>> checkResultCode() {
        return upstream -> upstream.p(result -> {
            if(result.getCode()!=ResultCode.SUCCESS.getCode()){
                throw new HttpStatus(result.getCode(),result.getMsg());
            }
            return C.h(result);
        });
    }
    /**
     *  Completable  的线程变换
     */
    public static j_2 ioToMainCompletable() {
        return upstream -> upstream.b(d.a.m.b_2.b())
                .a(b_2.a());
    }

    /**
     * Transformer to apply Schedulers to Maybe
     * and stay on UI thread, no matter where we are
     */
    public static <T> r<T, T> ioToMainMaybe() {

        return upstream -> upstream.c(d.a.m.b_2.b())
                .a(b_2.a());
    }


    /**
     *  Single  的线程变换
     */
    public static <T> d.a.T<T, T> ioToMainSingle() {
        return upstream -> upstream.b(d.a.m.b_2.b())
                .a(b_2.a());
    }

    /**
     * 网络请求 并且在IO线程里面执行
     */
    public static <T> I<T, T> ioToMainObservable() {
        return upstream -> upstream.c(d.a.m.b_2.b())
                .a(b_2.a());
    }
}
