/*
 * Collects a dinner break, repairs and idle periods returned from IdleActivity, shows them as
 * text, and on submit appends them to the "works" query string before opening ImageUploadActivity.
 * Each of the three entry buttons starts IdleActivity with a "type" extra. onActivityResult turns
 * the returned extras into a string map and files it under dinnersMap, repairsMap or idlesMap, and
 * printResult then redraws the summary. The maps are saved across recreation, and the submit
 * button is shown only once a dinner entry exists.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SetWorksStep2Activity extends AppCompatActivity {


    SharedPreferences sp;

    /**
     * Read from the "workId" extra and passed on to IdleActivity and ImageUploadActivity.
     */
    Integer workId;

    TextView tvResult;


    Button btnEnterDinner;

    Button btnEnterIdle;
    Button btnEnterRepair;

    Button btnSumbitWork;


    TextView tvWorktitle;

    /**
     * Holds at most one entry, always under key 0, so a new dinner result replaces the previous
     * one.
     */
    HashMap<Integer, HashMap> dinnersMap = new HashMap<>();
    /**
     * Keyed by the map's size at insert time, so keys run 0, 1, 2 and each result adds a new
     * entry; repairsMap is filled the same way.
     */
    HashMap<Integer, HashMap> idlesMap = new HashMap<>();
    HashMap<Integer, HashMap> repairsMap = new HashMap<>();


    /**
     * A copy of "works" read in onCreate. The submit handler builds a local string from it, so
     * repeated taps never stack onto this field.
     */
    String urlParameters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_works_step2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        workId = (Integer) getIntent().getExtras().get("workId");

        tvWorktitle = findViewById(R.id.title);
        tvResult = findViewById(R.id.tvResult);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        urlParameters = sp.getString("works", "");

        AppDatabase appDB = App.getInstance().getDatabase();
        Work work = appDB.workDao().byId(workId);
        tvWorktitle.setText(work.title);

        btnEnterDinner = findViewById(R.id.enterDinner);
        btnEnterDinner.setOnClickListener(v -> {

            Intent intent = new Intent(SetWorksStep2Activity.this, IdleActivity.class);
            intent.putExtra("type", "dinner");
            intent.putExtra("workId", workId);

            // All three buttons use request code 1; onActivityResult tells them apart by the
            // returned "type" extra, not by the code.
            startActivityForResult(intent, 1);
        });

        btnEnterIdle = findViewById(R.id.enterIdle);
        btnEnterIdle.setOnClickListener(v -> {

            Intent intent = new Intent(SetWorksStep2Activity.this, IdleActivity.class);
            intent.putExtra("type", "idle");
            intent.putExtra("workId", workId);

            startActivityForResult(intent, 1);
        });

        btnEnterRepair = findViewById(R.id.enterRepair);
        btnEnterRepair.setOnClickListener(v -> {
            Intent intent = new Intent(SetWorksStep2Activity.this, IdleActivity.class);
            intent.putExtra("type", "repair");
            intent.putExtra("workId", workId);
            startActivityForResult(intent, 1);
        });

        btnSumbitWork = findViewById(R.id.btnSumbitWork);
        // Stays hidden until printResult finds a dinner entry.
        btnSumbitWork.setVisibility(View.INVISIBLE);

        btnSumbitWork.setOnClickListener(v -> {

            if (dinnersMap.size() == 0) {
                Toast toast = Toast.makeText(SetWorksStep2Activity.this, "Необходимо внести обед", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }


            // Key 0 is the only dinner key, so this finds the entry the size check above
            // confirmed.
            HashMap<String, String> dinnerMap = dinnersMap.get(0);
            // built anew from what step 1 kept: a second tap (back from the act screen) adds the times once
            String urlParameters = this.urlParameters + "&dinnerFrom=" + dinnerMap.get("fromTime") + "&dinnerTo=" + dinnerMap.get("toTime");

                    HashMap<String, String> breakMap = new HashMap();

                    // Repairs are numbered from 1 in the map's iteration order, and the map key
                    // itself is not sent. For example, two repairs give repairFrom1, repairTo1,
                    // repairComment1, then repairFrom2 and so on.
                    if(repairsMap.size() > 0) {
                        Integer i = 0;
                        Iterator hmIterator = repairsMap.entrySet().iterator();
                        while (hmIterator.hasNext()) {
                            i++;
                            Map.Entry<Integer, HashMap> mapElement = (Map.Entry)hmIterator.next();
                            breakMap = mapElement.getValue();

                            String _i = String.valueOf(i);
                            urlParameters = urlParameters + "&repairFrom" + _i +"=" + breakMap.get("fromTime");
                            urlParameters = urlParameters + "&repairTo" + _i +"=" + breakMap.get("toTime");
                            urlParameters = urlParameters + "&repairComment" + _i +"=" + Uri.encode(breakMap.get("comment"));
                        }
                    }

                    // Idle periods follow the same numbering, and also carry the constructive id
                    // and the URI-encoded constructive title.
                    if(idlesMap.size() > 0) {
                        Integer i = 0;
                        Iterator hmIterator = idlesMap.entrySet().iterator();
                        while (hmIterator.hasNext()) {
                            i++;
                            Map.Entry<Integer, HashMap> mapElement = (Map.Entry)hmIterator.next();
                            breakMap = mapElement.getValue();
                            String _i = String.valueOf(i);
                            urlParameters = urlParameters + "&idleFrom" + _i +"=" + breakMap.get("fromTime");
                            urlParameters = urlParameters + "&idleTo" + _i + "=" + breakMap.get("toTime");
                            urlParameters = urlParameters + "&idleComment" + _i + "=" + Uri.encode(breakMap.get("comment"));
                            urlParameters = urlParameters + "&idleConstructiveId" + _i + "=" + breakMap.get("constructiveId");
                            urlParameters = urlParameters + "&idleConstructiveTitle" + _i + "=" + Uri.encode(breakMap.get("constructiveTitle"));
                        }
                    }
                    SharedPreferences.Editor ed = sp.edit();
                    ed.putString("works", urlParameters);
                    // commit() writes synchronously, so the stored string is complete before
                    // ImageUploadActivity starts.
                    ed.commit();
                    Intent intent = new Intent(SetWorksStep2Activity.this, ImageUploadActivity.class);
                    intent.putExtra("workId", workId);
                    startActivity(intent);
                });
    }

    /**
     * The three HashMaps are Serializable and so survive recreation. urlParameters is not saved
     * here because onCreate reads it again from preferences.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("dinnersMap", dinnersMap);
        outState.putSerializable("idlesMap", idlesMap);
        outState.putSerializable("repairsMap", repairsMap);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These replace the empty maps created at field initialisation. printResult then rebuilds
        // the summary and the submit button's visibility, which onCreate had reset to hidden.
        dinnersMap = (HashMap<Integer, HashMap>) savedInstanceState.getSerializable("dinnersMap");
        idlesMap = (HashMap<Integer, HashMap>) savedInstanceState.getSerializable("idlesMap");
        repairsMap = (HashMap<Integer, HashMap>) savedInstanceState.getSerializable("repairsMap");
        printResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a missing result intent is ignored; resultCode is not checked.
        if (data == null) {
            return;
        }
        String type = data.getStringExtra("type");
        String fromTime = data.getStringExtra("fromTime");
        String toTime = data.getStringExtra("toTime");
        String comment = data.getStringExtra("comment");

        // A missing constructiveId becomes 0 and is stored as the string "0".
        Integer constructiveId = data.getIntExtra("constructiveId", 0);
        String constructiveTitle = data.getStringExtra("constructiveTitle");

        Log.d("auth", "constructiveTitle : " + constructiveTitle);

        // Sizes taken before the insert become the new keys; for example, with two idles already
        // stored, the next idle gets key 2.
        Integer idleCt = idlesMap.size();
        Integer repairCt = repairsMap.size();

        HashMap idleMap = new HashMap();
        idleMap.put("fromTime", fromTime);
        idleMap.put("toTime", toTime);
        idleMap.put("comment", comment);
        idleMap.put("constructiveId", String.valueOf(constructiveId));
        idleMap.put("constructiveTitle", constructiveTitle);
        // type must be non-null here. An unknown type stores nothing, but the summary is still
        // refreshed.
        if (type.equals("dinner")) {
            dinnersMap.put(0, idleMap);
        } else if (type.equals("repair")){
            repairsMap.put(repairCt, idleMap);
        } else if (type.equals("idle")){
            idlesMap.put(idleCt, idleMap);
        }

        printResult();
        Log.i("auth", "type: " + type);
    }
    /**
     * Rebuilds the whole summary from the three maps each time, in the fixed order dinner,
     * repairs, idles. It shows the submit button only when a dinner entry exists and hides it
     * otherwise.
     */
    private void printResult() {
        HashMap<String, String> breakMap = new HashMap();
        String resultIdles = "";
        if (dinnersMap.size() > 0){
            HashMap<String, String> dinnerMap = dinnersMap.get(0);

            resultIdles += "Обед: \n";
            resultIdles += dinnerMap.get("fromTime") + " - "+ dinnerMap.get("toTime") + " \n \n";
            btnSumbitWork.setVisibility(View.VISIBLE);
        } else {
            btnSumbitWork.setVisibility(View.INVISIBLE);
        }

        if (repairsMap.size() > 0) {
            resultIdles += "Ремонты: \n";
            Iterator hmIterator = repairsMap.entrySet().iterator();
            while (hmIterator.hasNext()) {
                Map.Entry<Integer, HashMap> mapElement = (Map.Entry)hmIterator.next();
                breakMap = mapElement.getValue();
                resultIdles += breakMap.get("fromTime") + " - "+ breakMap.get("toTime") + " \n ";
                resultIdles += breakMap.get("comment") + " \n\n";
            }
        }

        if (idlesMap.size() > 0) {
            resultIdles += "Простои: \n";
            Iterator hmIterator = idlesMap.entrySet().iterator();
            while (hmIterator.hasNext()) {
                Map.Entry<Integer, HashMap> mapElement = (Map.Entry)hmIterator.next();
                breakMap = mapElement.getValue();
                resultIdles += breakMap.get("fromTime") + " - "+ breakMap.get("toTime") + " \n ";
                // Idle entries also show their constructive title, which repair entries do not
                // have.
                resultIdles += "Конструктив " + breakMap.get("constructiveTitle") + " \n";
                resultIdles += breakMap.get("comment") + " \n \n";

            }
        }

        tvResult.setText(resultIdles);
    }

}
