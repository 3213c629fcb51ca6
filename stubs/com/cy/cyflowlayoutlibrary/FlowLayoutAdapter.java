// Stand-in for com.cy.cyflowlayoutlibrary's FlowLayoutAdapter: supplies a FlowLayout's items, one
// inflated view per list entry, and hears item clicks.
package com.cy.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {
    private final List<T> list;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> list) {
        this.list = list;
    }

    public abstract int getItemLayoutID(int position, T item);

    public abstract void bindDataToView(ViewHolder holder, int position, T item);

    public abstract void onItemClick(int position, T item);

    /** Rebuilds the item views of the FlowLayout this adapter is set on. */
    public void notifyDataSetChanged() {
        if (flowLayout == null) return;
        flowLayout.removeAllViews();
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final T item = list.get(i);
            View view = LayoutInflater.from(flowLayout.getContext())
                    .inflate(getItemLayoutID(position, item), flowLayout, false);
            bindDataToView(new ViewHolder(view), position, item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position, item);
                }
            });
            flowLayout.addView(view);
        }
    }

    void attach(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
