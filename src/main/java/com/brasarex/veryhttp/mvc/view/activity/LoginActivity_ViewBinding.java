/*
 * ButterKnife binding for LoginActivity. The constructor finds the five @BindView views under a
 * root view and assigns them to the activity's fields, and unbind clears them again. Each lookup
 * is required, so a missing id or a wrong view type throws during binding instead of leaving a
 * null field.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.edUser = Utils.findRequiredViewAsType(source, R.id.ed_user, "field 'edUser'", AutoCompleteTextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.edLockPwd = Utils.findRequiredViewAsType(source, R.id.ed_lock_pwd, "field 'edLockPwd'", EditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_resigter, "field 'tvRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: target is cleared first, so a second call throws
    // IllegalStateException. The view fields are then set to null so the activity stops holding
    // the views.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgetPwd = null;
    target.edUser = null;
    target.btnLogin = null;
    target.edLockPwd = null;
    target.tvRegister = null;
  }
}
