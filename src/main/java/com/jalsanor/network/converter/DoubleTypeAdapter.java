/*
 * Gson adapter for Double that writes values as JSON numbers and reads leniently: an empty string
 * or the text "null" becomes 0.0, and anything else becomes its numeric value.
 */
package com.jalsanor.network.converter;

import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class DoubleTypeAdapter implements JsonSerializer<Double>, JsonDeserializer<Double>   {
    public DoubleTypeAdapter() {
    }

    @Override
    public JsonElement serialize(Double aDouble, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(aDouble);
    }

    @Override
    public Double deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // getAsString can throw, for example on a JSON object; that exception is printed and
        // swallowed, and the element falls through to getAsDouble.
        try {
            if(jsonElement.getAsString().equals("")||jsonElement.getAsString().equals("null")){
                return 0d;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // "3.5" parses to 3.5; "abc" raises NumberFormatException, which is rethrown as
            // JsonSyntaxException so Gson reports a parse failure.
            return jsonElement.getAsDouble();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

}
