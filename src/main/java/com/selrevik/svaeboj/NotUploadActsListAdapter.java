/*
 * Lists ActNot items by title, using one row layout per item. It keeps the caller's list and reads
 * it on each getCount and getView call, so the list must not change without the view being
 * refreshed.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public class NotUploadActsListAdapter extends BaseAdapter {
	int layout_id;
	private final List<ActNot> items;
	Context context;

	public NotUploadActsListAdapter(final Context context, final int layout_id, final List<ActNot> items) {
		this.context = context;
		this.layout_id = layout_id;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}


	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		ActNot row = items.get(position);
		View v = convertView;

		// Reuses a recycled row when one is given; otherwise it inflates layout_id without a
		// parent.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			assert vi != null;
			v = vi.inflate(layout_id, null);
		}

		TextView tvTitle = v.findViewById(R.id.title);
		tvTitle.setText(row.title);

		return v;
	}
}
