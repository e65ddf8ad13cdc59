package com.brasarex.veryhttp.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.view.Window;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Shows a loading dialog on the activity while the request runs and turns the body into T, the
 * type argument of the anonymous subclass (for example LwxResponse<LoginModel>). Its own fields
 * and helpers are private, so that the callers' unqualified calls reach their enclosing screens.
 */
public abstract class DialogCallback<T> extends AbsCallback<T> {

    private final Activity activity;
    private ProgressDialog dialog;

    public DialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(PostRequest<T> request) {
        if (activity.isFinishing()) return;
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
        dialog.show();
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }

    /**
     * May run twice (some callers also call it from onError). The window of a destroyed activity is
     * already gone, so its dialog is only dropped.
     */
    @Override
    public void onFinish() {
        boolean destroyed = Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
        if (dialog != null && dialog.isShowing() && !destroyed) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
