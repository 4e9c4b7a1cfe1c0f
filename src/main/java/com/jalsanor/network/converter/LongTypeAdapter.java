package com.jalsanor.network.converter;

import b.g.c.A;
import b.g.c.C;
import b.g.c.D;
import b.g.c.E;
import b.g.c.G;
import b.g.c.u;
import b.g.c.v;
import b.g.c.w;

import java.lang.reflect.Type;

public class LongTypeAdapter implements E<Long>, v<Long>  {
    public LongTypeAdapter() {
    }

    @Override
    public w a(Long aLong, Type type, D jsonSerializationContext) {
        return new C(aLong);
    }

    @Override
    public Long a(w jsonElement, Type type, u jsonDeserializationContext) throws A {
        try {
            if(jsonElement.q().equals("")||jsonElement.q().equals("null")){
                return 0L;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            return jsonElement.n();
        } catch (NumberFormatException e) {
            throw new G(e);
        }
    }

}
