package com.selrevik.svaeboj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The row layout must contain tvId, tvDate, tvStorage and tvStatus, because getView looks up all
 * four.
 */
public class OrdersListAdapter extends BaseAdapter {
    int layout_id;
    private final List<Order> items;
    Context context;

    public OrdersListAdapter(final Context context, final int layout_id, final List<Order> items) {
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
        // Every row reports id 0, so listeners must use position, or getOrder(position), to find
        // the order.
        return 0;
    }

    public Order getOrder(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Order row = items.get(position);

        // Recycled rows are reused, so every field below is set on every call to avoid stale text.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layout_id, null);
        }

        TextView tvId = convertView.findViewById(R.id.tvId);
        TextView tvDate = convertView.findViewById(R.id.tvDate);
        TextView tvStorage = convertView.findViewById(R.id.tvStorage);
        TextView tvStatus = convertView.findViewById(R.id.tvStatus);

        tvId.setText("Заказ № " + row.id);

        // ctime is in seconds. The long cast keeps the multiply from overflowing int, e.g.
        // 1700000000 * 1000.
        long intDay = row.ctime * (long) 1000;
        // Formatted in the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        tvDate.setText(format.format(new Date(intDay)));

        tvStorage.setText(row.storageTitle);

        // Only confirm == 1 counts as received; null and any other value show as awaiting receipt.
        if (row.confirm != null && row.confirm == 1) {
            tvStatus.setText("Получен");
        } else {
            tvStatus.setText("Ожидает получения");
        }

        return convertView;
    }
}
