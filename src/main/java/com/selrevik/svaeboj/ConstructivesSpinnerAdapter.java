/*
 * Adapts a list of Constructive objects for a spinner, where each row shows only the item's title.
 * The list passed to the constructor backs the count and item lookups, and getView fills each row
 * through getConstructive.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ConstructivesSpinnerAdapter extends BaseAdapter {
    Context context;
    List<Constructive> constructives;

    public ConstructivesSpinnerAdapter(Context context, List<Constructive> constructives) {
        this.context = context;
        this.constructives = constructives;
    }

    public int getCount() {
        return constructives.size();
    }

    public Constructive getItem(int i) {
        return constructives.get(i);
    }

    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell rows apart; callers must work from the
        // position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The convertView argument is not reused, so each call inflates a fresh row from the
        // layout.
        convertView = LayoutInflater.from(this.context).inflate(R.layout.constructive_spinner_item,parent,false);
        TextView tvTitle = convertView.findViewById(R.id.title);

        Constructive currentItem = getConstructive(position);
        // A null item leaves the title at whatever text the layout gives it.
        if (currentItem != null) {
            tvTitle.setText(currentItem.title);
        }

        return convertView;
    }

    public Constructive getConstructive(int position) {
        return getItem(position);
    }
}
