/*
 * Holds a response's numeric code, message and raw data text, plus an entity of type T decoded
 * from that text on demand. setEntity(Class) decodes lazily and skips the work when an entity is
 * already present. isSuccess compares the code with ResultCode.SUCCESS.
 */
package com.jalsanor.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import com.jalsanor.network.NetworkManager;
import com.jalsanor.network.ResultCode;

import java.io.Serializable;

/**
 * 网络请求结果
 */
public class HttpResult<T> implements Serializable {

    private int code;
    private String msg;
    private String data;
    private T entity;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public T getEntity() {
        return entity;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True only when code equals the code of ResultCode.SUCCESS. A code left at its default of 0
     * matches only if that code is 0.
     */
    public boolean isSuccess(){
        return code == ResultCode.SUCCESS.getCode();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    // 将data解析为指定类型的实体，已解析过则不再解析
    public void setEntity(Class<T> clazz){
        if (entity != null) return;
        // Data that is "" or the literal text "null" leaves entity null instead of being handed to
        // a parser.
        if(!TextUtils.isEmpty(data) && !TextUtils.equals(data,"null")){
            try {
                // Prefers the parser that NetworkManager's converter factory exposes, and falls
                // back to a fresh Gson when that parser is null.
                if (NetworkManager.getConverterFactory().getParser() != null){
                    entity = NetworkManager.getConverterFactory().getParser().fromJson(data,clazz);
                }else{
                    entity = new Gson().fromJson(data,clazz);
                }
            } catch (JsonSyntaxException e){
                // The exception is printed and swallowed, so entity stays null and a later call
                // tries the decode again.
                e.printStackTrace();
            }
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    @NonNull
    public String toString() {
        return "HttpResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", entity=" + entity +
                '}';
    }
}
