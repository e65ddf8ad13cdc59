// Stand-in for Chuck's JsonConvertor: a shared pretty-printing gson writer for JSON trees. It keeps
// null members and does not escape HTML characters, so the printed JSON holds what it was given.
package com.readystatesoftware.chuck.internal.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class JsonConvertor {

    private static final JsonConvertor INSTANCE = new JsonConvertor();

    private final Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();

    public static JsonConvertor getInstance() {
        return INSTANCE;
    }

    public String toJson(JsonElement element) {
        return gson.toJson(element);
    }
}
