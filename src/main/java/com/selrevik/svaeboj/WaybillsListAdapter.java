/*
 * Binds each Waybill to a row inflated from the given layout id, turning its date, fuel and shift
 * fields into Russian-language text. Each row's send button calls sendResult with that row's
 * waybill. sendResult checks the network, asks SendWorkData to submit the waybill id, shows the
 * returned text in a toast, then starts MainActivity.
 */
package com.selrevik.svaeboj;

import android.content.Context;
import android.content.Intent;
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

public class WaybillsListAdapter extends BaseAdapter {

    private final List<Waybill> items;
    final Context context;
    SendWorkData sendWorkData;
    int layout_id;

    public WaybillsListAdapter(final Context context,  final int layout_id,
                               final List<Waybill> items) {
        super();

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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    // This is the backbone of the class, it handles the creation of single ListView row
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Waybill row = items.get(position);

        // A recycled row is reused; its texts and click listener are all overwritten below, so no
        // values from another waybill remain.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layout_id, null);
        }


       TextView tvAuto =  convertView.findViewById(R.id.auto);
       TextView tvDate =  convertView.findViewById(R.id.date);
       TextView tvGas =  convertView.findViewById(R.id.gas);
       TextView tvShift =  convertView.findViewById(R.id.shift);
       TextView tvFuel =  convertView.findViewById(R.id.fuel);

        tvAuto.setText(row.auto);

        // row.date holds seconds and Date expects milliseconds; the long cast makes the multiply
        // run in long, so large second counts do not overflow int.
        long intDay = row.date * (long)1000;
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        String date_n = format.format(new Date(intDay));

        // Type "svai" shows the reading in motor hours, any other type in kilometres; a null
        // autoType would throw here.
        if(row.autoType.equals("svai")) {
            tvDate.setText(date_n + " = "+row.km+" м.ч.");
        }
        else{
            tvDate.setText(date_n + " = "+row.km+" км");
        }
        tvGas.setText("Топливо [ "+row.gasStart+" - "+row.gasStop+"]");
        tvFuel.setText("Заправка [ "+row.gasFuel+" ]");

        tvShift.setText("Смена [ "+getTimesSting(row.timeStart)+" - "+getTimesSting(row.timeStop)+"] = "+row.timeHours+"ч");

        Button btnSend = convertView.findViewById(R.id.btnSend);
        btnSend.setOnClickListener(v -> sendResult(row));
        return convertView;
    }

    /**
     * Turns seconds into "h:mm": 30600 gives h=8, remainder 600, m=10, so "8:10"; 3660 gives
     * "1:01". Leftover seconds are dropped, and hours are neither padded nor wrapped at 24.
     */
    private String getTimesSting(int time){

        String strDate ="";

        int h = time/3600;

        int t = time - (h*3600);

        int m = t/60;

        if(m<=9){
            strDate = h+":0"+ m;
        }
        else{
            strDate = h+":" + m;
        }

        return strDate;
    }


    public void  sendResult(Waybill row){

        if(!Tools.isNetwork()){

            Toast.makeText(context, "Отправка не возможна. Отсутсвует интеренет",
                    Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(context, "Отправка результата",
                Toast.LENGTH_LONG).show();

        sendWorkData = new SendWorkData(context);

        // Only the waybill id is passed; the returned string is shown as is.
        String result = sendWorkData.sendSignWaybill(row.id);


        Toast.makeText(context, result,
                Toast.LENGTH_LONG).show();


        // MainActivity is started from the adapter's context whatever the result text was.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);


    }


}
