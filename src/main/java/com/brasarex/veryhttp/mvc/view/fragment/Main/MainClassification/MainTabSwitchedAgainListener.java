package com.brasarex.veryhttp.mvc.view.fragment.Main.MainClassification;

/**
 * Passes group and checkedId straight to onMainTabSwitchedAgain; a non-vipFragment argument fails at
 * the first event.
 */
final class MainTabSwitchedAgainListener implements android.widget.RadioGroup.OnCheckedChangeListener {
  private final java.lang.Object fragment;

  public MainTabSwitchedAgainListener(java.lang.Object fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
    ((vipFragment) fragment).onMainTabSwitchedAgain(group, checkedId);
  }
}
