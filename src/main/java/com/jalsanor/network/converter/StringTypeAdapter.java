package com.jalsanor.network.converter;

import b.g.c.A;
import b.g.c.C;
import b.g.c.D;
import b.g.c.E;
import b.g.c.u;
import b.g.c.v;
import b.g.c.w;

import java.lang.reflect.Type;

public class StringTypeAdapter implements E<String>, v<String>  {
    public StringTypeAdapter() {
    }

    @Override
    public w a(String aString, Type type, D jsonSerializationContext) {
        if(aString!=null&&!aString.equals("null")){
            return new C(aString);
        }else{
            return new C("");
        }
    }

    @Override
    public String a(w jsonElement, Type type, u jsonDeserializationContext) throws A {

        return jsonElement.m().q();
    }

}
