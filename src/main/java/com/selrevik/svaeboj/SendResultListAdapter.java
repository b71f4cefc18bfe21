/*
 * Shows each Act as a row with its creation time, its send time or a not-sent label, and a button
 * that opens WorkDayActivity for that act. Both times are stored as Unix seconds and formatted in
 * the default locale and time zone. sendResult is a separate path that first checks the network.
 * It then either sends an act without a photo through SendWorkData, returning to MainActivity on
 * success, or hands an act with image data to SendResultActivity.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SendResultListAdapter extends BaseAdapter {
    private List<Act> items;
    final Context context;
    int layout_id;

    public SendResultListAdapter(final Context context, final int layout_id, final List<Act> items) {
        this.context   = context;
        this.layout_id = layout_id;
        this.items     = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final Act row = items.get(position);
        View v = convertView;
        // Only a missing view is inflated; a recycled one is reused, and both texts and the
        // listener are reset below, so nothing from an earlier row remains.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Инфлейтим layout
            v = inflater.inflate(layout_id, null);
        }

        TextView tvDate = v.findViewById(R.id.date);
        // The 1000L literal makes the product a long; in int arithmetic it would overflow for any
        // day above 2147483 seconds.
        long intDay = 1000L * row.day; //тут получаем unix timestamp, потому переводим в милисекунды
        String date_n  = (new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())).format(new Date(intDay));
        tvDate.setText(date_n);


        TextView tvSendDate = v.findViewById(R.id.dateSend);
        // A null send_day means the act has not been sent; it is unboxed only after this check.
        if(row.send_day != null) {
            long intSendDay = row.send_day; //тут получаем unix timestamp, потому переводим в милисекунды
            intSendDay = 1000L * intSendDay;
            String date_sn  = (new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())).format(new Date(intSendDay));
            tvSendDate.setText("отправлен " + date_sn);
        } else {
            tvSendDate.setText("не отправлен");
        }
        Button  btnSend = v.findViewById(R.id.btnSend);
        // The button opens WorkDayActivity with the act id under "aid"; it does not call
        // sendResult.
        btnSend.setOnClickListener(v1 -> {
            Intent intent = new Intent(context, WorkDayActivity.class);
            intent.putExtra("aid", row.id);
            context.startActivity(intent);
        });
        return v;
    }

    /**
     * Needs a network connection: without one it shows a centered message and returns before
     * reading the act.
     */
    public void sendResult(Act row) {
        Toast toast;
        if(!Tools.isNetwork()) {
            toast = Toast.makeText(context, "Отправка не возможна. Отсутсвует интеренет", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        } else {
            toast = Toast.makeText(context, "Отправка результата", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        String imageData = row.dataImage;
        // Acts with null or empty image data are sent from here. The result string is shown as is,
        // and only the exact text "Успешно добавлено" leads on to MainActivity.
        if (imageData == null || imageData.isEmpty()) {
            SendWorkData sendWorkData = new SendWorkData(context);
            String result = sendWorkData.sendWithoutPhoto(row.workerId, row.workId, row.data, row.day);
            toast = Toast.makeText(context, result, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            if(result.equals("Успешно добавлено")) {
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
        } else {
            // Acts with image data go to SendResultActivity, which gets the act id and a sended
            // flag of 1.
            Intent intent = new Intent(context, SendResultActivity.class);
            intent.putExtra("id", row.id);
            intent.putExtra("sended", 1);
            context.startActivity(intent);
        }
    }
}
