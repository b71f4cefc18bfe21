package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

//*** Заказ: его запчасти и подтверждение получения (сканер QR-кода заказа)
public class OrderActivity extends AppCompatActivity {

    TextView tvTitle;
    ListView mListView;
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Without the extra, orderId is 0 and the title reads "Заказ № 0".
        int orderId = getIntent().getIntExtra("orderId", 0);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("Заказ № " + orderId);

        List<OrderPart> parts = App.getInstance().getDatabase().orderPartDao().byOrderId(orderId);
        List<String> lines = new ArrayList<>();
        // Each part becomes one row: title, count and unit.
        for (OrderPart part : parts)
            lines.add(part.title + " — " + part.ct + " " + part.unit);

        mListView = findViewById(R.id.list);
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lines));

        btnConfirm = findViewById(R.id.btnConfirm);
        // The scanner is opened with no extras, so it does not receive the order id from here.
        btnConfirm.setOnClickListener(v -> startActivity(new Intent(this, ScannerActivity.class)));
    }
}
