/*
 * Converts an OkHttp response into a value of type T for OkGo. convertResponse finds the target
 * type from a Class, a Type, or an anonymous subclass's type argument, then dispatches on the form
 * of that type. String, JSONObject and JSONArray targets take the whole body as text. Other
 * targets are read by Convert.fromJson through a Gson JsonReader.
 */
package com.brasarex.veryhttp.http.callback;

import com.google.gson.stream.JsonReader;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.SimpleResponse;
import com.brasarex.veryhttp.utils.Convert;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    /**
     * Given to a constructor, or filled once from the subclass's type argument and reused on later
     * calls.
     */
    private Type type;
    private Class<T> clazz;

    public JsonConvert(){}

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonConvert(Type type) {
        this.type = type;
    }



    /**
     * Returns null for a null class or a null body; the three text targets read body.string()
     * instead of the reader.
     */
    private T parseClass(Response response,Class<?> cls) throws Exception {
        if (cls == null) return null;
        ResponseBody body=response.body();
        if (body == null) return null;
        JsonReader jsonReader=new JsonReader(body.charStream());
        if (cls == String.class) return (T) body.string();
        if (cls == JSONObject.class) return (T) new JSONObject(body.string());
        if (cls == JSONArray.class) return (T) new JSONArray(body.string());
        T data=Convert.fromJson(jsonReader,cls);
        response.close();
        return data;
    }



    /**
     * Only the first type argument matters: LwxResponse<Void> is read as SimpleResponse and
     * returned through toLzyResponse, while any other LwxResponse<X> has its code checked.
     */
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body=response.body();
        if (body == null) return null;
        JsonReader jsonReader=new JsonReader(body.charStream());
        Type rawType = type.getRawType();
        Type infoType = type.getActualTypeArguments()[0];
        if (rawType != LwxResponse.class) {
            T data = Convert.fromJson(jsonReader, type);
            response.close();
            return data;
        } else {
            if (infoType == Void.class) {
                SimpleResponse simpleResponse=Convert.fromJson(jsonReader,SimpleResponse.class);
                response.close();
                return (T) simpleResponse.toLzyResponse();
            } else {
                LwxResponse lwxResponse = Convert.fromJson(jsonReader, type);
                response.close();
                int code=lwxResponse.code;
                // Code 0 returns the response; 1006 and 105 throw with fixed messages, and any
                // other code throws with the server's message field.
                if (code == 0) {
                    return (T) lwxResponse;
                } else if (code == 1006) {
                    throw new IllegalStateException("用户授权信息无效");
                } else if (code == 105) {
                    throw new IllegalStateException("用户收取信息已过期");
                } else {
                    throw new IllegalStateException(lwxResponse.message);
                }
            }
        }
    }



    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body=response.body();
        if (body == null) return null;
        JsonReader jsonReader=new JsonReader(body.charStream());
        T data=Convert.fromJson(jsonReader,type);
        response.close();
        return data;
    }



    @Override
    public T convertResponse(Response response) throws Throwable {
        // Without a Type or Class, T comes from the generic superclass, so the instance must be a
        // subclass that fixes T, e.g. new JsonConvert<Foo>(){}.
        if (type == null) {
            if (clazz != null) {
                return parseClass(response,clazz);
            }
            Type genType = getClass().getGenericSuperclass();
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }
        // Foo.class goes to parseClass, LwxResponse<Foo> to parseParameterizedType, and other Type
        // kinds to parseType.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class) type);
        } else {
            return parseType(response, type);
        }
    }




}
