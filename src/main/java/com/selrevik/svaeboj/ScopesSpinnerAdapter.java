/*
 * Spinner adapter listing Scopes, each row showing the scope's title in the pile view and its name
 * in the title view.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ScopesSpinnerAdapter extends BaseAdapter {
    Context context;
    List<Scope> scopes;

    public ScopesSpinnerAdapter(Context context, List<Scope> scopes) {
        this.context = context;
        this.scopes = scopes;
    }

    @Override
    public int getCount() {
        return scopes.size();
    }

    @Override
    public Scope getItem(int position) {
        return scopes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so views are never
        // recycled.
        View rootView = LayoutInflater.from(context).inflate(R.layout.scope_spinner_item, parent, false);
        TextView tvPile = rootView.findViewById(R.id.pile);
        TextView tvTitle = rootView.findViewById(R.id.title);
        Scope currentItem = getScope(position);
        // The check only covers a null element in the list; an out-of-range position still throws
        // from List.get.
        if(currentItem != null){
            tvPile.setText(currentItem.title);
            tvTitle.setText(currentItem.name);
        }
        return rootView;
    }

    public Scope getScope(int position) {
        return getItem(position);
    }
}
