// Stand-in for OkGo 3's PostRequest: collects form params and runs the POST through okhttp3. The
// callback's converter turns the body into T off the main thread; onSuccess or onError, then
// onFinish, run on the main thread. Network and converter exceptions reach onError.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest<T> {
    private final String url;
    private Object tag;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** A null value is left out, as OkGo does. */
    public PostRequest<T> params(String key, String value) {
        if (value != null) form.add(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (!raw.isSuccessful()) throw new IllegalStateException("HTTP " + raw.code() + " " + raw.message());
                    response = Response.success(callback.convertResponse(raw), raw);
                } catch (Throwable t) {
                    response = Response.error(raw, t);
                }
                deliver(callback, response);
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
