// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: a RecyclerView adapter over the
// caller's own list (kept by reference), one row layout bound through convert(), an empty view shown
// as the only row while the list is empty, a scale-in animation of rows as they appear, and clicks on
// the row children registered with BaseViewHolder.addOnClickListener.
package com.chad.library.adapter.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int SCALEIN = 2;
    private static final int EMPTY_VIEW = -1;

    private final int layoutResId;
    private final List<T> data;
    private View emptyView;
    private OnItemChildClickListener onItemChildClickListener;
    private boolean scaleIn;
    private int notDoAnimationCount;
    private boolean firstOnly = true;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void openLoadAnimation(int animationType) {
        // Any type other than SCALEIN turns row animation off in this stub, while BaseQuickAdapter
        // 2.x plays the matching alpha or slide-in animation for its other types.
        scaleIn = animationType == SCALEIN;
    }

    /** The first count rows never animate. */
    public void setNotDoAnimationCount(int count) {
        // Here rows below count never animate, even with isFirstOnly(false); in 2.x this only sets
        // the last animated position to count, so row count itself is skipped too, and with
        // isFirstOnly(false) every row animates.
        notDoAnimationCount = count;
    }

    /** true: a row animates only the first time its position appears; false: every time. */
    public void isFirstOnly(boolean firstOnly) {
        this.firstOnly = firstOnly;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Unlike 2.x, no header, footer or load-more rows are counted: only the list's rows, or
        // the one empty row.
        return data.isEmpty() && emptyView != null ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == EMPTY_VIEW) {
            // A box that takes whichever empty view is current when it is bound.
            view = new FrameLayout(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, data.get(position));
            return;
        }
        ViewGroup box = (ViewGroup) holder.itemView;
        if (emptyView.getParent() != box) {
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            box.removeAllViews();
            box.addView(emptyView);
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        int position = holder.getLayoutPosition();
        if (scaleIn && holder.getItemViewType() != EMPTY_VIEW && position >= notDoAnimationCount
                && (!firstOnly || position > lastAnimatedPosition)) {
            AnimatorSet scale = new AnimatorSet();
            scale.playTogether(ObjectAnimator.ofFloat(holder.itemView, "scaleX", .5f, 1f),
                    ObjectAnimator.ofFloat(holder.itemView, "scaleY", .5f, 1f));
            scale.setDuration(300).start();
            lastAnimatedPosition = Math.max(lastAnimatedPosition, position);
        }
    }

    void onItemChildClick(View view, int position) {
        if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
