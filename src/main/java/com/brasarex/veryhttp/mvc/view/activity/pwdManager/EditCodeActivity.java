/*
 * Shows the phone number passed in the "phone" extra and takes a six-digit verification code for
 * it. A 60-second countdown runs in tvTime, and when it ends the countdown row is hidden and the
 * resend row shown. Once six digits are entered, the phone and code are posted to CHECK_CODE, and
 * on success the user is sent to SetNewsPwdActivity with the same phone. Tapping resend posts the
 * phone to FIND_PASSWORD again and, on success, swaps back to the countdown using the second
 * timer.
 */
package com.brasarex.veryhttp.mvc.view.activity.pwdManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brasarex.veryhttp.R;
import com.brasarex.veryhttp.http.callback.DialogCallback;
import com.brasarex.veryhttp.http.url.Urls;
import com.brasarex.veryhttp.mvc.module.EmptyModel;
import com.brasarex.veryhttp.mvc.module.FindPhoneModul;
import com.brasarex.veryhttp.mvc.module.LwxResponse;
import com.brasarex.veryhttp.mvc.view.activity.base.BaseAppCompatActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tuo.customview.VerificationCodeView;

public class EditCodeActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.icv)
    VerificationCodeView icv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_show_time)
    LinearLayout llShowTime;
    @BindView(R.id.ll_next_code)
    LinearLayout llNextCode;

    private String phone;
    /**
     * Comes from the "time" extra and is only displayed; it does not set the length of either
     * timer.
     */
    private int time;

    /**
     * Runs for a fixed 60 s, ticking each second. Integer division floors the remaining time, so
     * 59 500 ms shows as "59".
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            llNextCode.setVisibility(View.VISIBLE);
            llShowTime.setVisibility(View.GONE);
        }
    };
    /**
     * Same 60 s countdown as timer. It is started only after a successful resend, once timer has
     * been cancelled, so the two never update tvTime at the same time.
     */
    private CountDownTimer resendTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            llNextCode.setVisibility(View.VISIBLE);
            llShowTime.setVisibility(View.GONE);
        }
    };

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_code;
    }

    @Override
    protected void initActionBar() {
        getToolbarTitle().setText("输入验证码");
        // Both extras are put there by ForgetPwdActivity. phone is kept in a field because the
        // code check and the resend request send it later.
        phone = getIntent().getStringExtra("phone");
        time = getIntent().getIntExtra("time", 0);
        tvPhone.setText(phone);
        // The timer's first tick overwrites this with the 60-second countdown.
        tvTime.setText(time  + "");
    }

    @Override
    protected void initData() {
        timer.start();
        // Starts in the counting state: the resend row stays hidden until a timer's onFinish
        // reveals it.
        llNextCode.setVisibility(View.GONE);
        llShowTime.setVisibility(View.VISIBLE);

        icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                //获取输入框的内容，判断
                if (icv.getInputContent().length() == 6) {
                    // The request goes out only when exactly six characters are present, so
                    // partial input never reaches the server.
                    OkGo.<LwxResponse<EmptyModel>>post(Urls.CHECK_CODE)
                            .tag(this)
                            .params("phone", phone)
                            .params("code", icv.getInputContent())
                            .execute(new DialogCallback<LwxResponse<EmptyModel>>(EditCodeActivity.this) {
                                @Override
                                public void onError(Response<LwxResponse<EmptyModel>> response) {
                                    super.onError(response);
                                    showToast(response.getException().getMessage());
                                }

                                @Override
                                public void onSuccess(Response<LwxResponse<EmptyModel>> response) {
                                    // Any successful response moves on without reading the body,
                                    // and finish() removes this screen from the back stack.
                                    Intent intent = new Intent(EditCodeActivity.this, SetNewsPwdActivity.class);
                                    intent.putExtra("phone", phone);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                }
            }

            @Override
            public void deleteContent() {
                //输入框被删空的回调
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from setting text or visibility on views
        // after the activity is destroyed.
        timer.cancel();
        if (resendTimer != null)
            resendTimer.cancel();
    }

    @OnClick(R.id.ll_next_code)
    public void onViewClicked() {
        OkGo.<LwxResponse<FindPhoneModul>>post(Urls.FIND_PASSWORD)
                .tag(this)
                .params("phone", phone)
                .execute(new DialogCallback<LwxResponse<FindPhoneModul>>(this) {
                    @Override
                    public void onSuccess(Response<LwxResponse<FindPhoneModul>> response) {
                        // Goes back to the counting state at once and replaces the first timer
                        // with the resend timer, so only one countdown drives tvTime.
                        llNextCode.setVisibility(View.GONE);
                        llShowTime.setVisibility(View.VISIBLE);
                        timer.cancel();
                        resendTimer.start();

                    }

                    @Override
                    public void onError(Response<LwxResponse<FindPhoneModul>> response) {
                        super.onError(response);
                        showToast(response.getException().getMessage());
                    }
                });
    }
}
