package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

//*** Работа за день: конструктив, объем работ, количество, сваи и комментарий
public class AddWorkActivity extends AppCompatActivity {

    /**
     * Zero means the work is not tied to an act; a positive aid scopes the duplicate lookup to
     * that act and is stored as act_id on new results.
     */
    Integer aid = 0;
    Integer workId = 0;
    Spinner spConstructive, spScope;
    EditText etCt, etHours, etMinutes, etPiles, etComment;
    LinearLayout llHours;
    Button btnAdd;
    AppDatabase appDB = App.getInstance().getDatabase();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_work);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Bundle arguments = getIntent().getExtras();
        aid = arguments.getInt("aid", 0);
        // Without a workId extra, the constructive list comes from the work currently held by App.
        workId = arguments.getInt("workId", App.getInstance().getWorkId());

        spConstructive = findViewById(R.id.spConstructive);
        spScope = findViewById(R.id.spScope);
        etCt = findViewById(R.id.etCt);
        llHours = findViewById(R.id.llHours);
        etHours = findViewById(R.id.etHours);
        // The filters cap the hour field at 23 and the minute field at 59; an empty field is still
        // allowed.
        etHours.setFilters(new InputFilter[]{new InputFilterMinMax("0", "23")});
        etMinutes = findViewById(R.id.etMinutes);
        etMinutes.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});
        etPiles = findViewById(R.id.etPiles);
        etComment = findViewById(R.id.etComment);

        ConstructivesSpinnerAdapter constructivesAdapter = new ConstructivesSpinnerAdapter(this, appDB.constructiveDao().byWorkId(workId));
        spConstructive.setAdapter(constructivesAdapter);
        spConstructive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                Constructive constructive = constructivesAdapter.getConstructive(position);
                // Each constructive choice replaces the scope adapter, so the scope list always
                // belongs to the selected constructive within the same work.
                spScope.setAdapter(new ScopesSpinnerAdapter(AddWorkActivity.this, appDB.scopeDao().byConstructive(workId, constructive.id)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        spScope.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                // A scope measured in "часы" takes a duration in hours and minutes; any other unit
                // takes a plain number in etCt.
                boolean hours = ((Scope) parentView.getItemAtPosition(position)).units.equals("часы");
                etCt.setVisibility(hours ? View.GONE : View.VISIBLE);
                llHours.setVisibility(hours ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        btnAdd = findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(v -> saveWork());
    }

    private void saveWork() {
        Constructive constructive = (Constructive) spConstructive.getSelectedItem();
        if (constructive == null) {
            showMessage(getString(R.string.need_fill_constructive));
            return;
        }
        Scope scope = (Scope) spScope.getSelectedItem();
        if (scope == null) {
            showMessage(getString(R.string.need_fill_scope));
            return;
        }

        // Durations are stored as seconds, e.g. 2 h 15 min gives 2*3600 + 15*60 = 8100.
        float ct = 0;
        try {
            if (scope.units.equals("часы")) {
                String _h = etHours.getText().toString();
                String _m = etMinutes.getText().toString();
                if (!_h.equals("")) ct += Integer.parseInt(_h) * 3600;
                if (!_m.equals("")) ct += Integer.parseInt(_m) * 60;
            } else {
                ct = Float.parseFloat(etCt.getText().toString());
            }
        } catch (NumberFormatException e) {
            // Unparsable text counts as zero, so the user sees the message below instead of a
            // crash.
            ct = 0;
        }
        if (ct <= 0) {
            showMessage(getString(R.string.need_fill_parts_ct));
            return;
        }

        // An existing result for the same constructive and scope (and act, when aid > 0) is
        // reused, so saving again overwrites it instead of adding a duplicate.
        Result result;
        if (aid > 0) {
            result = appDB.resultsDao().stilExist(constructive.id, scope.id, aid);
        } else {
            result = appDB.resultsDao().stilExistNew(constructive.id, scope.id);
        }
        if (result == null) {
            result = new Result();
            result.type = "work";
            result.constructive_id = constructive.id;
            result.scope_id = scope.id;
            if (aid > 0) result.act_id = aid;
        }
        result.ct = ct;
        result.piles = etPiles.getText().toString();
        result.comment = etComment.getText().toString();
        // A null id means the result has not been stored yet.
        if (result.id == null) {
            appDB.resultsDao().insert(result);
        } else {
            appDB.resultsDao().update(result);
        }

        Intent intent = new Intent(this, WorkDayActivity.class);
        intent.putExtra("aid", aid);
        // WorkDayActivity is not kept in the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    private void showMessage(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
