/*
 * Start screen that fills three spinners with the titles of works, workers and copros, then turns
 * the picked titles into database rows, stores their ids in shared preferences and opens the next
 * screen. The download button starts a sync. afterSync shows what the response carried, refills
 * the spinners, requests storages and orders for the device id, and opens the update screen when
 * the response names a newer version code. The options menu maps each known item id to a screen
 * class.
 */
package com.selrevik.svaeboj;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selrevik.svaeboj.databinding.ActivityMainBinding;

import java.util.List;

//*** Стартовый экран: загрузка данных объекта, выбор объекта, машиниста и копрового
public class MainActivity extends AppCompatActivity {

    /**
     * NetworkService reads this mutable static once, when it builds its Retrofit client. A change
     * takes effect only if it is made before the first NetworkService.getInstance() call.
     */
    public static String SERVER_ADDRESS = "http://127.0.0.1:8080/";

    ActivityMainBinding binding;
    AppDatabase appDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appDB = App.getInstance().getDatabase();
        fillSpinners();
        checkStoragesParts();

        binding.btnDownload.setOnClickListener(v -> Server.syncWorker(this));
        binding.btnOrder.setOnClickListener(v -> startActivity(new Intent(this, OrderStorageActivity.class)));
        binding.btnToApp.setOnClickListener(v -> toApp());

        // Runs on every creation of this screen, including recreation after rotation, so SyncParts
        // is started each time.
        startService(new Intent(this, SyncParts.class));
    }

    protected void fillSpinners() {
        setTitles(binding.work, Tools.worksTitles());
        setTitles(binding.worker, Tools.workersTitles());
        setTitles(binding.copro, Tools.coprosTitles());
    }

    /**
     * Each call installs a fresh adapter, so refilling the spinners after a sync doesn't keep the
     * previous selection.
     */
    protected void setTitles(Spinner spinner, List<String> titles) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, titles);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    //Ответ шлюза на загрузку: состояние устройства, что загружено, склады
    public void afterSync(SyncResponse syncResponse) {
        String device = "Устройство № " + syncResponse.idPhone;
        if (syncResponse.glavMech == 1)
            device += " (главный механик)";
        binding.tvMainDeviceResult.setText(device);
        binding.tvMainWorksResult.setText("Загружено объектов: " + syncResponse.works.size()
                + ", машинистов: " + syncResponse.workers.size()
                + ", копровых: " + syncResponse.copros.size()
                + ", машин: " + syncResponse.autos.size());
        fillSpinners();

        Server.synchStorages(this, syncResponse.idPhone);
        Server.synchOrders(this, syncResponse.idPhone);

        // versionCode stays 0 if the package lookup throws. In that case any lastVersion above 0,
        // for example 1, opens the update screen.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (syncResponse.lastVersion > versionCode) {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("lastVersion", syncResponse.lastVersion);
            startActivity(intent);
        }
    }

    public void checkStoragesParts() {
        binding.btnOrder.setVisibility(Tools.isNeedOrder() ? View.VISIBLE : View.GONE);
    }

    protected void toApp() {
        // Lookups go by title, so the spinner text must equal a stored title. An empty spinner
        // yields null, and String.valueOf turns that into the text "null", which is looked up like
        // any title.
        Work work = appDB.workDao().byTitle(String.valueOf(binding.work.getSelectedItem()));
        Worker worker = appDB.workerDao().byTitle(String.valueOf(binding.worker.getSelectedItem()));
        if (work == null || worker == null) {
            Toast.makeText(this, R.string.not_choise_work, Toast.LENGTH_LONG).show();
            return;
        }
        // A copro is optional: when none is found, 0 is stored as idCopro instead of stopping.
        Copro copro = appDB.coprosDao().byTitle(String.valueOf(binding.copro.getSelectedItem()));

        SharedPreferences preferences = App.getInstance().getSharedPreferences();
        // The first worker chosen while lastWorkerId is unset becomes lastWorkerId, and this
        // method never overwrites it afterwards. Example: lastWorkerId 7 and chosen worker 9 open
        // AcceptStorageActivity with workerId 9, while choosing 7 opens WorkPlaceActivity.
        int lastWorkerId = preferences.getInt("lastWorkerId", 0);
        SharedPreferences.Editor ed = preferences.edit();
        ed.putInt("idWork", work.id);
        ed.putInt("idCopro", copro == null ? 0 : copro.id);
        ed.putInt("idWorker", worker.id);
        if (lastWorkerId == 0) {
            ed.putInt("lastWorkerId", worker.id);
            lastWorkerId = worker.id;
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next screen already sees the new ids.
        ed.apply();

        Intent intent;
        if (lastWorkerId != worker.id) {
            intent = new Intent(this, AcceptStorageActivity.class);
            intent.putExtra("workerId", worker.id);
        } else {
            intent = new Intent(this, WorkPlaceActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Class<?> screen = null;
        if (id == R.id.menuStorage) screen = StorageActivity.class;
        else if (id == R.id.menuOrders) screen = OrdersActivity.class;
        else if (id == R.id.menuOperationalStorage) screen = OperationalStorageActivity.class;
        else if (id == R.id.menuAutos) screen = AutosActivity.class;
        else if (id == R.id.menuWaybills) screen = WaybillsActivity.class;
        else if (id == R.id.menuSendActs) screen = SendActsActivity.class;
        else if (id == R.id.menuNotSend) screen = NotSendActivity.class;
        else if (id == R.id.menuResend) screen = ResendActivity.class;
        // Ids not listed above fall through to the superclass, so other menu items keep their
        // default handling.
        if (screen == null)
            return super.onOptionsItemSelected(item);
        startActivity(new Intent(this, screen));
        return true;
    }
}
