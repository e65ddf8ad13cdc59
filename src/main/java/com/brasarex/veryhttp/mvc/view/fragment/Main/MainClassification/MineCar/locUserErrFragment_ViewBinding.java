/*
 * Binds the error screen's views and its OK click. The constructor looks up each view by id in the
 * root view, assigns it to the fragment's field and wires the OK button to onViewClicked. unbind
 * undoes this by clearing the fields and the listener.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.MineCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class locUserErrFragment_ViewBinding implements Unbinder {
  private locUserErrFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View btnOkView;

  @UiThread
  public locUserErrFragment_ViewBinding(final locUserErrFragment target, View source) {
    this.target = target;

    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.llTimeBack = Utils.findRequiredViewAsType(source, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    locUserErrFragment target = this.target;
    // Throws on a second unbind, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOverTime = null;
    target.tvStarTime = null;
    target.llTimeBack = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
