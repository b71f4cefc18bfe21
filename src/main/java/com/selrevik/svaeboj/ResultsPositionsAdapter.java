/*
 * ArrayAdapter that renders each Result as a list row with a title, a value, an optional comment
 * and a delete button. Rows reuse recycled views through a ViewHolder stored in the view's tag.
 * Deleting removes the entity from the database and starts WorkDayActivity, passing the act id
 * when it is positive.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class ResultsPositionsAdapter extends ArrayAdapter<Result> {
    private final List<Result> positionsList;
    private final LayoutInflater inflater;
    private final int layout;
    private final Context context;
    /**
     * Shared across calls and overwritten on every getView, so it only refers to the row currently
     * being bound.
     */
    private ViewHolder viewHolder;


    ResultsPositionsAdapter(Context context, int resource, List<Result> positions) {
        super(context, resource, positions);
        this.positionsList = positions;
        this.layout = resource;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // заполнение макета конкретными значениями на основе начальных данных
        if(convertView==null){
            convertView = inflater.inflate(this.layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder)convertView.getTag();
        final Result result = positionsList.get(position);
        viewHolder.tvTitle.setText(result.getTitle());
        viewHolder.tvCt.setText(result.getCt());

        // The listener is set again on every bind because a recycled button would otherwise still
        // delete the row it showed before.
        viewHolder.ibDelete.setOnClickListener((view) -> {

            // A null act id stays 0, and then no "aid" extra is added to the intent.
            int aid = 0;
            if(result.act_id != null) aid=result.act_id;

            App.getInstance().getDatabase().resultsDao().delete(result);
            Intent intent = new Intent(context, WorkDayActivity.class);
            if(aid > 0) intent.putExtra("aid", aid);
            context.startActivity(intent);
        });

        // The GONE branch is needed because a recycled view may still be VISIBLE from an earlier
        // row that had a comment.
        if(result.comment != null && !result.comment.isEmpty()) {
            viewHolder.tvComment.setText(result.comment);
            viewHolder.tvComment.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvComment.setVisibility(View.GONE);
        }

        return convertView;
    }

    private static final class ViewHolder{
        final TextView tvTitle, tvCt, tvComment;
        final ImageButton ibDelete;
        ViewHolder(View view){

            tvTitle = view.findViewById(R.id.tvTitle);
            tvCt = view.findViewById(R.id.tvCt);
            ibDelete = view.findViewById(R.id.ibDelete);
            tvComment = view.findViewById(R.id.tvComment);

        }
    }

}
