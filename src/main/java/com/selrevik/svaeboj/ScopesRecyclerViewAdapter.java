/*
 * Shows each Scope as a card with its name, an optional title, the counts text from strCounts and
 * an optional description. Tapping a card opens SetWorksActivity for the work that card belongs
 * to.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ScopesRecyclerViewAdapter extends RecyclerView.Adapter<ScopesRecyclerViewAdapter.ViewHolder> {
    Context context;
    List<Scope> scopes;
    LayoutInflater mInflater;

    public ScopesRecyclerViewAdapter(Context context, List<Scope> scopes) {
        this.mInflater = LayoutInflater.from(context);
        this.scopes = scopes;
        this.context = context;
    }

    @NonNull
    @Override
    public ScopesRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the row gets the RecyclerView's layout
        // params while the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.scope_expand, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ScopesRecyclerViewAdapter.ViewHolder viewHolder, final int position) {
        final Scope scope = scopes.get(position);
        viewHolder.tvTitle.setText(scope.name);
        viewHolder.tvName.setText(scope.title);
        // An empty title is removed with GONE so it takes no space. The VISIBLE branch is needed
        // because a recycled holder may still be hidden from an earlier row, and a null title
        // would throw here.
        if(scope.title.equals("")) {
            viewHolder.tvName.setVisibility(View.GONE);
        } else {
            viewHolder.tvName.setVisibility(View.VISIBLE);
        }
        viewHolder.tvCount.setText(scope.strCounts());
        String _desc = scope.html;
        _desc = _desc.trim();
        if (!_desc.equals("")) {
            viewHolder.tvHtml.setText(_desc);
            viewHolder.tvHtml.setVisibility(View.VISIBLE);
        } else viewHolder.tvHtml.setVisibility(View.INVISIBLE);
        // A new listener is set on each bind so a tap uses this position's scope. The extras pass
        // the work id and constructive id to the opened screen, whose class name is the one
        // ScopesAdapter checks to enable its input fields.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SetWorksActivity.class);
            intent.putExtra("id", scope.workId);
            intent.putExtra("constructiveId", scope.consturctiveId);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return scopes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvCount;
        TextView tvHtml;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvName = itemView.findViewById(R.id.tvName);
            tvHtml = itemView.findViewById(R.id.tvHtml);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
