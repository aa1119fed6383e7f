// Stand-in for CaMnter's EasyRecyclerView adapter (no registry here serves it): only the members
// this app calls, under the library's documented names.
package com.camnter.easyrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.camnter.easyrecyclerview.holder.EasyRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * getItemLayouts gives the layouts, getRecycleViewItemType the index of an item's layout in
 * them, onBindRecycleViewHolder binds an item; a click on an item goes to the listener.
 */
public abstract class EasyRecyclerViewAdapter extends RecyclerView.Adapter<EasyRecyclerViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private List list = new ArrayList();
    private OnItemClickListener onItemClickListener;

    public abstract int[] getItemLayouts();

    public abstract void onBindRecycleViewHolder(EasyRecyclerViewHolder viewHolder, int position);

    public abstract int getRecycleViewItemType(int position);

    public void setList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return (T) list.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getRecycleViewItemType(position);
    }

    @Override
    public EasyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EasyRecyclerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getItemLayouts()[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(final EasyRecyclerViewHolder holder, int position) {
        onBindRecycleViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }
}
