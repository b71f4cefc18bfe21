/*
 * Lists the ActNot rows of the current work and lets the user open one in ReUploadActivity. The
 * work id comes from the default shared preferences under idWork, and the rows are loaded
 * synchronously from the app database. Tapping a row passes that row's id as the actId extra. When
 * the list is empty, only a heading is shown and no adapter or click handler is set.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class ResendActivity extends AppCompatActivity {

    int workId;
    List<ActNot> listNotUploadActsArray;
    NotUploadActsListAdapter notUploadActsListAdapter;
    SharedPreferences sp;
    ListView mListView;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resend);

        // Set the Activity's Orientation to Portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppDatabase appDB = App.getInstance().getDatabase();

        tvTitle = findViewById(R.id.title);

        sp = PreferenceManager.getDefaultSharedPreferences(ResendActivity.this);
        // 0 is used when idWork was never stored; the query then runs with work id 0.
        workId = sp.getInt("idWork", 0);

        mListView = findViewById(R.id.list);
        listNotUploadActsArray = appDB.actNotDao().getByWork(workId);
        if (listNotUploadActsArray.size() > 0) {
            tvTitle.setText("Неотправленные акты");
            notUploadActsListAdapter = new NotUploadActsListAdapter(ResendActivity.this, R.layout.not_upload_act,
                    listNotUploadActsArray);
            mListView.setAdapter(notUploadActsListAdapter);

            mListView.setOnItemClickListener((parent, view, position, id) -> {
                ActNot currentAct = (ActNot) parent.getAdapter().getItem(position);
                Integer actId = currentAct.id;
                Intent intent = new Intent(ResendActivity.this, ReUploadActivity.class);
                intent.putExtra("actId", actId);

                startActivity(intent);
            });

            // hack to calculate listview height
            int totalHeight = 0;
            for (int i = 0; i < notUploadActsListAdapter.getCount(); i++) {
                View listItem = notUploadActsListAdapter.getView(i, null, mListView);
                listItem.measure(0, 0);

                totalHeight += listItem.getMeasuredHeight();
                // Adds 25 pixels per row on top of each measured height, so three rows of 100
                // pixels set the list height to 375.
                totalHeight += 25;
            }

            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = totalHeight;
            mListView.setLayoutParams(params);
        }else {
            tvTitle.setText("Список пуст");
        }

        // Logged on both branches; the list cannot be null here, since size() was already called
        // on it.
        Log.d("auth", "ct " + listNotUploadActsArray.size());

    }
}
