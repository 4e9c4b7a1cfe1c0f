/*
 * Gson adapter for Integer and int that writes a JSON number and reads leniently, turning "" and
 * "null" into 0.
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

public class IntegerTypeAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {
    public IntegerTypeAdapter() {
    }

    @Override
    public JsonElement serialize(Integer integer, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(integer);
    }

    @Override
    public Integer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // If getAsString itself throws, for example on a JSON object, the exception is only
            // printed and the element is still tried as an int.
            if(jsonElement.getAsString().equals("")||jsonElement.getAsString().equals("null")){
                return 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // getAsInt also parses string primitives, so "42" and 42 both give 42; "x" raises
            // NumberFormatException, which is wrapped as JsonSyntaxException.
            return jsonElement.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

}
