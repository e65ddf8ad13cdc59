package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

/**
 * Passes group and checkedId straight to onMainTabChanged; a non-vipFragment argument fails at
 * the first event.
 */
final class MainTabChangedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
  private final java.lang.Object fragment;

  public MainTabChangedListener(java.lang.Object fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
    ((vipFragment) fragment).onMainTabChanged(group, checkedId);
  }
}
