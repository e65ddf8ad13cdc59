/*
 * Connects RegisterActivity's annotated fields to views found under a root view, and routes clicks
 * on the send-code and the two agreement text views to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as the root. unbind clears every field and click listener
 * it set, and can run only once.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * view2131624187, view2131624188 and view2131624184 keep the three clickable views so that
   * unbind can remove their listeners.
   */
  private View view2131624187;

  private View view2131624188;

  private View view2131624184;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement' and method 'onViewClicked'");
    target.tvYinsiAgreement = Utils.castView(view, R.id.tv_yinsi_agreement, "field 'tvYinsiAgreement'", TextView.class);
    view2131624188 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onViewClicked'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    view2131624187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131624184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the target is cleared to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edCode = null;
    target.tvYinsiAgreement = null;
    target.tvServiceAgreement = null;
    target.etPhoneNumber = null;
    target.btnRegister = null;
    target.etPwd = null;
    target.etSurePwd = null;
    target.tvSendCode = null;

    // Removing the listeners drops their references to the activity, along with the field
    // references cleared above.
    view2131624188.setOnClickListener(null);
    view2131624188 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
    view2131624184.setOnClickListener(null);
    view2131624184 = null;
  }
}
