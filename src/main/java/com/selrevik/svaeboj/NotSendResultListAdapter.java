/*
 * Backs the list of unsent results: each row shows a date and a send button tied to that row.
 * Pressing the button first checks the network. Rows carrying image data then open
 * SendResultActivity, and all other rows are sent directly through SendWorkData. After a direct
 * send whose reply is exactly the success text, the row is deleted from the local database and
 * MainActivity is started.
 */
package com.selrevik.svaeboj;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class NotSendResultListAdapter extends BaseAdapter {
    int layout_id;
    private final List<ActNotUpload> items;
    final Context context;

    public NotSendResultListAdapter(final Context context, final int layout_id,
                                    final List<ActNotUpload> listNotSendResultsArray) {
        this.context = context;
        this.layout_id = layout_id;
        this.items = listNotSendResultsArray;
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
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }


    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final ActNotUpload row = items.get(position);
        View v = convertView;

        // A recycled convertView is reused; a new row is inflated without a parent, so the layout
        // params on the row layout's root are not applied.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            assert vi != null;
            v = vi.inflate(layout_id, null);
        }

        TextView tvDate = v.findViewById(R.id.date);
        // day is treated as seconds and scaled to milliseconds, and the long literal avoids int
        // overflow. Example: day 86400 gives 86400000 ms, which shows as 02.01.1970 in UTC before
        // the device time zone is applied.
        long intDay = row.day * 1000L;
        @SuppressLint("SimpleDateFormat")
        String date_n = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new java.util.Date(intDay));
        tvDate.setText(date_n);

        Button btnSend = v.findViewById(R.id.btnSend);
        // Set on every call because a reused view must send the row now at this position, not the
        // one it showed before.
        btnSend.setOnClickListener(view -> {
                sendResult(row);
        });

        return v;
    }

    public void sendResult(ActNotUpload row) {
        if (!Tools.isNetwork()) {
            Toast toast = Toast.makeText(context, "Отправка не возможна. Отсутсвует интеренет", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(context, "Отправка результата", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            String imageData = row.dataImage;
            // Rows with non-empty image data go to SendResultActivity with the row id and sended
            // set to 0; the row is not deleted here.
            if (imageData != null && !imageData.isEmpty()) {
                Intent intent = new Intent(context, SendResultActivity.class);
                intent.putExtra("id", row.id);
                intent.putExtra("sended",0);
                context.startActivity(intent);
            }else{
                SendWorkData sendWorkData = new SendWorkData(context);
                // Runs on the click's thread, and its returned text is shown to the user whatever
                // it says.
                String result = sendWorkData.sendWithoutPhoto(row.workerId, row.workId, row.data, row.day);
                toast = Toast.makeText(context, result, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Only this exact reply counts as success; any other text leaves the row stored so
                // it can be sent again.
                if (result.equals("Успешно добавлено")) {
                    AppDatabase appDB = App.getInstance().getDatabase();
                    appDB.actNotUploadDao().delete(row);
                    Intent intent = new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }
            }

        }

    }
}
