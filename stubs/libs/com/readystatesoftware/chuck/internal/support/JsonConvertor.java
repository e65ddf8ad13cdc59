// Stand-in for Chuck's JsonConvertor (com.readystatesoftware.chuck), whose served versions return a
// Gson from getInstance(): one shared pretty-printing converter, through gson.
package com.readystatesoftware.chuck.internal.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class JsonConvertor {
    private static final JsonConvertor INSTANCE = new JsonConvertor();

    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public static JsonConvertor getInstance() {
        return INSTANCE;
    }

    public String toJson(JsonElement element) {
        return gson.toJson(element);
    }
}
