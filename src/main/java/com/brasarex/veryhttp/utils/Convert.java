/*
 * Serialises and parses JSON through one shared Gson instance, and pretty-prints JSON text by
 * reparsing it and rendering it with Chuck's JsonConvertor. The two formatJson overloads differ on
 * failure: the String version returns its input unchanged, while the Object version returns the
 * exception message.
 */
package com.brasarex.veryhttp.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * 数据转换工具类
 *
 */
public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Holder idiom: the Gson is created on the first create call and reused by every conversion.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    /**
     * 格式化json字符串
     *
     * @param json
     * @return String
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            // Invalid JSON throws here and falls through to the catch, which returns the input as
            // given.
            JsonElement el = parser.parse(json);
            JsonConvertor jsonConvertor = JsonConvertor.getInstance();
            return jsonConvertor.toJson(el);
        } catch (Exception e) {
            return json;
        }
    }

    public static <T> T fromJson(JsonReader reader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    /**
     * The Type overloads accept generic types, such as one from a Gson TypeToken, which a Class
     * argument cannot express.
     */
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }
    /**
     * json > model
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * 格式化字符串（自带格式化符：\n换行、\t缩进等）
     */
    public static String formatJson(Object o) {
        try {
            JsonParser parser = new JsonParser();  //创建JSON解析器
            // The object is first serialised with the shared Gson, so fields Gson skips, such as
            // transient ones, do not appear in the formatted text.
            JsonElement el = parser.parse(Convert.toJson(o));  //创建JsonElement对象
            JsonConvertor jsonConvertor = JsonConvertor.getInstance();
            return jsonConvertor.toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
