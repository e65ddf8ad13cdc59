package com.brasarex.veryhttp.mvc.view.fragment.Main;

import android.widget.RadioGroup;

/**
 * Forwards radio group check changes, with the checked id, to vipFragment_copy.
 */
final class MainTabCheckedWithCarListener implements RadioGroup.OnCheckedChangeListener {
   private final Object fragment;
  
   /**
    * The cast runs on each check change, so a constructor argument that is not a vipFragment_copy
    * fails only then, with ClassCastException.
    */
   private final void invokeCheckedChanged(RadioGroup group, int checkedId) {
     ((vipFragment_copy)this.fragment).onMainTabCheckedWithCar(group, checkedId);
   }
  
   public MainTabCheckedWithCarListener(Object fragment) {
     this.fragment = fragment;
   }
  
   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
     invokeCheckedChanged(group, checkedId);
   }
 }
