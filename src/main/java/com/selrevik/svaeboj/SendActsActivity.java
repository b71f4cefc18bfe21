/*
 * Lists every stored Act from the app database through SendResultListAdapter, or shows an
 * empty-list title when there are none. Orientation is fixed to portrait, and the list's height is
 * set by hand to fit all rows.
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

public class SendActsActivity extends AppCompatActivity {
    List<Act> acts;
    ListView mListView;
    TextView tvTitle;
    SendResultListAdapter sendResultListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_send);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //отключаем смену ориентации
        AppDatabase appDB = App.getInstance().getDatabase();
        tvTitle = findViewById(R.id.title);
        mListView = findViewById(R.id.list);
        // Loaded once in onCreate; this class does not refresh the list afterwards.
        acts = appDB.actDao().getAll();
        if(acts.size() > 0) {
            tvTitle.setText("Акты выполненных работ");
            sendResultListAdapter = new SendResultListAdapter(this, R.layout.act, acts);
            mListView.setAdapter(sendResultListAdapter);
            // Each row is built once more, measured with unspecified size (0, 0), and given 25
            // extra pixels. Three rows measuring 120 give 3 × (120 + 25) = 435, which becomes the
            // ListView height so every row fits at once.
            int totalHeight = 0;
            for (int i = 0; i < sendResultListAdapter.getCount(); i++) {
                View listItem = sendResultListAdapter.getView(i, null, mListView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
                totalHeight += 25;
            }
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = totalHeight;
            mListView.setLayoutParams(params);
        }
        else tvTitle.setText("Список пуст");
    }
}
