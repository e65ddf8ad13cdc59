package com.brasarex.veryhttp.mvc.view.ui.indexbar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasarex.veryhttp.R;

import java.util.List;

/**
 * The city list: letter headers (view type 0) and clickable city rows.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    public interface OnItemClickLitener {
        void onItemClick(String cityName);
    }

    private final LayoutInflater inflater;
    private final List<Entity> list;
    private OnItemClickLitener onItemClickLitener;

    public MainAdapter(Context context, List<Entity> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).isIndex() ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_index_header : R.layout.item_index_city;
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Entity entity = list.get(position);
        if (entity.isIndex()) {
            holder.text.setText(entity.getFirstWord());
            return;
        }
        holder.text.setText(entity.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) onItemClickLitener.onItemClick(entity.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }
}
