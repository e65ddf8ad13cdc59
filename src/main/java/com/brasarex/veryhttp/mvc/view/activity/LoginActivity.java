/*
 * Login screen. initData wires the login button to check the phone and password fields and then
 * post the trimmed phone, the encodeToMD5 result for the password and a device id to Urls.IS_LOGIN
 * through OkGo. On success the entered phone and hash and several LoginModel fields are written to
 * preferences, a push alias is set, and MainActivity is started before this screen finishes. On
 * error the exception message is shown as a toast. initActionBar fills the phone field's
 * suggestions from PrefUtils.getUsers. The forgot-password and register links open their own
 * screens.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.LoginModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.mvc.view.activity.pwdManager.ForgetPwdActivity;
import com.brasarex.veryhttp.receiver.MyJpush;
import com.brasarex.veryhttp.utils.DeviceUtils;
import com.brasarex.veryhttp.utils.EmptyUtils;
import com.brasarex.veryhttp.utils.LogUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashSet;

public class LoginActivity extends BaseAppCompatActivity {


    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ed_user)
    AutoCompleteTextView edUser;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ed_lock_pwd)
    EditText edLockPwd;
    @BindView(R.id.tv_resigter)
    TextView tvRegister;


    @Override
    protected void initData() {

        // The phone is trimmed before the check, so input made only of spaces counts as empty; the
        // password check comes from EmptyUtils. Either failure shows a toast and returns before
        // any request is made.
        btnLogin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(edUser.getText().toString().trim())) {
                showToast(getString(R.string.please_edit_phone));
                return;
            } else if (EmptyUtils.checkEditTextEmtity(edLockPwd)) {
                showToast(getString(R.string.please_edit_pwd));
                return;
            }
            // Only the encodeToMD5 result is passed on, never the raw password text, and the phone
            // sent is the trimmed text.
            getLogin(edUser.getText().toString().trim(), encodeToMD5(EmptyUtils.getEditTextEmtity(edLockPwd)));
        });

        // replaced by the listener set right below
        tvForgetPwd.setOnClickListener(v -> {
        });

        tvForgetPwd.setOnClickListener(v -> startActivity(LoginActivity.this, ForgetPwdActivity.class));
        tvRegister.setOnClickListener(v -> startActivity(LoginActivity.this, RegisterActivity.class));
    }


    /**
     * Sends phone, psw, device_id and phone_type (fixed at 1) as form parameters. tag(this) links
     * the request to this activity, so OkGo can cancel it by that tag. The body is parsed as
     * LwxResponse<LoginModel> for DialogCallback.
     */
    private void getLogin(final String phone, final String pwdMD5) {
        OkGo.<LwxResponse<LoginModel>>post(Urls.IS_LOGIN)
                .tag(this)
                .params("phone", phone)
                .params("psw", pwdMD5)
                .params("device_id", DeviceUtils.getUniqueId(this))
                .params("phone_type", 1)
                .execute(new DialogCallback<LwxResponse<LoginModel>>(this) {
                    @Override
                    public void onError(Response<LwxResponse<LoginModel>> response) {
                        // Runs DialogCallback's onError and then its onFinish before logging, then
                        // shows the exception's message to the user.
                        super.onError(response);
                        super.onFinish();
                        LogUtils.getLogUtils().showLogInFo("登录失败回调：" + response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<LoginModel>> response) {
                        // Expects body().data to be present, because every following line reads
                        // from model.
                        LoginModel model = response.body().data;
                        // The username goes through PrefUtils.saveUser. The rest are stored under
                        // fixed string keys, so anything reading them back must use the same
                        // spelling; for example, ManagerCode holds getIs_guanli() and page_Code
                        // holds getPage().
                        PrefUtils.saveUser(LoginActivity.this, model.getUsername());
                        PrefUtils.put(BaseApp.context, "phone", phone);
                        PrefUtils.put(BaseApp.context, "pwdMD5", pwdMD5);
                        PrefUtils.put(BaseApp.context, "realname", model.getRealname());
                        PrefUtils.put(BaseApp.context, "userphone", model.getUsername());
                        PrefUtils.put(BaseApp.context, "user_id", model.getUser_id());
                        PrefUtils.put(BaseApp.context, "dept_id", model.getDept_id());
                        PrefUtils.put(BaseApp.context, "ManagerCode", model.getIs_guanli());
                        PrefUtils.put(BaseApp.context, "page_Code", model.getPage());
                        PrefUtils.put(BaseApp.context, "zuche_id", model.getZuche_id());
                        PrefUtils.put(BaseApp.context, "record_id", model.getRecord_id());
                        PrefUtils.put(BaseApp.context, "order_id", model.getOrder_id());
                        // The push alias comes from the server's tag_push. finish() takes this
                        // screen off the back stack, so Back from MainActivity does not return
                        // here.
                        new MyJpush().pushAlias(LoginActivity.this, model.getTag_push());
                        startActivity(LoginActivity.this, MainActivity.class);
                        finish();
                    }
                });
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        // Supplies the layout resource for this screen.
        return R.layout.activity_login;
    }

    @Override
    protected void initActionBar() {
        // The adapter is skipped only when PrefUtils returns null. An empty saved set still
        // produces an adapter, which simply has no suggestions.
        if (getSavedUsers() != null) {
            edUser.setAdapter(new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1, getSavedUsers()));
        }
    }


    /**
     * Copies the HashSet into an ArrayList for ArrayAdapter, so suggestions follow HashSet
     * iteration order, which is not fixed. It returns null rather than an empty list when
     * PrefUtils.getUsers gives null.
     */
    private ArrayList<String> getSavedUsers() {
        ArrayList<String> list = new ArrayList<>();
        HashSet<String> users = PrefUtils.getUsers(this);
        if (users == null)
            return null;
        for (String s : users) {
            list.add(s);
        }
        return list;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
