// Stand-in for CaMnter's EasyRecyclerView holder (no registry here serves it): only the members
// this app calls.
package com.camnter.easyrecyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EasyRecyclerViewHolder extends RecyclerView.ViewHolder {

    public EasyRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        return (T) itemView.findViewById(viewId);
    }
}
