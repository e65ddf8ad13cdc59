/*
 * Reads only an answer's code and message and turns them into a LwxResponse<Void>.
 */
package com.brasarex.veryhttp.mvc.module;

/**
 * An envelope without data, read for LwxResponse<Void>.
 */
public class SimpleResponse {

    public int code;
    public String message;

    /**
     * data stays null, since Void has no instances.
     */
    public LwxResponse<Void> toLzyResponse() {
        LwxResponse<Void> lwxResponse = new LwxResponse<>();
        lwxResponse.code = code;
        lwxResponse.message = message;
        return lwxResponse;
    }
}
