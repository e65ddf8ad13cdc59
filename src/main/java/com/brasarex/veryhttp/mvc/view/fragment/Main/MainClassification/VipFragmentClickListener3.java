package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

/**
 * Forwards to showCarPanel; a non-vipFragment argument fails only on the first click.
 */
final class VipFragmentClickListener3 implements android.view.View.OnClickListener {
  private final java.lang.Object fragment;

  public VipFragmentClickListener3(java.lang.Object fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    ((vipFragment) fragment).showCarPanel(view);
  }
}
