/*
 * Shows the locally stored results that have not been sent, read from the actNotUpload table when
 * the screen is created. When rows exist, it sets a title and attaches a NotSendResultListAdapter.
 * It then fixes the list height so every row fits. Otherwise it only shows an empty-list title.
 * The query runs on the calling thread inside onCreate.
 */
package com.selrevik.svaeboj;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class NotSendActivity extends AppCompatActivity {
    TextView tvTitle;
    ListView mListView;
    List<ActNotUpload> listNotSendResultsArray;
    NotSendResultListAdapter notSendResultListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_send);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppDatabase appDB = App.getInstance().getDatabase();

        tvTitle = findViewById(R.id.title);
        mListView = findViewById(R.id.list);

        // getAll runs synchronously here, and the adapter keeps this same list reference.
        listNotSendResultsArray = appDB.actNotUploadDao().getAll();
        if (listNotSendResultsArray.size() > 0) {
            tvTitle.setText("Неотправленные результаты");

            // Установка адаптера.
            notSendResultListAdapter = new NotSendResultListAdapter(this, R.layout.not_send_result, listNotSendResultsArray);
            mListView.setAdapter(notSendResultListAdapter);

            // Высота списка по сумме высот всех строк
            int totalHeight = 0;
            for (int i = 0; i < notSendResultListAdapter.getCount(); i++) {
                View listItem = notSendResultListAdapter.getView(i, null, mListView);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
                // Adds a fixed 25 per row on top of the measured height; three rows of 100 px give
                // 3 × 125 = 375 px.
                totalHeight += 20 + 5;
            }

            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            // A fixed height equal to the sum lays out every row at once, so the ListView does not
            // scroll by itself.
            params.height = totalHeight;
            mListView.setLayoutParams(params);

        } else {
            tvTitle.setText("Список пуст");
        }
    }
}
