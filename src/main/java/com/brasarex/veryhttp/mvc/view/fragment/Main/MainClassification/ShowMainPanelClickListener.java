package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

/**
 * Forwards to showMainPanel; a non-vipFragment argument fails only on the first click.
 */
final class ShowMainPanelClickListener implements android.view.View.OnClickListener {
  private final java.lang.Object fragment;

  public ShowMainPanelClickListener(java.lang.Object fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View view) {
    ((vipFragment) fragment).showMainPanel(view);
  }
}
