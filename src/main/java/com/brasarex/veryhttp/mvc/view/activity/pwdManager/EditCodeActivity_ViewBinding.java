/*
 * Connects the views of EditCodeActivity to its fields and its resend click handler. The
 * constructor looks up each required view by ID under the source view and assigns it to the
 * activity. It also wires ll_next_code to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and a second call to it throws.
 */
package com.brasarex.veryhttp.mvc.view.activity.pwdManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;
import com.tuo.customview.VerificationCodeView;

public class EditCodeActivity_ViewBinding implements Unbinder {
  private EditCodeActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been set to null.
   */
  private View llNextCodeView;

  @UiThread
  public EditCodeActivity_ViewBinding(EditCodeActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCodeActivity_ViewBinding(final EditCodeActivity target, View source) {
    this.target = target;

    View view;
    target.llShowTime = Utils.findRequiredViewAsType(source, R.id.ll_show_time, "field 'llShowTime'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.icv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'icv'", VerificationCodeView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up as a plain View first so the same reference can hold the listener, then cast for
    // the typed field.
    view = Utils.findRequiredView(source, R.id.ll_next_code, "field 'llNextCode' and method 'onViewClicked'");
    target.llNextCode = Utils.castView(view, R.id.ll_next_code, "field 'llNextCode'", LinearLayout.class);
    llNextCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCodeActivity target = this.target;
    // target acts as the bound flag: after the first unbind it is null, so a repeat call fails
    // here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShowTime = null;
    target.tvPhone = null;
    target.icv = null;
    target.tvTime = null;
    target.llNextCode = null;

    llNextCodeView.setOnClickListener(null);
    llNextCodeView = null;
  }
}
