/*
 * A screen for entering a break whose kind, "dinner", "idle" or "repair", comes from the intent's
 * "type" extra, with an optional act id in "aid". The user picks start and end times from time
 * pickers and writes a comment. For idle breaks the user also picks a constructive from a spinner
 * filled with titles for the current work. On submit, the activity checks the fields in a fixed
 * order. When another activity started it for a result, it returns the values as extras. Otherwise
 * it inserts a Result into the Room database and opens WorkDayActivity.
 */
package com.selrevik.svaeboj;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class IdleActivity extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences sp;
    TextView tvTimeFrom,tvTimeTo,tvTitle;
    EditText etComment;
    Spinner spConstruct;

    Button btnSumbitBreak;

    /**
     * The current work id from App, used to fetch the constructive titles shown for idle breaks.
     */
    Integer workId;
    String break_type;
    Integer aid;
    /**
     * An id of 0 means no constructive has been chosen, and an idle break cannot be submitted
     * while it stays 0.
     */
    Integer constructiveId = 0;
    String constructiveTitle = "";
    /**
     * Times are kept as separate hour and minute ints. An hour and minute of both 0 count as
     * unset, so a pick of 0:00 is treated as missing.
     */
    private int mHourFrom,mMinuteFrom,mHourTo,mMinuteTo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_break);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sp = PreferenceManager.getDefaultSharedPreferences(this);

        Bundle arguments = getIntent().getExtras();
        // getExtras() and its "type" value must be non-null, because both are dereferenced and the
        // switch below runs on the type. When "aid" is absent it defaults to 0.
        break_type = (String) arguments.get("type");
        aid = arguments.getInt("aid", 0);
        workId = App.getInstance().getWorkId();

        tvTimeFrom = findViewById(R.id.timeFrom);
        tvTimeFrom.setOnClickListener(this);
        tvTimeTo = findViewById(R.id.timeTo);
        tvTimeTo.setOnClickListener(this);

        String title = "";
        // Only dinner presets its times, to 13:00 and 14:00 in both the labels and the fields, so
        // it can be submitted without opening a picker. The other types start at 0 and need both
        // times picked.
        switch(break_type){
            case "dinner":
                title = getResources().getString(R.string.action_dinner);
                tvTimeFrom.setText("13:00");
                tvTimeTo.setText("14:00");
                mHourFrom = 13;
                mMinuteFrom = 0;

                mHourTo = 14;
                mMinuteTo = 0;
                break;
            case "idle":
                title = getResources().getString(R.string.action_idle);
                break;
            case "repair":
                title = getResources().getString(R.string.action_repair);
                break;
            default:
        }
        tvTitle = findViewById(R.id.title);
        tvTitle.setText(title);

        etComment = findViewById(R.id.comment);
        spConstruct = findViewById(R.id.spConstruct);
        switch (break_type){
            case "idle":
                spConstruct.setVisibility(View.VISIBLE);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Tools.constructivesTitlesByWork(workId));
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spConstruct.setAdapter(dataAdapter);
                spConstruct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                        // The spinner holds titles only, so the id is looked up by exact title. An
                        // empty title is skipped, and a title with no match keeps the previous
                        // constructiveId.
                        constructiveTitle = parentView.getItemAtPosition(position).toString();
                        if (!constructiveTitle.equals("")) {
                            AppDatabase appDB = App.getInstance().getDatabase();
                            Constructive constructive = appDB.constructiveDao().byTitle(constructiveTitle);
                            if (constructive != null) {
                                constructiveId = constructive.id;
                            }
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                break;
            case "dinner":
                etComment.setVisibility(View.INVISIBLE);
                // Zero-size layout params take the comment field out of the layout entirely,
                // whereas INVISIBLE alone would still keep its space.
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(0, 0);
                etComment.setLayoutParams(lparams);
                break;
            case "repair":
                break;
            default:
        }
        btnSumbitBreak = findViewById(R.id.btnSumbitBreak);
        btnSumbitBreak.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSumbitBreak:
                String time_from,time_to;

                // The checks run in this order: start time, end time, comment (for all types but
                // dinner) and constructive (for idle only). The first one that fails shows a toast
                // and stops.
                if ((mHourFrom==0)&&(mMinuteFrom==0)){
                    Toast toast = Toast.makeText(this, "Заполните время начала", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if ((mHourTo==0)&&(mMinuteTo==0)){
                    Toast toast = Toast.makeText(this, "Заполните время окончания", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                Log.d("auth", "="+etComment.getText()+"=");
                // Putting the constant first keeps the test safe for a null type, and trimming
                // means a comment of only spaces counts as empty.
                if ((!"dinner".equals(break_type)) && (String.valueOf(etComment.getText()).trim().length()==0)){
                    Toast toast = Toast.makeText(this, "Заполните примечание", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if ((break_type.equals("idle")) && (constructiveId==0)){
                    Toast toast = Toast.makeText(this, R.string.need_fill_constructive, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                // Only the minute is zero-padded, so 9 and 5 give "9:05" and 13 and 30 give
                // "13:30".
                if (mMinuteFrom < 10) {
                    time_from = mHourFrom + ":0" + mMinuteFrom;
                } else {
                    time_from = mHourFrom + ":" + mMinuteFrom;
                }
                if (mMinuteTo < 10) {
                    time_to = mHourTo + ":0" + mMinuteTo;
                } else {
                    time_to = mHourTo + ":" + mMinuteTo;
                }

                // started for a result (SetWorksStep2Activity): hand the values back
                if (getCallingActivity() != null) {
                    // Nothing is saved to the database on this path. The caller receives the
                    // times, the comment, and the constructive id and title under these keys.
                    Intent data = new Intent();
                    data.putExtra("type", break_type);
                    data.putExtra("fromTime", time_from);
                    data.putExtra("toTime", time_to);
                    data.putExtra("comment", String.valueOf(etComment.getText()));
                    data.putExtra("constructiveId", constructiveId);
                    data.putExtra("constructiveTitle", constructiveTitle);
                    setResult(RESULT_OK, data);
                    finish();
                    return;
                }

                Result result = new Result();
                result.type = break_type;
                result.time_from = time_from;
                result.time_to = time_to;
                result.comment = String.valueOf(etComment.getText());
                result.constructive_id = constructiveId;
                // The act id is set only when a positive aid was passed in, and is otherwise left
                // at Result's default.
                if (aid>0) result.act_id = aid;

                long result_id;
                AppDatabase appDB = App.getInstance().getDatabase();
                // The insert returns the new row id. Any value above 0 is taken as success, and
                // the screen then opens WorkDayActivity with the same aid.
                result_id = appDB.resultsDao().insert(result);

                if (result_id > 0) {
                    Intent intent = new Intent(this, WorkDayActivity.class);
                    intent.putExtra("aid", aid);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast toast = Toast.makeText(this, R.string.error_add, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.timeFrom:
                callTimePickerFrom();
                break;
            case R.id.timeTo:
                callTimePickerTo();
                break;
            default:
                break;
        }
    }

    /**
     * The picker opens at the current time on a 24-hour clock. The label uses a spaced form, so 8
     * and 5 show as "8 : 05", unlike the "8:05" that is submitted.
     */
    private void callTimePickerFrom() {
        final Calendar cal = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            String editTextTimeParam;
            if (minute < 10) {
                editTextTimeParam = hourOfDay + " : 0" + minute;
            } else {
                editTextTimeParam = hourOfDay + " : " + minute;
            }
            tvTimeFrom.setText(editTextTimeParam);
            mHourFrom = hourOfDay;
            mMinuteFrom = minute;
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);

        timePickerDialog.show();
    }

    private void callTimePickerTo() {
        final Calendar cal = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            // A start hour of 0 counts as no start time, so any start within hour 0 also blocks
            // choosing the end.
            if (mHourFrom==0) {
                Toast toast = Toast.makeText(this, R.string.need_fill_time_from, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            // Both times are compared as minutes since midnight. A start of 13:30 gives 810 and an
            // end of 13:15 gives 795, so that end is refused. Equal times are accepted.
            if (mHourFrom * 60 + mMinuteFrom > hourOfDay * 60 + minute) {
                Toast toast = Toast.makeText(this, R.string.time_to_less_than_from, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            String editTextTimeParam;
            if (minute < 10) {
                editTextTimeParam = hourOfDay + " : 0" + minute;
            } else {
                editTextTimeParam = hourOfDay + " : " + minute;
            }
            tvTimeTo.setText(editTextTimeParam);
            mHourTo = hourOfDay;
            mMinuteTo = minute;
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);

        timePickerDialog.show();
    }
}
