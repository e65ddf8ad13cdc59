// Stand-in for OkGo 3's Callback: the life of one request, seen from the caller.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public interface Callback<T> extends Converter<T> {
    /** Before the request is sent, on the calling thread. */
    void onStart(PostRequest<T> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** After onSuccess or onError. */
    void onFinish();
}
