/*
 * Builds an HttpResult from a JSON object by copying its code, its data as a string and its msg.
 * Any non-object input yields an HttpResult with ResultCode.UNKOWN_ERROR's code and default
 * message and empty data.
 */
package com.jalsanor.network.converter;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.network.ResultCode;

import java.lang.reflect.Type;

public class HttpResultDeserializer implements JsonDeserializer<HttpResult> {

    @Override
    public HttpResult deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        HttpResult bean = new HttpResult();

        if (jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // code and msg are read without a null check, so the object is expected to contain
            // both keys.
            bean.setCode(jsonObject.get("code").getAsInt());
            JsonElement data = jsonObject.get("data");
            String str = "";
            // An absent or JSON-null data field becomes the empty string, so this path never sets
            // null data; for example, {"code":1,"msg":"m","data":null} gives data "".
            if (data != null && !data.equals(JsonNull.INSTANCE)) {
                str = jsonObject.get("data").getAsString();
            }
            bean.setData(str);
            // msg 为 JSON 对象时取其文本，否则取字符串值
            if (jsonObject.get("msg").isJsonObject()) {
                bean.setMsg(jsonObject.get("msg").toString());
            } else {
                bean.setMsg(jsonObject.get("msg").getAsString());
            }
        } else {
            bean.setCode(ResultCode.UNKOWN_ERROR.getCode());
            bean.setMsg(ResultCode.UNKOWN_ERROR.getDefaultMessage());
            bean.setData("");
        }

        return bean;
    }
}
