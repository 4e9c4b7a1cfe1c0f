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

public class IntegerTypeAdapter implements E<Integer>, v<Integer> {
    public IntegerTypeAdapter() {
    }

    @Override
    public w a(Integer integer, Type type, D jsonSerializationContext) {
        return new C(integer);
    }

    @Override
    public Integer a(w jsonElement, Type type, u jsonDeserializationContext) throws A {
        try {
            if(jsonElement.q().equals("")||jsonElement.q().equals("null")){
                return 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            return jsonElement.i();
        } catch (NumberFormatException e) {
            throw new G(e);
        }
    }

}
