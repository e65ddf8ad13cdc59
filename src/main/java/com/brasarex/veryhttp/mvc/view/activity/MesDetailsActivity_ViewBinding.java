/*
 * MesDetailsActivity_ViewBinding fills MesDetailsActivity's four bound views, the content, title
 * and time text views and the item card, by their ids, and unbind clears them again.
 */
package com.brasarex.veryhttp.mvc.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasarex.veryhttp.R;

public class MesDetailsActivity_ViewBinding implements Unbinder {
    private MesDetailsActivity target;

    @UiThread
    public MesDetailsActivity_ViewBinding(MesDetailsActivity target) {
        // Without an explicit root, the lookup searches the window's decor view, the top of the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MesDetailsActivity_ViewBinding(MesDetailsActivity target, View source) {
        this.target = target;

        // Each view is required and must match the given class; otherwise the lookup fails with an
        // error naming the quoted field.
        target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
        target.tvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
        target.llItemClick = Utils.findRequiredViewAsType(source, R.id.ll_item_click, "field 'llItemClick'", CardView.class);
        target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MesDetailsActivity target = this.target;
        // unbind may run only once: target is set to null before the fields are cleared, so a
        // second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsgContent = null;
        target.tvMsgTitle = null;
        target.llItemClick = null;
        target.tvMsgTime = null;
    }
}
