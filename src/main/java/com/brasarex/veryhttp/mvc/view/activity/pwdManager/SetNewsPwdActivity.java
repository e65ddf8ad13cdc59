/*
 * Takes a new password twice for the phone passed in by EditCodeActivity and saves it with
 * SAVE_PSW. Two text watchers toggle the submit button from the two fields' lengths, but the click
 * handler checks everything again itself. On success it removes the stored "user_id" and restarts
 * the app at LoginActivity in a fresh task.
 */
package com.brasarex.veryhttp.mvc.view.activity.pwdManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.BaseApp;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.EmptyModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.activity.LoginActivity;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.utils.EmptyUtils;
import com.brasarex.veryhttp.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 设置新密码界面
 */
public class SetNewsPwdActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;

    /**
     * Set from the "phone" extra and sent with the save request as the account to update.
     */
    private String phone;

    /**
     * Only assigned in the success callback, just before launching the login screen.
     */
    private Intent intent;

    @Override
    protected int initView(Bundle savedInstanceState) {

        return R.layout.activity_set_new_pwd;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("修改密码");
        phone = getIntent().getStringExtra("phone");

    }

    @Override
    protected void initData() {
        // Disabled until both fields reach the minimum length of 6.
        btnRegister.setEnabled(false);
        etSurePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables the button only when both fields have at least 6 characters and equal
                // length, for example 6 and 6 but not 6 and 7. A field under 6 disables it. Equal
                // length is only a hint; onViewClicked compares the actual strings.
                if (etSurePwd.getText().toString().length() >= 6) {
                    if (etPwd.getText().toString().length() >= 6 & etSurePwd.getText().length() == etPwd.getText().toString().length()) {
                        btnRegister.setEnabled(true);
                    }
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the watcher on the confirm field, so the button state updates whichever
                // field is edited.
                if (etPwd.getText().toString().length() >= 6) {
                    if (etSurePwd.getText().toString().length() >= 6 & etSurePwd.getText().length() == etPwd.getText().toString().length()) {
                        btnRegister.setEnabled(true);
                    }
                } else {
                    btnRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.btn_register)
    public void onViewClicked() {
        // Repeats every rule here, because the button's enabled state is driven only by lengths
        // and cannot be relied on alone.
        if (EmptyUtils.checkEditTextEmtity(etPwd)) {
            showToast(getString(R.string.please_edit_pwd));
            return;
        }
        if (EmptyUtils.checkEditTextEmtity(etSurePwd)) {
            showToast(getString(R.string.please_edit_sure_pwd));
            return;
        }
        String str_pwd = EmptyUtils.getEditTextEmtity(etPwd);
        String str_surePwd = EmptyUtils.getEditTextEmtity(etSurePwd);
        if (str_pwd.length() < 6) {
            showToast("密码不能少于6位");
            return;
        }
        if (str_surePwd.length() < 6) {
            showToast("密码不能少于6位");
            return;
        }

        // String equality catches passwords of equal length that differ in content, which the
        // watchers allow through.
        if (!str_pwd.equals(str_surePwd)) {
            showToast(getString(R.string.warn_pwd_disunity));
            return;
        }

        OkGo.<LwxResponse<EmptyModel>>post(Urls.SAVE_PSW)
                .tag(this)
                .params("phone", phone)
                .params("psw", encodeToMD5(str_pwd))
                .execute(new DialogCallback<LwxResponse<EmptyModel>>(SetNewsPwdActivity.this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                        showToast(response.body().message);
                        // Dropping the saved "user_id" makes the user log in again with the new
                        // password.
                        PrefUtils.remove(BaseApp.context, "user_id");
                        intent = new Intent(SetNewsPwdActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so the
                        // earlier screens (ForgetPwdActivity) cannot be reached with back.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Response<LwxResponse<EmptyModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }
}
