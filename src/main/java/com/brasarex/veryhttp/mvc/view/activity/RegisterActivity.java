/*
 * Registration screen that checks the form locally and then posts the phone, SMS code, hashed
 * password and device information. The send-code link asks for an SMS code only when the phone
 * passes isMobileNo. After the server accepts the request, a 60-second timer keeps the link
 * disabled and shows the seconds left; onDestroy cancels that timer. onRegisterClick runs its
 * checks in a fixed order: every field non-empty, both passwords passing isPassWord, then the two
 * being equal. It stops with a toast at the first failure. A result of 0 opens the login screen
 * and closes this one; any other result only shows the server message.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.EmptyModel;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.module.RegisterModel;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.brasarex.veryhttp.utils.DeviceUtils;
import com.brasarex.veryhttp.utils.EmptyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseAppCompatActivity {

    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.tv_yinsi_agreement)
    TextView tvYinsiAgreement;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    /**
     * Set by both the send-code path and the register path, each time from the current contents of
     * the phone field.
     */
    private String phone;

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label uses integer division, so 45500 ms left
     * shows 45.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {//间隔1s
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the link off for the whole countdown.
            tvSendCode.setEnabled(false);
            tvSendCode.setText(millisUntilFinished / 1000 + "\u79d2\u540e\u53ef\u91cd\u53d1");
        }
        @Override
        public void onFinish() {
            // Only the end of the countdown re-enables the link, so a new code can be requested.
            tvSendCode.setEnabled(true);
            tvSendCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        }
    };

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("\u6ce8\u518c");
    }

    @Override
    protected void initData() {
        // The register button is wired here in code; the @OnClick method below only handles the
        // three text views.
        btnRegister.setOnClickListener(this::onRegisterClick);
    }

    void onRegisterClick(View view) {
        if (EmptyUtils.checkEditTextEmtity(etPhoneNumber)) {
            showToast(getString(R.string.please_edit_phone));
            return;
        }

        if (EmptyUtils.checkEditTextEmtity(edCode)) {
            showToast(getString(R.string.please_edit_code));
            return;
        }

        if (EmptyUtils.checkEditTextEmtity(etPwd)) {
            showToast(getString(R.string.please_edit_pwd));
            return;
        }

        if (EmptyUtils.checkEditTextEmtity(etSurePwd)) {
            showToast(getString(R.string.please_edit_sure_pwd));
            return;
        }


        phone = EmptyUtils.getEditTextEmtity(etPhoneNumber);
        String code = EmptyUtils.getEditTextEmtity(edCode);
        String pwd = EmptyUtils.getEditTextEmtity(etPwd);
        String surePwd = EmptyUtils.getEditTextEmtity(etSurePwd);

        // Both entries must be 6 to 13 letters or digits. For example, "abc123" passes, "abc_12"
        // fails on the underscore, and a 14-character entry fails on length.
        if (!isPassWord(pwd) || !isPassWord(surePwd)) {
            showToast(getString(R.string.error_pwdformat));
            return;
        }

        // Equality is checked on the plain text, after the format check.
        if (!pwd.equals(surePwd)) {
            showToast(getString(R.string.warn_pwd_disunity));
            return;
        }
        // From here on pwd holds the result of encodeToMD5, and that value is what is sent as
        // "psw".
        pwd = encodeToMD5(pwd);

        // Besides the form values, the request sends device_id from DeviceUtils and a fixed
        // phone_type of 1.
        OkGo.<LwxResponse<RegisterModel>>post(Urls.IS_REGISTER)
                .tag(this)
                .params("phone", phone)
                .params("psw", pwd)
                .params("code", code)
                .params("device_id", DeviceUtils.getUniqueId(RegisterActivity.this))
                .params("phone_type", 1)
                .execute(new DialogCallback<LwxResponse<RegisterModel>>(RegisterActivity.this) {
                    @Override
                    public void onError(Response<LwxResponse<RegisterModel>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<LwxResponse<RegisterModel>> response) {
                        RegisterModel registerModel = response.body().data;
                        int result = registerModel.getResult();
                        // A result of 0 counts as success; any other value leaves the user on this
                        // screen with the server message.
                        if (result == 0){
                            showToast(response.body().message);
                            startActivity(RegisterActivity.this, LoginActivity.class);
                            finish();
                        }else{
                            showToast(response.body().message);
                        }
                    }
                });
    }

    /**
     * 判断是否是手机号
     */
    public boolean isMobileNo(String mobile) {

        // Accepts exactly 11 digits: a three-digit prefix from the listed groups, then eight
        // digits. For example, "13812345678" matches 13[0-9] followed by 12345678, while a number
        // starting with 154 fails.
        String telRegex = "^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$";//正则表达式

        return Pattern.compile(telRegex).matcher(mobile).matches();
    }

    /**
     * 判断密码是否为6-13位
     */
    public static boolean isPassWord(String password) {
        // String.matches must match the whole string, so even without a closing $ a 14th character
        // makes the check fail.
        String pwdRegex = "^[0-9a-zA-Z]{6,13}";
        return password.matches(pwdRegex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its callbacks no longer update the link after the screen is
        // gone.
        timer.cancel();
    }

    @OnClick({R.id.tv_service_agreement, R.id.tv_yinsi_agreement, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Reads the field text as it is, without going through EmptyUtils.
                phone = etPhoneNumber.getText().toString();
                if (isMobileNo(phone)) {
                    OkGo.<LwxResponse<EmptyModel>>post(Urls.SEND_SMS_CODE)
                            .tag(this)
                            .params("phone", phone)
                            .execute(new DialogCallback<LwxResponse<EmptyModel>>(RegisterActivity.this) {
                                @Override
                                public void onError(Response<LwxResponse<EmptyModel>> response) {
                                    super.onError(response);
                                    showToast(response.getException().getMessage());
                                }

                                @Override
                                public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                                    // Disables the link right away, before the timer's first tick.
                                    // The timer starts only after the server accepts the code
                                    // request.
                                    tvSendCode.setEnabled(false);
                                    timer.start();
                                }
                            });
                } else {
                    // An empty field and a malformed number get different toasts.
                    if (TextUtils.isEmpty(phone)) {
                        showToast("\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        showToast("\u624b\u673a\u53f7\u7801\u6709\u8bef");
                    }
                }
                break;
            case R.id.tv_service_agreement:
                // Both agreement links open the same screen with no extras.
                startActivity(this, UserAgreementActivity.class);
                break;
            case R.id.tv_yinsi_agreement:
                startActivity(this, UserAgreementActivity.class);
                break;
        }
    }
}
