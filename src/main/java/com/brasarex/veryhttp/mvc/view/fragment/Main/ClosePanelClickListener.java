/*
 * Forwards each click to onClosePanelClick on the fragment passed to the constructor; that object
 * must be a vipFragment_copy, because the cast happens only when a click arrives.
 */
package com.brasarex.veryhttp.mvc.view.fragment.Main;

import android.view.View;

final class ClosePanelClickListener implements View.OnClickListener {
   private final Object fragment;
  
   private final void invokeClick(View view) {
     ((vipFragment_copy)this.fragment).onClosePanelClick(view);
   }
  
   public ClosePanelClickListener(Object fragment) {
     this.fragment = fragment;
   }
  
   @Override
   public final void onClick(View view) {
     invokeClick(view);
   }
 }
