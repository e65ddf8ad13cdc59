/*
 * Connects SetNewsPwdActivity's two password fields and submit button to their views under a
 * source view. It sends submit clicks through a debouncing listener to onViewClicked. unbind sets
 * the fields to null, detaches the listener and throws if called again.
 */
package com.brasarex.veryhttp.mvc.view.activity.pwdManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class SetNewsPwdActivity_ViewBinding implements Unbinder {
  private SetNewsPwdActivity target;

  /**
   * Held separately so unbind can remove the listener after the activity's button field is set to
   * null.
   */
  private View btnRegisterView;

  @UiThread
  public SetNewsPwdActivity_ViewBinding(SetNewsPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewsPwdActivity_ViewBinding(final SetNewsPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Found as a plain View so the listener goes on the same reference that is later cleared.
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound after the listener is set up. The order does not matter because onViewClicked only
    // runs on a later click.
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.et_sure_pwd, "field 'etSurePwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewsPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.btnRegister = null;
    target.etSurePwd = null;

    // Detaching the listener stops a click after unbind from calling onViewClicked on an activity
    // whose fields are now null.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
