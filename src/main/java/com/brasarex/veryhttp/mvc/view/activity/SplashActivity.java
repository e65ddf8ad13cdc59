/*
 * Decides where the app starts. On a first run it opens the guide; with a stored user_id it logs
 * in silently with the stored phone and pwdMD5; otherwise it opens the login screen. A successful
 * login stores the returned profile values in preferences, sets the push alias, and opens
 * MainActivity, passing on the mineMsgPage and orderPage bundles if present. A failed login falls
 * back to the login screen, and every path finishes this activity. No layout is set.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.LoginModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.receiver.MyJpush;
import com.brasarex.veryhttp.utils.DeviceUtils;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Built only when the silent login succeeds.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to true, so a fresh install with no stored flag goes to the guide; nothing here
        // sets the flag.
        boolean isFirstGuide = (boolean) PrefUtils.get(BaseApp.context, "isfirstguide", true);
        String userId = (String) PrefUtils.get(BaseApp.context, "user_id", "");

        if (isFirstGuide) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            finish();
        } else {
            // An empty user_id means no earlier login is stored, so the login screen opens
            // directly.
            if (!"".equals(userId)) {
                String phone = (String) PrefUtils.get(BaseApp.context, "phone", "");
                String pwdMD5 = (String) PrefUtils.get(BaseApp.context, "pwdMD5", "");
                getLogin(phone, pwdMD5);
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }

    }

    private void getLogin(String phone, String pwdMD5) {

        LogUtils.getLogUtils().showLogInFo("\u91cd\u65b0\u767b\u5f55\u4e86\uff08\u9759\u9ed8\u767b\u9646\uff09");
        OkGo.<LwxResponse<LoginModel>>post(Urls.IS_LOGIN)
                .tag(this)
                .params("phone", phone)
                .params("psw", pwdMD5)
                .params("device_id", DeviceUtils.getUniqueId(SplashActivity.this))
                .params("phone_type", 1)
                .execute(new DialogCallback<LwxResponse<LoginModel>>(SplashActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<LoginModel>> response) {
                        super.onError(response);
                       // On failure the stored preferences are left as they are, and the user goes
                       // to the login screen.
                       startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();

                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<LoginModel>> response) {

                        LoginModel loginModel = response.body().data;
                        // These values replace the ones from the earlier login; "user_id" is the
                        // key MineMsgActivity reads for its requests.
                        PrefUtils.saveUser(SplashActivity.this, loginModel.getUsername());
                        PrefUtils.put(BaseApp.context, "user_id", loginModel.getUser_id());
                        PrefUtils.put(BaseApp.context, "dept_id", loginModel.getDept_id());
                        PrefUtils.put(BaseApp.context, "realname", loginModel.getRealname());
                        PrefUtils.put(BaseApp.context, "userphone", loginModel.getUsername());
                        PrefUtils.put(BaseApp.context, "ManagerCode", loginModel.getIs_guanli());
                        PrefUtils.put(BaseApp.context, "page_Code", loginModel.getPage());
                        PrefUtils.put(BaseApp.context, "zuche_id", loginModel.getZuche_id());
                        PrefUtils.put(BaseApp.context, "record_id", loginModel.getRecord_id());
                        PrefUtils.put(BaseApp.context, "order_id", loginModel.getOrder_id());
                        new MyJpush().pushAlias(SplashActivity.this,loginModel.getTag_push());
                        intent = new Intent(SplashActivity.this, MainActivity.class);
                        // Bundles under these two keys are passed to MainActivity unchanged; a key
                        // that is missing is skipped.
                        if (getIntent().getBundleExtra(Urls.mineMsgPage) != null) {
                            intent.putExtra(Urls.mineMsgPage,getIntent().getBundleExtra(Urls.mineMsgPage));
                        }
                        if (getIntent().getBundleExtra(Urls.orderPage) != null) {
                            intent.putExtra(Urls.orderPage,getIntent().getBundleExtra(Urls.orderPage));
                        }
                        startActivity(intent);
                        finish();

                    }
                });
    }
}
