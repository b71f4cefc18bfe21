/*
 * Loads all stored waybills from the app database and lists them, or shows an empty-list message
 * if there are none. When rows exist, the list's height is set to the summed measured height of
 * every row plus 25 per row, so all rows are laid out at full size at once.
 */
package com.selrevik.svaeboj;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class WaybillsActivity extends AppCompatActivity {

    ListView mListView;
    List<Waybill> listWaybillsArray;
    WaybillsListAdapter waybillsListAdapter;
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_waybills);

        AppDatabase appDB = App.getInstance().getDatabase();
        mListView = findViewById(R.id.list);
        tvTitle = findViewById(R.id.tvTitle);

        // The result must be non-null, since size() is read on the next line.
        listWaybillsArray  = appDB.waybillDao().getAll();

        if(listWaybillsArray.size()==0){
            tvTitle.setText("Список пуст");
            tvTitle.setVisibility(View.VISIBLE);
        }
        else {

            waybillsListAdapter = new WaybillsListAdapter(WaybillsActivity.this,  R.layout.not_signature_result, listWaybillsArray);
            mListView.setAdapter(waybillsListAdapter);

            int totalHeight = 0;
            for (int i = 0; i < waybillsListAdapter.getCount(); i++) {
                View listItem = waybillsListAdapter.getView(i, null, mListView);
                // Passing 0 for both specs means unspecified, so each row reports its natural
                // size; without measuring, getMeasuredHeight would stay 0.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
                totalHeight += 25;
            }

            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = totalHeight;
            mListView.setLayoutParams(params);
        }

    }





}
