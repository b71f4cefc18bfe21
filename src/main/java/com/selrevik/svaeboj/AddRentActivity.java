/*
 * Lets the user set the rent duration of an act as hours and minutes and stores it as a single
 * "rent" result whose ct is a count of seconds. findRentResult picks the existing rent row, by act
 * id when aid is positive or the row without an act for a new act. It is used twice: in onCreate
 * to prefill the fields, and in saveRent to decide between insert and update. Input is held to
 * 0–23 hours and 0–59 minutes; after saving, WorkDayActivity opens with the same aid.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AddRentActivity extends AppCompatActivity {

    Integer aid = 0;
    Integer workId = 0;
    EditText etRentHours;
    EditText etRentMinutes;
    Button btnAdd;
    Work work;
    /**
     * Taken from the App singleton when the activity object is constructed, before onCreate.
     */
    AppDatabase appDB = App.getInstance().getDatabase();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rent);

        // 0 means a new act, which makes findRentResult look for a rent row with no act id.
        aid = getIntent().getExtras().getInt("aid", 0);
        workId = App.getInstance().getWorkId();
        work = appDB.workDao().byId(workId);

        // limit input of hours and minutes
        etRentHours = findViewById(R.id.etRentHours);
        etRentHours.setFilters(new InputFilter[]{new InputFilterMinMax("0", "23")});

        etRentMinutes = findViewById(R.id.etRentMinutes);
        etRentMinutes.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});

        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(v -> saveRent());

        Result rentResult = findRentResult();

        if (rentResult != null) {

            // ct is a float, so this divides as floats and the int cast truncates: 5400 seconds
            // gives 1.5, then 1 hour.
            float flH =  rentResult.ct / 3600;
            int inH = (int) flH;

            // Leftover seconds as minutes: 5400 − 3600 = 1800, and 1800 / 60 = 30.
            float inM = (rentResult.ct - inH * 3600) / 60f;

            // With zero hours the hours field is left as the layout has it; for 1800 seconds only
            // minutes are set, to 30.
            if (inH > 0) {
                etRentHours.setText(String.valueOf(inH));
                etRentMinutes.setText(String.valueOf(0));
            }
            if (inM > 0) {
                etRentMinutes.setText(String.valueOf((int) inM));
            }

        } else {
            // default: 11 hours
            etRentHours.setText(String.valueOf(11));
            etRentMinutes.setText(String.valueOf(0));
        }
    }

    /**
     * Empty fields count as zero, so 11 hours and an empty minutes field give 39600 seconds; a
     * total of 0 shows a toast and saves nothing.
     */
    private void saveRent() {

        int ctRent = 0;

        String _hRent = etRentHours.getText().toString();
        String _mRent = etRentMinutes.getText().toString();

        if (!_hRent.equals("")) ctRent += Integer.parseInt(_hRent) * 3600;
        if (!_mRent.equals("")) ctRent += Integer.parseInt(_mRent) * 60;

        if (ctRent == 0) {
            Toast toast = Toast.makeText(this, R.string.empty_rent,
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        // Looked up again at save time so an existing rent row is updated instead of a second one
        // being inserted.
        Result rentResult = findRentResult();
        if (rentResult == null) {

            rentResult = new Result();
            rentResult.type = "rent";
            rentResult.ct = (float) ctRent;
            appDB.resultsDao().insert(rentResult);

        } else{
            Log.d("auth", "rent result");
            Log.d("auth", "ct rent = " + ctRent);
            rentResult.ct = (float) ctRent;
            appDB.resultsDao().update(rentResult);
        }

        Intent intent = new Intent(this, WorkDayActivity.class);
        intent.putExtra("aid", aid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);

    }

    /**
     * Returns null when no rent row exists yet for this act or, with aid 0, for a new act.
     */
    private Result findRentResult()
    {
        Result rentResult;
        if (aid > 0) {
            rentResult = appDB.resultsDao().stilExistRent(aid);
        } else {
            // new act, result without aid
            rentResult = appDB.resultsDao().stilExistNewRent();
        }
        return rentResult;
    }
}
