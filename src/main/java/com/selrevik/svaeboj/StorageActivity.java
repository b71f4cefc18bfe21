/*
 * Lists the parts held on the mobile storage as a table grouped by category, with a number field
 * per part, and passes the chosen quantities to UsePartActivity for either use or return.
 * showPartsTable builds the rows from the database. Each row's TextWatcher keeps hashMap mapping
 * the part id to the entered count, capped at the stock shown for that part. Both buttons expand
 * hashMap through createPartsArray into one-unit positions, store them on the App instance under
 * "use" or "return", and open the same UsePartActivity.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StorageActivity extends AppCompatActivity {

    SharedPreferences sp;

    TableLayout tlParts;
    TextView tvTitle;
    Button btnUse;
    Button btnReturn;
    Storage storage;
    List<Category> categories;
    List<StoragePart> parts;
    /**
     * Maps part id to entered count. A cleared field leaves 0, and a count above stock removes the
     * entry.
     */
    Map<Integer, Integer> hashMap = new HashMap<Integer, Integer>();
    /**
     * Read during field initialisation, before onCreate, so the App instance must already exist
     * when this activity is created.
     */
    AppDatabase appDB = App.getInstance().getDatabase();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.mobile_storage)+ " " + sp.getString("storageTitle", ""));
        tlParts = findViewById(R.id.tlParts);
        tlParts.setColumnStretchable(0, true);

        // When this returns null, showPartsTable queries with storage id 0.
        storage = appDB.storageDao().getMobile();

        showPartsTable();

        btnUse = findViewById(R.id.btnUse);
        btnUse.setOnClickListener(view -> {
            ArrayList<OrderPosition> useParts = createPartsArray();
            if (useParts.size() == 0) {
                // An empty list covers both no entries and entries that are all 0, since a count
                // of 0 adds no positions.
                App.getInstance().message(getResources().getString(R.string.not_choise_parts));
                return;
            }
            App.getInstance().addUsedParts("use", useParts);

            Intent intent = new Intent(StorageActivity.this,  UsePartActivity.class);
            startActivity(intent);

        });

        btnReturn = findViewById(R.id.btnReturn);
        btnReturn.setOnClickListener(view -> {
            ArrayList<OrderPosition> useParts = createPartsArray();
            if (useParts.size() == 0) {
                App.getInstance().message(getResources().getString(R.string.not_choise_parts));
                return;
            }

            App.getInstance().addUsedParts("return", useParts);
            Intent intent = new Intent(StorageActivity.this,  UsePartActivity.class);
            startActivity(intent);

        });
    }

    /**
     * Expands each part into ct positions, each with ct 1 and num from 1 to ct. For example, part
     * 5 with count 3 gives three positions numbered 1, 2 and 3, and a count of 0 adds none. The
     * order across parts follows HashMap iteration.
     */
    private ArrayList<OrderPosition> createPartsArray() {
        ArrayList<OrderPosition> useParts = new ArrayList<>();
        
        for (Map.Entry<Integer, Integer> entry : hashMap.entrySet()) {
            Integer partId = entry.getKey();
            Integer ct = entry.getValue();
            for (int i = 1; i<=ct; i++) {
                OrderPosition orderPosition = new OrderPosition();
                orderPosition.setPartId(partId);
                orderPosition.setCt(1);
                orderPosition.setNum(i);
                useParts.add(orderPosition);
            }
        }
        return useParts;
    }

    protected void createPartLine(StoragePart part) {
        final Integer partId = part.partId;
        TableRow tableRow = new TableRow(this);
        // A weight sum of 13 matches the cell weights 8, 3 and 2 for title, stock and input.
        tableRow.setWeightSum(13);

        TextView tvTitle = new TextView(this);
        tvTitle.setText(part.title);
        tvTitle.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                8));
        tableRow.addView(tvTitle);

        // Stock is read once when the row is built, and the listener compares input against this
        // value.
        final int ctOnStorage = part.realOnStorage();
        TextView tvOnStorage = new TextView(this);
        tvOnStorage.setText(String.valueOf(ctOnStorage) + " " + part.unit);
        tvOnStorage.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                3));
        tvOnStorage.setMinWidth(100);
        tableRow.addView(tvOnStorage);

        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        editText.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                2));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so hashMap tracks the field's current text.
                int ct;
                if (s.length() == 0) {
                    ct = 0;
                } else {
                    ct = Tools.count(s, Integer.MAX_VALUE); // too long: above any stock
                }
                // An amount above stock shows a toast and drops the part while the typed text
                // stays, so nothing is ordered for it. For example, stock 4 and input 6 leave no
                // entry.
                if (ct > ctOnStorage) {
                    Toast.makeText(StorageActivity.this, R.string.max_value, Toast.LENGTH_LONG).show();
                    hashMap.remove(partId);
                    return;
                }
                // Both branches store the count, overwriting any earlier value for this part.
                if ( hashMap.containsKey(partId)) {
                    hashMap.put(partId, ct);
                } else {
                    hashMap.put(partId, ct);
                }
            }
        });

        editText.setMinWidth(100);
        tableRow.addView(editText);
        tlParts.addView(tableRow, new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Header row added under each category heading: an empty cell over titles, the availability
     * label over stock, and an empty cell over the inputs.
     */
    protected  void createTitleLine() {
        TableRow tableRow = new TableRow(this);
        tableRow.setWeightSum(13);

        TextView tvTitle = new TextView(this);
        tvTitle.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                8));
        tableRow.addView(tvTitle);

        TextView tvOnStorage = new TextView(this);
        tvOnStorage.setText(getResources().getString(R.string.avalible));
        tvOnStorage.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                3));
        tvOnStorage.setMinWidth(100);
        tableRow.addView(tvOnStorage);

        TextView tvEmpty = new TextView(this);

        tvEmpty.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT,
                3));
        tvEmpty.setMinWidth(100);
        tableRow.addView(tvEmpty);

        tlParts.addView(tableRow, new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Single-cell heading row with larger text and top padding to set each group apart.
     */
    protected void createCategory(Category category){
        TableRow tableRow = new TableRow(this);
        TextView tvTitle = new TextView(this);
        tvTitle.setText(category.title);
        tvTitle.setTextSize(18);
        tvTitle.setPadding(0, 45, 0, 0);
        tvTitle.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        tableRow.addView(tvTitle);

        tlParts.addView(tableRow, new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Clears the table and rebuilds it from the database, and parts with minimum 0 are never
     * shown. With categories present, a category gets a heading and header row only if it has a
     * shown part, and parts matching no category are not listed. With no categories, all shown
     * parts are listed without headings.
     */
    private void showPartsTable() {
        tlParts.removeAllViews();

        int storageId = 0;
        if (storage != null) storageId = storage.id;
        parts = appDB.storagePartDao().getOnStorage(storageId);
        categories = appDB.categoriesDao().getAll();

        // With no parts, the table stays empty after the toast.
        if (parts.size() == 0) {
            Toast.makeText(this, R.string.not_find_storage_parts, Toast.LENGTH_LONG).show();
            return;
        }

        if (categories.size() > 0) {
            for (Category category : categories) {
                boolean existParts = false;
                for (StoragePart part : parts) {
                    // This first pass only decides whether the category heading is drawn; the
                    // second loop adds the part rows.
                    if (part.minimum == 0) continue;
                    if (part.cat_id == category.id) {
                        existParts = true;
                    }
                }
                if (!existParts) continue;

                createCategory(category);
                createTitleLine();

                for (StoragePart part : parts) {
                    if (part.minimum == 0) continue;
                    if (part.cat_id == category.id) {
                        createPartLine(part);
                    }
                }
            }
        } else {
            for (StoragePart part : parts) {
                if (part.minimum == 0) continue;
                createPartLine(part);
            }
        }
    }
}
