/*
 * RecyclerView adapter that shows each Part of a caller-supplied list as one row with its title
 * and operational count, and turns taps in the row into activity launches. Tapping the title opens
 * PartActivity, the first button opens AddToStorageActivity with the part's id and title, and the
 * second opens UploadImageToStorageActivity. Every launch passes the part id under the extra key
 * partId.
 */
package com.selrevik.svaeboj;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PartsRecyclerViewAdapter extends RecyclerView.Adapter<PartsRecyclerViewAdapter.ViewHolder> {
    LayoutInflater mInflater;
    List<Part> partsList;
    Context context;

    public PartsRecyclerViewAdapter(Context context, List<Part> rowModels) {
        Log.d("auth", "PartsRecyclerViewAdapter");
        mInflater = LayoutInflater.from(context);
        // Keeps the caller's list reference itself, so later changes to that list appear only
        // after the caller notifies the adapter.
        partsList = rowModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("auth", "Parts onCreateViewHolder");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = mInflater.inflate(R.layout.part_category_expand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Listeners are set again on every bind, which replaces those left by whatever part this
        // recycled holder showed before; each lambda captures this part.
        Part part = partsList.get(position);

        holder.tvTitle.setText(part.getTitle());
        holder.tvTitle.setOnClickListener(v -> {
            Intent partIntent = new Intent(context, PartActivity.class);
            partIntent.putExtra("partId", part.getId());
            context.startActivity(partIntent);
        });
        // The count is turned into text before setText, so the TextView shows the number itself.
        holder.tvCount.setText(String.valueOf(partsList.get(position).getOperationalCt()));
        holder.ibAddToOS.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddToStorageActivity.class);
            intent.putExtra("partId", part.getId());
            intent.putExtra("partTitle", part.getTitle());
            context.startActivity(intent);
        });
        holder.ibAddPhoto.setOnClickListener(v -> {
            Intent intent = new Intent(context, UploadImageToStorageActivity.class);
            intent.putExtra("partId", part.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return partsList.size();
    }

    /**
     * Holds the four row views, looked up once when a row is inflated so that binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvCount;
        ImageButton ibAddToOS;
        ImageButton ibAddPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvCount = itemView.findViewById(R.id.tvCount);
            ibAddToOS = itemView.findViewById(R.id.ibAddToOS);
            ibAddPhoto = itemView.findViewById(R.id.ibAddPhoto);
        }
    }
}
