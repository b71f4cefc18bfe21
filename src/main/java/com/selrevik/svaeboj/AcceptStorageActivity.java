/*
 * Shows the parts held on the mobile storage and records a handover from the last stored worker to
 * the worker passed in, once that worker's password is typed. onCreate fills a table with the
 * parts whose minimum is non-zero, reads the worker id from the intent and wires the button, while
 * the text watcher keeps pass in step with the field. A match inserts an Accept row, saves the new
 * id as lastWorkerId and opens WorkPlaceActivity.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class AcceptStorageActivity extends AppCompatActivity {
    /**
     * Mirrors the password field's text; the button handler treats "" as nothing entered.
     */
    String pass = "";
    Button btnAccept;
    EditText etPass;
    TableLayout tlParts;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_storage);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.mobile_storage) + " " + App.getInstance().getSharedPreferences().getString("storageTitle", ""));

        tlParts = findViewById(R.id.tlParts);
        Storage storage = App.getInstance().getDatabase().storageDao().getMobile();
        // Without a mobile storage row, parts are looked up for storage id 0.
        List<StoragePart> parts = App.getInstance().getDatabase().storagePartDao().getOnStorage(storage == null ? 0 : storage.id);
        // Returning here leaves the button listener and the password watcher unset, so the screen
        // only shows the toast.
        if (parts.size() == 0) {
            Toast.makeText(this,
                    R.string.not_find_storage_parts,
                    Toast.LENGTH_LONG).show();
            return;
        }
        for (StoragePart part : parts) {
            if (part.minimum == 0) continue;
            createPartLine(part);
        }

        // The launching intent must carry a workerId extra of type Integer; it is unboxed to an
        // int, and 0 later means no worker.
        int workerId = (Integer) getIntent().getExtras().get("workerId");

        btnAccept = findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(v -> {
            // Read at click time so it reflects the latest handover; 0 means no previous worker
            // has been stored.
            int lastWorkerId = App.getInstance().getSharedPreferences().getInt("lastWorkerId", 0);
            if (lastWorkerId == 0) {
                Toast.makeText(this,
                        R.string.not_last_worker,
                        Toast.LENGTH_LONG).show();
                return;
            }
            if (workerId == 0) {
                Toast.makeText(this,
                        R.string.not_worker,
                        Toast.LENGTH_LONG).show();
                return;
            }
            if (pass.equals("")) {
                Toast.makeText(this,
                        R.string.fill_password,
                        Toast.LENGTH_LONG).show();
                return;
            }
            Worker worker = App.getInstance().getDatabase().workerDao().byId(workerId);
            // Passwords are stored as numbers, and 0 counts as no password set.
            if (worker.password == 0) {
                Toast.makeText(this,
                        R.string.empty_password,
                        Toast.LENGTH_LONG).show();
                return;
            }
            // The typed text must equal the number's decimal form exactly, e.g. stored 1234
            // matches "1234" but not "01234".
            if (!pass.equals(worker.password.toString())) {
                Toast.makeText(this,
                        R.string.not_correct_password,
                        Toast.LENGTH_LONG).show();
            } else {
                Accept accept = new Accept();
                accept.date = Tools.getNowInt();
                accept.oldWorkerId = lastWorkerId;
                accept.newWorkerId = workerId;
                long idRecord = App.getInstance().getDatabase().acceptDao().insert(accept);
                // A returned row id of 0 is only reported; the preference update and navigation
                // below still run.
                if (idRecord == 0) {
                    Toast.makeText(this,
                            R.string.error,
                            Toast.LENGTH_LONG).show();
                }

                // The new worker becomes the old worker of the next handover; apply() saves
                // asynchronously.
                SharedPreferences.Editor ed = App.getInstance().getSharedPreferences().edit();
                ed.putInt("lastWorkerId", workerId);
                ed.apply();

                Intent intent = new Intent(App.getInstance(), WorkPlaceActivity.class);
                startActivity(intent);
            }

        });

        etPass = findViewById(R.id.etPass);
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) pass = "";
                else pass = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * Adds one table row with the part's title and its real count; weights 1.5 and 0.5 split the
     * spare row width 3:1 between them.
     */
    protected void createPartLine(StoragePart part) {
        TableRow tableRow = new TableRow(this);
        TextView tvTitle = new TextView(this);
        tvTitle.setText(part.title);
        tableRow.addView(tvTitle, new TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1.5f
        ));
        int ctOnStorage = part.realOnStorage();
        TextView tvOnStorage = new TextView(this);
        tvOnStorage.setText(String.valueOf(ctOnStorage));
        tableRow.addView(tvOnStorage, new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0.5f
        ));
        tlParts.addView(tableRow);
    }
}
