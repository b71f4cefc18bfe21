/*
 * Backs a list view of PDF documents: each row shows a title and, when tapped, asks the system to
 * open that document's server URL in a PDF viewer. Positions index straight into the list the
 * caller supplied.
 */
package com.selrevik.svaeboj;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class PdfsAdapter extends BaseAdapter {
    Context context;
    int layout_id;
    /**
     * The list reference passed by the caller is kept as is, so later changes to it show up once
     * the adapter is notified.
     */
    private final List<Pdf> items;

    public PdfsAdapter(final Context context, final int res, final List<Pdf> items) {
        this.context = context;
        this.layout_id = res;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Pdf getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Pdf row = items.get(position);

        LayoutInflater lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Recycled rows are reused, and a new row is inflated only when there is none; inflating
        // with a null parent ignores the layout params set on the root of pdf_layout.
        if (convertView == null) {
            convertView = lInflater.inflate(R.layout.pdf_layout, null);
        }
        final TextView tvTitle = convertView.findViewById(R.id.title);

        tvTitle.setText(row.title);

        // The listener is replaced on every bind, so a recycled row opens the PDF of its current
        // item rather than the one it showed before.
        convertView.setOnClickListener(v -> {
            // row.pdf is appended directly to SERVER_ADDRESS, so it must be a path relative to
            // that base.
            String pdf = MainActivity.SERVER_ADDRESS + row.pdf;
            Log.d("auth", "pdfUrl " + pdf);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(pdf), "application/pdf");
            // If no installed app handles application/pdf, the user sees a message and the app
            // does not crash.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                App.getInstance().message("Нет приложения для просмотра PDF");
            }
        });

        return convertView;
    }
}
