/*
 * Shows one work site. It reads the current work id from the App singleton, loads that Work and
 * its constructives from the Room database, and fills the bound layout. Buttons open
 * WorkDayActivity, ProjectPdfsActivity for two kinds of PDFs, and ResponsibilityActivity. The PDF
 * and responsibility buttons appear only when matching rows exist.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrevik.svaeboj.databinding.ActivityWorkPlaceBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//*** Экран объекта: конструктивы с объемами работ, документы, матрица ответственности
public class WorkPlaceActivity extends AppCompatActivity {

    ActivityWorkPlaceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkPlaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppDatabase appDB = App.getInstance().getDatabase();
        // The id comes from App, not from the launching Intent, and it keys every query on this
        // screen.
        int workId = App.getInstance().getWorkId();
        Work work = appDB.workDao().byId(workId);

        binding.title.setText(work.title);
        binding.currentDate.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()));
        binding.btnEnterWork.setOnClickListener(v -> startActivity(new Intent(this, WorkDayActivity.class)));

        binding.rvConstructives.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the constructives list once, so rows added later do not show until
        // the screen is created again.
        binding.rvConstructives.setAdapter(new ExpendableConstructivesRecyclerViewAdapter(this, appDB.constructiveDao().byWorkId(workId)));

        showPdfs(binding.btnProjectPdf, workId, "about-works");
        showPdfs(binding.btnMobilizePdf, workId, "mobilize-works");

        // Shown only for a positive count; GONE, unlike INVISIBLE, also removes the button's space
        // from the layout.
        if (work.ctResponsibilities() > 0) {
            binding.btnResponsibilities.setVisibility(View.VISIBLE);
            binding.btnResponsibilities.setOnClickListener(v -> startActivity(new Intent(this, ResponsibilityActivity.class)));
        } else {
            binding.btnResponsibilities.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the button when the work has no PDF of pdfType. Otherwise a click opens
     * ProjectPdfsActivity with workId and pdfType as extras, for example workId 12 with
     * "about-works".
     */
    protected void showPdfs(View button, int workId, String pdfType) {
        if (App.getInstance().getDatabase().pdfDao().getCountByType(workId, pdfType) == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            Intent intent = new Intent(this, ProjectPdfsActivity.class);
            intent.putExtra("workId", workId);
            intent.putExtra("pdfType", pdfType);
            startActivity(intent);
        });
    }
}
