package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

/**
 * Forwards to showMainPanelBack; a non-vipFragment argument fails only on the first click.
 */
final class ShowMainPanelBackClickListener implements android.view.View.OnClickListener {
  private final java.lang.Object fragment;

  public ShowMainPanelBackClickListener(java.lang.Object fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    ((vipFragment) fragment).showMainPanelBack(view);
  }
}
