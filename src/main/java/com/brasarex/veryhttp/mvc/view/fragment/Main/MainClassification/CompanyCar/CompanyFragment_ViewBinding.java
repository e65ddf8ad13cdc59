/*
 * Looks up CompanyFragment's container FrameLayout in the inflated view, and clears it again in
 * unbind(). The constructor throws if fl_conter is missing. unbind() nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification.CompanyCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  @UiThread
  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    target.flConter = Utils.findRequiredViewAsType(source, R.id.fl_conter, "field 'flConter'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flConter = null;
  }
}
