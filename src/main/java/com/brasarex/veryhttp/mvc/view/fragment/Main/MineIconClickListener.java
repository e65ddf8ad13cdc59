package com.brasarex.veryhttp.mvc.view.fragment.Main;

import android.view.View;

/**
 * Forwards clicks to VipVehcleFragment, holding the fragment as a plain Object.
 */
final class MineIconClickListener implements View.OnClickListener {
   private final Object fragment;
  
   /**
    * The cast runs on each click, so a wrong constructor argument fails only then, with
    * ClassCastException.
    */
   private final void invokeClick(View view) {
     ((VipVehcleFragment)this.fragment).onMineIconClicked(view);
   }
  
   public MineIconClickListener(Object fragment) {
     this.fragment = fragment;
   }
  
   @Override
   public final void onClick(View view) {
     invokeClick(view);
   }
 }
