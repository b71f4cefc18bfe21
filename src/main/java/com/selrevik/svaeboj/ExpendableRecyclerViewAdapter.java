/*
 * Lists categories as collapsible rows, each of which opens a panel with a nested list of that
 * category's parts. The open state lives on each Category and is reapplied on every bind. Tapping
 * the title or the arrow flips that state through toggleLayout, which runs the Animations helpers
 * and returns the value the listener stores back on the category.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ExpendableRecyclerViewAdapter extends RecyclerView.Adapter<ExpendableRecyclerViewAdapter.ViewHolder> {

    List<Category> categoryList;
    List<Part> partsList;
    LayoutInflater mInflater;
    RecyclerView.Adapter adapter;
    Context context;

    public ExpendableRecyclerViewAdapter(Context context, List<Category> categoryList, List<Part> partsList) {
        this.mInflater = LayoutInflater.from(context);
        this.categoryList = categoryList;
        this.partsList = partsList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.category_expand, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder,final int position) {
        viewHolder.getTvTitle().setText(categoryList.get(position).title);
        // a reused row shows this category opened or closed, as it was left
        boolean expanded = categoryList.get(position).isExpanded();
        // The height is reset to WRAP_CONTENT so a recycled panel sizes to its content instead of
        // keeping its earlier height.
        viewHolder.getLlParts().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.getLlParts().setVisibility(expanded ? View.VISIBLE : View.GONE);
        viewHolder.getViewMoreBtn().setRotation(expanded ? 180 : 0);
        // These listeners capture the bind-time position. They negate the category's flag, animate
        // the change, and save the result, so state survives scrolling.
        viewHolder.getTvTitle().setOnClickListener(v -> {
            boolean isExpanded = !categoryList.get(position).isExpanded();
            isExpanded = toggleLayout(isExpanded, viewHolder.getViewMoreBtn(), viewHolder.getLlParts());
            categoryList.get(position).setExpanded(isExpanded);
        });
        viewHolder.getViewMoreBtn().setOnClickListener(v -> {
            boolean isExpanded = !categoryList.get(position).isExpanded();
            isExpanded = toggleLayout(isExpanded, v, viewHolder.getLlParts());
            categoryList.get(position).setExpanded(isExpanded);
        });

        // Each bind builds a new parts adapter and layout manager, even when the category has no
        // parts. The nested list is never hidden here, so an empty category shows an empty panel.
        adapter = new PartsRecyclerViewAdapter(context,categoryList.get(position).getParts());
        viewHolder.getRvParts().setAdapter(adapter);
        viewHolder.getRvParts().setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Turns the arrow and expands or collapses the panel to match, then returns isExpanded
     * unchanged for the caller to store.
     */
    private boolean toggleLayout(boolean isExpanded, View v, LinearLayout layoutExpand) {
        Animations.toggleArrow(v, isExpanded);
        if (isExpanded) {
            Animations.expand(layoutExpand);
        } else {
            Animations.collapse(layoutExpand);
        }
        return isExpanded;
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView viewMoreBtn;
        LinearLayout llParts;
        RecyclerView rvParts;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            viewMoreBtn = itemView.findViewById(R.id.viewMoreBtn);
            llParts = itemView.findViewById(R.id.llParts);
            rvParts = itemView.findViewById(R.id.rvParts);
        }

        public TextView getTvTitle() {
            return tvTitle;
        }

        public ImageView getViewMoreBtn() {
            return viewMoreBtn;
        }

        public LinearLayout getLlParts() {
            return llParts;
        }

        public RecyclerView getRvParts() {
            return rvParts;
        }
    }
}
