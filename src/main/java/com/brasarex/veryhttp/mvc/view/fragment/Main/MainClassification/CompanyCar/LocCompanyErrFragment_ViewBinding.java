/*
 * Binds the error screen's button, two time labels and layout, and routes OK clicks to
 * onViewClicked() through a DebouncingOnClickListener. The constructor throws if any of the four
 * ids is missing or has the wrong type. The button view is kept separately so unbind() can remove
 * its listener after clearing the fields.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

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

public class LocCompanyErrFragment_ViewBinding implements Unbinder {
  private LocCompanyErrFragment target;

  private View btnOkView;

  @UiThread
  public LocCompanyErrFragment_ViewBinding(final LocCompanyErrFragment target, View source) {
    this.target = target;

    View view;
    target.btnOk = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'"), R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    target.llTimeBack = Utils.findRequiredViewAsType(source, R.id.ll_time_back, "field 'llTimeBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocCompanyErrFragment target = this.target;
    // Because target was nulled by the first call, a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.tvStarTime = null;
    target.tvOverTime = null;
    target.llTimeBack = null;

    // Removing the listener drops the anonymous class's captured reference to the target fragment.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
