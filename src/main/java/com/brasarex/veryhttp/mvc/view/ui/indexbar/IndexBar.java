package com.brasarex.veryhttp.mvc.view.ui.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical bar of index letters. Touching or sliding over a letter shows it in the selected-index
 * view and reports it; lifting the finger hides that view again.
 */
public class IndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String tag);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexs = new String[0];
    private TextView selectedIndexTextView;
    private OnIndexChangedListener onIndexChangedListener;
    private int selected = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setIndexs(String[] indexs) {
        this.indexs = indexs;
        invalidate();
    }

    public void setSelectedIndexTextView(TextView selectedIndexTextView) {
        this.selectedIndexTextView = selectedIndexTextView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener onIndexChangedListener) {
        this.onIndexChangedListener = onIndexChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexs.length == 0) return;
        float cell = (float) getHeight() / indexs.length;
        for (int i = 0; i < indexs.length; i++) {
            canvas.drawText(indexs[i], getWidth() / 2f, cell * i + (cell - paint.ascent() - paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexs.length == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int i = (int) (event.getY() / getHeight() * indexs.length);
                i = Math.max(0, Math.min(indexs.length - 1, i));
                if (i != selected) {
                    selected = i;
                    if (selectedIndexTextView != null) {
                        selectedIndexTextView.setText(indexs[i]);
                        selectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (onIndexChangedListener != null) onIndexChangedListener.onIndexChanged(indexs[i]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                if (selectedIndexTextView != null) selectedIndexTextView.setVisibility(GONE);
                return true;
        }
        return true;
    }
}
