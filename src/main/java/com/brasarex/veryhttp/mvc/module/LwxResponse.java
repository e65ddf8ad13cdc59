package com.brasarex.veryhttp.mvc.module;

/**
 * The envelope of every backend answer: code 0 means success, message is the text to show and
 * data the payload.
 */
public class LwxResponse<T> {

    public int code;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "LwxResponse{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
