/*
 * Gson adapter for String that writes the literal text "null" as an empty JSON string and reads
 * any JSON primitive as its text.
 */
package com.jalsanor.network.converter;

import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class StringTypeAdapter implements JsonSerializer<String>, JsonDeserializer<String>  {
    public StringTypeAdapter() {
    }

    @Override
    public JsonElement serialize(String aString, Type type, JsonSerializationContext jsonSerializationContext) {
        // For example, "null" is written as "" while "abc" stays "abc"; the null check covers a
        // null argument the same way.
        if(aString!=null&&!aString.equals("null")){
            return new JsonPrimitive(aString);
        }else{
            return new JsonPrimitive("");
        }
    }

    @Override
    public String deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

        // Numbers and booleans come back as text, so 5 reads as "5" and true as "true"; a JSON
        // object or array makes getAsJsonPrimitive throw IllegalStateException.
        return jsonElement.getAsJsonPrimitive().getAsString();
    }

}
