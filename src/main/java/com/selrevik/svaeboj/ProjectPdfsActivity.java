/*
 * Shows the PDFs of one work, filtered by a type, in a list whose height is stretched to fit every
 * row. onCreate reads workId and pdfType from the Intent extras and picks a heading for the two
 * known types. It then loads the matching Pdf rows synchronously from the app database and binds
 * them through PdfsAdapter.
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

public class ProjectPdfsActivity extends AppCompatActivity {

    ListView mListView;
    PdfsAdapter pdfsAdapter;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfs);

        // Set the Activity's Orientation to Portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mListView = findViewById(R.id.list);
        tvTitle = findViewById(R.id.title);

        Bundle arguments = getIntent().getExtras();
        // A missing workId extra is read as 0. A missing pdfType makes get return null, and
        // toString then throws.
        int workId = arguments.getInt("workId");
        String pdfType = arguments.get("pdfType").toString();

        String title = "";
        // Any other pdfType leaves the heading empty, but the query still runs with that type.
        switch (pdfType){
            case "about-works":
                title = "О проекте";
                break;
            case "mobilize-works":
                title = "Мобилизация";
                break;
        }

        tvTitle.setText(title);

        AppDatabase appDB = App.getInstance().getDatabase();

        List<Pdf> pdfsArray = appDB.pdfDao().workDocsByType(workId, pdfType);

        pdfsAdapter = new PdfsAdapter(this, R.layout.pdf_layout, pdfsArray);
        mListView.setAdapter(pdfsAdapter);

        // hack to calculate listview height
        int totalHeight = 0;

        // Each row is built and measured with an unspecified size, and the heights are summed so
        // the ListView shows all rows at once; dividers are not counted.
        for (int i = 0; i < pdfsAdapter.getCount(); i++) {
            View listItem = pdfsAdapter.getView(i, null, mListView);
            listItem.measure(0, 0);

            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight;
        mListView.setLayoutParams(params);
    }
}
