/*
 * Shows a view built by the caller in a themed Dialog, and gives text and a click listener to
 * TextViews found in that view by id. Both public setters call the same helper, so they differ
 * only in the id the caller passes.
 */
package com.brasarex.veryhttp.utils.weigit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog showing the given content view, whose confirm and cancel texts are set by view id.
 */
public class ReMindDialog<T> extends Dialog {

    /**
     * Kept so that setButton can search the same view that was given to setContentView.
     */
    private final View contentView;

    public ReMindDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        this.contentView = contentView;
        setContentView(contentView);
    }

    public void setEnSureText(String text, int viewId, View.OnClickListener listener) {
        setButton(text, viewId, listener);
    }

    public void setCancelText(String text, int viewId, View.OnClickListener listener) {
        setButton(text, viewId, listener);
    }

    private void setButton(String text, int viewId, View.OnClickListener listener) {
        // findViewById gives null for an id that is not in contentView, so the next line then
        // throws NullPointerException.
        TextView button = contentView.findViewById(viewId);
        button.setText(text);
        button.setOnClickListener(listener);
    }
}
