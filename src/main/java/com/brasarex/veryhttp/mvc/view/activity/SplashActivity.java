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
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isFirstGuide = (boolean) PrefUtils.get(BaseApp.context, "isfirstguide", true);
        String userId = (String) PrefUtils.get(BaseApp.context, "user_id", "");

        if (isFirstGuide) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            finish();
        } else {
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
        String url = Urls.IS_LOGIN;
        OkGo.<LwxResponse<LoginModel>>post(url)
                .tag(this)
                .params("phone", phone)
                .params("psw", pwdMD5)
                .params("device_id", DeviceUtils.getUniqueId(SplashActivity.this))
                .params("phone_type", 1)
                .execute(new DialogCallback<LwxResponse<LoginModel>>(SplashActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<LoginModel>> response) {
                        super.onError(response);
                       startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        finish();

                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<LoginModel>> response) {

                        LoginModel loginModel = response.body().data;
                        String user = loginModel.getUsername();
                        PrefUtils.saveUser(SplashActivity.this, user);
                        String user_id = loginModel.getUser_id();
                        int dept_id = loginModel.getDept_id();
                        int ManagerCode = loginModel.getIs_guanli();
                        int page_Code = loginModel.getPage();
                        int zuche_id = loginModel.getZuche_id();
                        int record_id = loginModel.getRecord_id();
                        int order_id = loginModel.getOrder_id();
                        PrefUtils.put(BaseApp.context, "user_id", user_id);
                        PrefUtils.put(BaseApp.context, "dept_id", dept_id);
                        PrefUtils.put(BaseApp.context, "realname", loginModel.getRealname());
                        PrefUtils.put(BaseApp.context, "userphone", loginModel.getUsername());
                        PrefUtils.put(BaseApp.context, "ManagerCode", ManagerCode);
                        PrefUtils.put(BaseApp.context, "page_Code", page_Code);
                        PrefUtils.put(BaseApp.context, "zuche_id", zuche_id);
                        PrefUtils.put(BaseApp.context, "record_id", record_id);
                        PrefUtils.put(BaseApp.context, "order_id", order_id);
                        new MyJpush().pushAlias(SplashActivity.this,loginModel.getTag_push());
                        intent = new Intent(SplashActivity.this, MainActivity.class);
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
