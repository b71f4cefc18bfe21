/*
 * Shows the scopes of one work for one constructive as an editable list, and saves the entered
 * amounts and comments into a query string kept in shared preferences under "works". onCreate
 * reads the work id and the constructive id from the launching intent. It then loads the work
 * title and the scope rows from the app database and binds them to a ScopesAdapter. Both buttons
 * first call setWorksString, which reads back each row's inputs, and then open either the next
 * step or the workplace chooser, where the same string is read and extended.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SetWorksActivity extends AppCompatActivity {

    SharedPreferences sp;
    /**
     * Taken from the "id" extra of the launching intent and passed to the next screens as
     * "workId".
     */
    Integer workId;
    TextView tvWorkTitle;
    TextView tvCurrentDate;
    /**
     * Device id from preferences, where 0 means not set.
     */
    Integer idPhone;
    ListView mListView;
    /**
     * Rows shown in the list; setWorksString reads the adapter's inputs using the same index as
     * this list.
     */
    List<Scope> listScopesArray;


    Button btnChoiseAnotherConstructive;
    Button btnSumbitWork;

    ScopesAdapter scopesAdapter;
    int constructiveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_works);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        // getExtras() must be non-null and "id" must hold an Integer, or this cast throws.
        workId = (Integer) getIntent().getExtras().get("id");

        idPhone = sp.getInt("idPhone", 0);
        if (idPhone == 0) {
            Toast.makeText(SetWorksActivity.this, "Устройство не авторизовано", Toast.LENGTH_LONG).show();
            // Returning here leaves the layout shown, but with no button listeners and with
            // listScopesArray still null.
            return;
        }
        tvWorkTitle = findViewById(R.id.title);
        tvCurrentDate = findViewById(R.id.currentDate);
        btnChoiseAnotherConstructive = findViewById(R.id.btnChoiseAnotherConstructive);
        btnSumbitWork = findViewById(R.id.btnSumbitWork);

        constructiveId = getIntent().getIntExtra("constructiveId", 0);
        AppDatabase appDB = App.getInstance().getDatabase();
        // The result is used without a null check, so the work must exist in the local database.
        Work work = appDB.workDao().byId(workId);
        tvWorkTitle.setText(work.title);
        String date_n = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        tvCurrentDate.setText("Список работ " + date_n);

        listScopesArray = appDB.scopeDao().byConstructive(workId, constructiveId);

        // With no scopes, the submit button is hidden while still taking its space; the other
        // button stays usable.
        if (listScopesArray.size() == 0) {
            btnSumbitWork.setVisibility(View.INVISIBLE);
        }

        mListView = findViewById(R.id.list);
        scopesAdapter = new ScopesAdapter(this, R.layout.scope_set_layout, listScopesArray);
        mListView.setAdapter(scopesAdapter);
        Log.d("scope_set", "show list");

        // size the list to fit all its items
        int totalHeight = 0;
        // Each row is inflated by the adapter with no recycled view and measured with spec 0
        // (unspecified), and a fixed 5 is added per item. For example, three rows of 120 px give
        // 375.
        for (int i = 0; i < scopesAdapter.getCount(); i++) {
            View listItem = scopesAdapter.getView(i, null, mListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            totalHeight += 5;
        }
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight;

        btnSumbitWork.setOnClickListener(v -> {
            Log.d("auth", "button submit click ");

            // This must run before the next screen starts, because that screen reads "works" from
            // preferences in its onCreate.
            setWorksString();

            Intent intent = new Intent(SetWorksActivity.this, SetWorksStep2Activity.class);
            intent.putExtra("workId", workId);
            startActivity(intent);
        });

        btnChoiseAnotherConstructive.setOnClickListener(v -> {
            // Because the string is extended rather than replaced, scopes from several
            // constructives can build up before the final submit.
            setWorksString();
            Intent intent = new Intent(SetWorksActivity.this, WorkPlaceActivity.class);
            intent.putExtra("workId", workId);
            startActivity(intent);
        });

    }

    /**
     * Appends this screen's entries to the stored "works" string. For each row, the amount comes
     * from the hours field when units is "часы" and from the plain field otherwise, and it is
     * parsed with Float.parseFloat, which throws on empty or non-numeric text. For example, did 7,
     * wid 3 and scope 12 with 2.5 and comment "ok" give did=7&wid=3&si_12=2.5&c_12=ok.
     */
    private void setWorksString() {
        String urlParameters = sp.getString("works", "");
        SharedPreferences.Editor ed;

        Log.d("auth", "Params before set = " + urlParameters);

        // Only an empty stored string gets the did/wid prefix, so a string left from an earlier
        // visit is extended.
        if (urlParameters.equals("")) {
            urlParameters = "did=" + idPhone + "&wid=" + workId;
        }

            boolean check = false;
            for (int i = 0; i < listScopesArray.size(); i++) {
                Log.d("test_p", "adapter position = " + i);

                Scope row = listScopesArray.get(i);
                float work_ct = 0;
                if (row.units.equals("часы"))
                    work_ct = Float.parseFloat(scopesAdapter.getValueFromHoursText(i));
                else
                    work_ct = Float.parseFloat(scopesAdapter.getValueFromEditText(i));

                Log.d("test_p", "work_ct = " + work_ct);


                int scopeId = row.id;

                // A row counts as filled only with a positive amount; a zero or negative amount is
                // left out of the string.
                if (work_ct > 0) {
                    check = true;
                    urlParameters += "&si_" + scopeId + "=" + work_ct;
                }

                String comment = scopesAdapter.getValueFromCommentEditText(i);
                // A non-null comment is added even for a row whose amount was left out.
                if (comment != null) {
                    urlParameters += "&c_" + scopeId + "=" + Uri.encode(comment);
                }
            }

            ed = sp.edit();
            // When no row had a positive amount, the string is still saved, marked with
            // &empty_day=1; the user is warned but not stopped.
            if (check == false) {
                Toast.makeText(SetWorksActivity.this, "Вы отправляете пустой день", Toast.LENGTH_LONG).show();
                urlParameters += "&empty_day=1";
            }
            Log.d("auth", "setParams = " + urlParameters);
            ed.putString("works", urlParameters);
            ed.apply();
    }

}
