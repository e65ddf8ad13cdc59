package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

/**
 * Forwards to showCarPanelBack; a non-vipFragment argument fails only on the first click.
 */
final class ShowCarPanelBackClickListener implements android.view.View.OnClickListener {
  private final java.lang.Object fragment;

  public ShowCarPanelBackClickListener(java.lang.Object fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    ((vipFragment) fragment).showCarPanelBack(view);
  }
}
