package com.jalsanor.network.converter;

import b.g.c.A;
import b.g.c.u;
import b.g.c.v;
import b.g.c.w;
import b.g.c.y;
import b.g.c.z;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.network.ResultCode;

import java.lang.reflect.Type;

public class HttpResultDeserializer implements v<HttpResult> {

    @Override
    public HttpResult a(w jsonElement, Type type, u jsonDeserializationContext) throws A {
        HttpResult bean = new HttpResult();

        if (jsonElement.t()) {
            z jsonObject = jsonElement.l();
            bean.setCode(jsonObject.a("code").i());
            w data = jsonObject.a("data");
            String str = "";
            if (data != null && !data.equals(y.a)) {
                str = jsonObject.a("data").q();
            }
            bean.setData(str);
            // msg 为 JSON 对象时取其文本，否则取字符串值
            if (jsonObject.a("msg").t()) {
                bean.setMsg(jsonObject.a("msg").toString());
            } else {
                bean.setMsg(jsonObject.a("msg").q());
            }
            bean.setMsg(jsonObject.a("msg").toString());
        } else {
            bean.setCode(ResultCode.UNKOWN_ERROR.getCode());
            bean.setMsg(ResultCode.UNKOWN_ERROR.getDefaultMessage());
            bean.setData("");
        }

        return bean;
    }
}
