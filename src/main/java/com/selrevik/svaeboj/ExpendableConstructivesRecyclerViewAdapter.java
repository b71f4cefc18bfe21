/*
 * Shows constructives as collapsible rows, each with a title, an arrow and a panel holding a
 * nested list of the item's scopes. A row can also carry a link that opens a PDF description. The
 * open or closed state is stored on each Constructive, so a rebound row comes back as it was left.
 * Tapping the title or the arrow flips that state through toggleLayout, which runs the Animations
 * helpers. The PDF link joins MainActivity.SERVER_ADDRESS with the item's file path and hands the
 * result to whatever app can view PDFs.
 */
package com.selrevik.svaeboj;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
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

public class ExpendableConstructivesRecyclerViewAdapter extends RecyclerView.Adapter<ExpendableConstructivesRecyclerViewAdapter.ViewHolder> {

    List<Constructive> constructives ;
    LayoutInflater mInflater;
    /**
     * Holds only the nested scopes adapter created by the latest bind, and each bind that has
     * scopes replaces it.
     */
    RecyclerView.Adapter adapter;
    Context context;

    public ExpendableConstructivesRecyclerViewAdapter(Context context, List<Constructive> constructives) {
        this.mInflater = LayoutInflater.from(context);
        this.constructives = constructives;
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
        viewHolder.getTvTitle().setText(constructives.get(position).title);
        boolean expanded = constructives.get(position).isExpanded();
        // The arrow and panel are set straight from the stored flag, with no animation, so a
        // recycled holder shows this item's state rather than the state of the item it held
        // before. An open row has its arrow rotated 180 degrees.
        viewHolder.getViewMoreBtn().setRotation(expanded ? 180 : 0);
        // The height is reset to WRAP_CONTENT so a reused panel sizes to its own content and does
        // not keep a height it was given earlier.
        viewHolder.getLlParts().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewHolder.getLlParts().setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Both listeners capture the position from bind time. Each one negates the stored flag,
        // animates it, and writes the new value back, so a closed item opens on its first tap.
        viewHolder.getTvTitle().setOnClickListener(v -> {
            boolean isExpanded = !constructives.get(position).isExpanded();
            isExpanded = toggleLayout(isExpanded, viewHolder.getViewMoreBtn(), viewHolder.getLlParts());
            constructives.get(position).setExpanded(isExpanded);
        });
        viewHolder.getViewMoreBtn().setOnClickListener(v -> {
            boolean isExpanded = !constructives.get(position).isExpanded();
            isExpanded = toggleLayout(isExpanded, v, viewHolder.getLlParts());
            constructives.get(position).setExpanded(isExpanded);
        });

        List<Scope> scopes = constructives.get(position).getScopes();
        // getScopes() must not return null, because size() is called on it. When the list is
        // empty, the nested list is hidden instead of being given an adapter.
        if (scopes.size()>0) {
            adapter = new ScopesRecyclerViewAdapter(context,scopes);
            viewHolder.getRvParts().setAdapter(adapter);
            viewHolder.getRvParts().setLayoutManager(new LinearLayoutManager(context));
            viewHolder.getRvParts().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getRvParts().setVisibility(View.GONE);
        }

        final String filePath = constructives.get(position).file;
        // A file value of the string "false" marks an item with no description. The value must not
        // be null, since equals is called on it.
        if (filePath.equals("false")) {
            viewHolder.getFileTitle().setVisibility(View.GONE);
        } else {
            SpannableString content = new SpannableString("Описание конструктива");
            // The underline span covers the whole label, from 0 to its length, so it reads as a
            // link.
            content.setSpan(new UnderlineSpan(),0,content.length(),0);
            viewHolder.getFileTitle().setText(content);
            viewHolder.getFileTitle().setVisibility(View.VISIBLE);

            viewHolder.getFileTitle().setOnClickListener(v -> {
                // The server address and the path are joined with no separator added. For example,
                // an address ending without a slash needs the path to start with "/".
                String pdfUrl = MainActivity.SERVER_ADDRESS+filePath;
                Log.d("auth", "pdfUrl "+pdfUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Setting the PDF MIME type limits the choice to PDF handlers. When none is
                // installed, startActivity throws ActivityNotFoundException and the user sees a
                // message instead.
                intent.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
                try
                {
                    context.startActivity(intent);
                }
                catch(ActivityNotFoundException e)
                {
                    // no PDF viewer installed
                    App.getInstance().message("Нет приложения для просмотра PDF");
                }
            });
        }
    }

    /**
     * Rotates the arrow, then expands or collapses the panel to match, and returns its input
     * unchanged so the caller can store it on the item.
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
        return constructives.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle,fileTitle;
        ImageView viewMoreBtn;
        LinearLayout llParts;
        RecyclerView rvParts;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            viewMoreBtn = itemView.findViewById(R.id.viewMoreBtn);
            llParts = itemView.findViewById(R.id.llParts);
            rvParts = itemView.findViewById(R.id.rvParts);
            fileTitle = itemView.findViewById(R.id.fileTitle);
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

        public TextView getFileTitle() {
            return fileTitle;
        }
    }
}
