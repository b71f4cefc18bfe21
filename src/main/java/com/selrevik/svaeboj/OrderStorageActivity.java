/*
 * Builds an order form for a storage: a table of its parts grouped by category, each with an
 * editable order quantity, plus free-form rows added by a button. Every edit writes into the
 * shared map hashMap, keyed "part<partId>" for listed parts and "position<n>" for free-form rows.
 * The create button hands that map, storageId and the phone id to Server.sendOrder. onCreate
 * selects the first storage from the database and, when glavMech is 1, shows a spinner whose
 * selection resets the map and rebuilds the table through createBaseOrder. The map must exist
 * before createBaseOrder runs, since it pre-fills shortfalls into it.
 */
package com.selrevik.svaeboj;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderStorageActivity extends AppCompatActivity {

    AppDatabase appDB;
    SharedPreferences sp;

    TableLayout llParts;
    Spinner spStorage;
    Button btnAddPosition;
    Button btnCreateOrder;

    List<Storage> storages;
    /**
     * Zero means no storage is selected; createBaseOrder then draws only the header row and shows
     * a message.
     */
    Integer storageId = 0;
    /**
     * Read from preferences; the value 1 shows the storage spinner and adds a column with the
     * operating-storage count to every row.
     */
    Integer glavMech;
    /**
     * Counter for free-form rows, so each one gets a distinct "position<n>" key; it is reset to 0
     * whenever hashMap is replaced.
     */
    Integer ctPosition = 0;

    /**
     * Order lines to be sent, one OrderPosition per key; the table's text watchers update entries
     * here in place.
     */
    Map<String, OrderPosition> hashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_storage);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        appDB = App.getInstance().getDatabase();
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        glavMech = sp.getInt("glavMech", 0);

        btnAddPosition = findViewById(R.id.btnAddPosition);
        btnAddPosition.setOnClickListener(v -> addPosition());

        int idPhone = sp.getInt("idPhone", 0);
        btnCreateOrder = findViewById(R.id.btnCreateOrder);
        // The lambda reads storageId and hashMap when clicked, so it sends the current selection
        // and the map as it stands after any spinner reset; idPhone is read only once, here.
        btnCreateOrder.setOnClickListener(v -> Server.sendOrder(this, idPhone, storageId, hashMap));

        spStorage = findViewById(R.id.spStorage);

        llParts = findViewById(R.id.llParts);

        storages = appDB.storageDao().getMobiles();
        // With no storages, storageId stays 0 and the table is left with just its header.
        if (storages.size() > 0) {
            Storage storage = storages.get(0);
            storageId = storage.id;
        }

        if(glavMech == 1){

            spStorage.setVisibility(View.VISIBLE);
            ArrayAdapter<Storage> adapterStorages = new ArrayAdapter<Storage>(this, android.R.layout.simple_spinner_item, storages);
            adapterStorages.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spStorage.setAdapter(adapterStorages);

            spStorage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A new storage invalidates every entry, so the counter and map are reset
                    // before the table is rebuilt; createBaseOrder also removes any free-form
                    // rows, keeping the views and the map consistent.
                    Storage storage = (Storage) parent.getItemAtPosition(position);
                    storageId = storage.id;
                    ctPosition = 0;
                    hashMap = new HashMap<String, OrderPosition>();
                    createBaseOrder();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

        }

        // Initial empty map for the first build; createBaseOrder fills it with the shortfalls of
        // the default storage.
        ctPosition = 0;
        hashMap = new HashMap<String, OrderPosition>();

        createBaseOrder();

    }

    /**
     * Clears the table and adds the header row, then stops early with a message if no storage is
     * selected or the storage has no parts. Otherwise it lists each part with a nonzero minimum,
     * under a category heading when categories exist.
     */
    protected void createBaseOrder(){

        llParts.removeAllViews();
        TableRow tableRow = new TableRow(this);
        if (glavMech == 1){
            tableRow.setWeightSum(11.5f);
        }else {
            // Without the extra column, the sum of 9 equals the column weights 6 + 1.5 + 1.5, so
            // each row fills the table width.
            tableRow.setWeightSum(9.0f);
        }

        TextView tvTitle = new TextView(this);
        tvTitle.setText(R.string.name);
        tableRow.addView(tvTitle, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 6.0f));

        TextView tvOnStorage = new TextView(this);
        tvOnStorage.setText(R.string.count_mobile_storage);
        tableRow.addView(tvOnStorage, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

        if (glavMech == 1){
            TextView tvOperateStorage = new TextView(this);
            tvOperateStorage.setText(R.string.leave_on_os);
            tableRow.addView(tvOperateStorage, new TableRow.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));
        }

        TextView tvCtOrder = new TextView(this);
        tvCtOrder.setText(R.string.add_to_mobile_storage);
        tableRow.addView(tvCtOrder, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

        llParts.addView(tableRow);

        // The header is drawn before this check, so even an empty result keeps the column titles
        // on screen.
        if(storageId == 0){

            App.getInstance().message(getResources().getString(R.string.not_choise_storage));
            return;

        }

        List<StoragePart> parts = appDB.storagePartDao().getOnStorage(storageId);

        if(parts.size() == 0){

            App.getInstance().message(getResources().getString(R.string.not_find_storage_parts));
            return;

        }

        List<Category> categories = appDB.categoriesDao().getAll();

        if(categories.size() > 0){

            // A heading is drawn only for a category that has at least one part with a nonzero
            // minimum. Parts whose cat_id matches no category are not shown in this branch.
            for (Category category : categories) {

                boolean existParts = false;

                for (StoragePart part : parts){

                    if(part.minimum != 0 && part.cat_id == category.id){
                        existParts = true;
                    }

                }

                if(!existParts){
                    continue;
                }

                createCategory(category);

                for (StoragePart part : parts){

                    if(part.minimum != 0 && part.cat_id == category.id){
                        createPartLine(part);
                    }

                }

            }

        }else{

            // Without categories, every part with a nonzero minimum is listed in one flat group.
            for (StoragePart part : parts){

                if(part.minimum == 0){
                    continue;
                }

                createPartLine(part);

            }

        }

    }

    /**
     * Adds a single-cell heading row; the larger text and top padding of 45 set each group apart
     * from the rows above it.
     */
    protected void createCategory(Category category){

        TableRow tableRow = new TableRow(this);

        TextView tvTitle = new TextView(this);
        tvTitle.setText(category.title);
        tvTitle.setTextSize(18);
        tvTitle.setPadding(0,45,0,0);
        tvTitle.setLayoutParams(new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tableRow.addView(tvTitle);

        llParts.addView(tableRow, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Adds one row for a part and may pre-fill its map entry. The key built here is shared with
     * the row's text watcher, so the shortfall entry and later edits land on the same
     * OrderPosition.
     */
    protected void createPartLine(StoragePart part){

        Integer partId = part.partId;
        final String key = "part" + partId;

        TableRow tableRow = new TableRow(this);
        if (glavMech == 1){
            tableRow.setWeightSum(11.5f);
        }else {
            tableRow.setWeightSum(9.0f);
        }

        TextView tvTitle = new TextView(this);
        tvTitle.setText(part.title);
        tableRow.addView(tvTitle, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 6.0f));

        int ctOnStorage = part.onStorage;
        int ctMinOnStorage = part.minimum;
        int needOrder = 0;
        // Only a shortfall creates an entry up front. For example, onStorage 3 and minimum 10 give
        // needOrder 7, an entry with ct 7 and a field showing "7". If onStorage is at least the
        // minimum, no entry exists until the user types.
        if (ctOnStorage < ctMinOnStorage){

            needOrder = ctMinOnStorage - ctOnStorage;

            OrderPosition orderPosition = new OrderPosition();
            orderPosition.setPartId(partId);
            orderPosition.setCt(needOrder);
            hashMap.put(key, orderPosition);

        }
        TextView tvOnStorage = new TextView(this);
        tvOnStorage.setText(String.valueOf(ctOnStorage) + " " + part.unit);
        tableRow.addView(tvOnStorage, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

        if (glavMech == 1){
            // The operating-storage amount comes from Tools per part and is only displayed; it
            // does not change needOrder.
            int ctOnOs = Tools.ctOnOperateStorage(partId);
            TextView tvOperateStorage = new TextView(this);
            tvOperateStorage.setText(String.valueOf(ctOnOs) + " " + part.unit);
            tableRow.addView(tvOperateStorage, new TableRow.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));
        }

        EditText editText = new EditText(this);
        if ( needOrder > 0 ){
            // The text is set before the watcher is attached, so pre-filling does not fire
            // onTextChanged; the entry was already stored above.
            editText.setText(String.valueOf(needOrder));
        }

        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Number input plus this filter, given the range 0 to Integer.MAX_VALUE, keep the text to
        // values that Integer.parseInt below accepts.
        editText.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(Integer.MAX_VALUE))});
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int ct;
                // Clearing the field leaves the entry in the map with ct 0; it is never removed.
                if (s.length() == 0) {
                    ct = 0;
                } else {
                    ct = Integer.parseInt(s.toString());
                }

                if(hashMap.containsKey(key)){

                    OrderPosition orderPosition = hashMap.get(key);
                    orderPosition.setCt(ct);

                    hashMap.put(key, orderPosition);

                }else{

                    // First edit of a part that had no shortfall: the partId must be set here,
                    // because this entry was not created in the pre-fill step.
                    OrderPosition orderPosition = new OrderPosition();
                    orderPosition.setPartId(partId);
                    orderPosition.setCt(ct);
                    hashMap.put(key, orderPosition);

                }
                showHash();
            }

            public void afterTextChanged(Editable s) {}

        });
        tableRow.addView(editText, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

        llParts.addView(tableRow);

    }

    /**
     * Adds a free-form row: a title field, an empty spacer cell and a quantity field. The counter
     * is incremented first, so the first row uses "position1". Both watchers share that key, so
     * the title and the count end up on one OrderPosition, which has no partId.
     */
    private void addPosition() {

        ctPosition = ctPosition + 1;
        final String key = "position" + ctPosition;

        TableRow tableRow = new TableRow(this);

        EditText editText = new EditText(this);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String title;
                if (s.length() == 0) {
                    title = "";
                } else {
                    title = s.toString();
                }

                if(hashMap.containsKey(key)){

                    OrderPosition orderPosition = hashMap.get(key);
                    orderPosition.setTitle(title);

                    hashMap.put(key, orderPosition);

                }else{

                    OrderPosition orderPosition = new OrderPosition();
                    orderPosition.setTitle(title);
                    hashMap.put(key, orderPosition);

                }

                showHash();
            }

            public void afterTextChanged(Editable s) {}

        });
        tableRow.addView(editText, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

        // Empty spacer cell standing in for the stock column, which a free-form row does not have.
        TextView tvOnStorage = new TextView(this);
        tableRow.addView(tvOnStorage, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));

        EditText editText1 = new EditText(this);
        editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setFilters(new InputFilter[]{new InputFilterMinMax("0", String.valueOf(Integer.MAX_VALUE))});
        editText1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int ct;
                if (s.length() == 0) {
                    ct = 0;
                } else {
                    ct = Integer.parseInt(s.toString());
                }

                if(hashMap.containsKey(key)){

                    OrderPosition orderPosition = hashMap.get(key);
                    orderPosition.setCt(ct);

                    hashMap.put(key, orderPosition);

                }else{

                    OrderPosition orderPosition = new OrderPosition();
                    orderPosition.setCt(ct);
                    hashMap.put(key, orderPosition);

                }
                showHash();
            }

            public void afterTextChanged(Editable s) {}

        });
        tableRow.addView(editText1, new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        llParts.addView(tableRow);
        // The entry is stored as soon as the row appears, so a row counts in the map even if the
        // user never types into it; the watchers then take the update branch.
        OrderPosition orderPosition = new OrderPosition();
        hashMap.put(key, orderPosition);
        showHash();

    }

    /**
     * Debug aid called after every change: logs the current number of order lines under the tag
     * "auth".
     */
    public void showHash(){
        Log.d("auth", "count hash " + hashMap.size());
    }

}
