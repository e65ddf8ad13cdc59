/*
 * Collects a phone number and requests a verification code for it. The code button stays disabled
 * until the field holds exactly 11 characters. Each time the field reaches that length, a new
 * click listener is installed that captures the current text. Clicking posts that number to
 * FIND_PASSWORD, and on success opens EditCodeActivity with the trimmed phone and the countdown
 * value from the response. This screen is not finished, so going back returns here.
 */
package com.brasarex.veryhttp.mvc.view.activity.pwdManager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.FindPhoneModul;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 忘记密码界面
 */
public class ForgetPwdActivity extends BaseAppCompatActivity {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_code)
    Button btnCode;

    @Override
    protected int initView(Bundle savedInstanceState) {

        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("忘记密码");
    }

    @Override
    protected void initData() {
        // Starts disabled because the field begins empty, and the watcher enables the button only
        // at a valid length.
        btnCode.setEnabled(false);
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole field rather than the changed range passed in, so each check
                // sees the full current number.
                final String phone = etPhoneNumber.getText().toString();
                // Only length is checked, not digits or format. A ten-character entry falls into
                // the else branch and disables the button again.
                if (phone.length() == 11) {
                    btnCode.setEnabled(true);
                    // The listener is replaced on every qualifying change, so the request sends
                    // the text captured when the field last had 11 characters. It stays attached
                    // while the button is disabled, but a disabled button does not deliver clicks.
                    btnCode.setOnClickListener(view -> OkGo.<LwxResponse<FindPhoneModul>>post(Urls.FIND_PASSWORD)
                            .tag(this)
                            .params("phone", phone)
                            .execute(new DialogCallback<LwxResponse<FindPhoneModul>>(ForgetPwdActivity.this) {
                                @Override
                                public void onSuccess(Response<LwxResponse<FindPhoneModul>> response) {
                                    Intent intent = new Intent(ForgetPwdActivity.this, EditCodeActivity.class);
                                    intent.putExtra("phone", etPhoneNumber.getText().toString().trim());
                                    // EditCodeActivity reads this as the "time" int extra.
                                    intent.putExtra("time", response.body().data.getCountdown());
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(Response<LwxResponse<FindPhoneModul>> response) {
                                    super.onError(response);
                                    showToast(response.getException().getMessage());
                                }
                            }));
                } else {
                    btnCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
