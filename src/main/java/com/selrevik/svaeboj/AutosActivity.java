/*
 * Collects a daily road list for one machine: the user picks a worker, a car and a work site from
 * spinners filled by Tools. The user also types a counter reading and fuel amounts, and sets the
 * shift start, end and length with time-picker dialogs. Spinner listeners turn each chosen title
 * into a database id through the DAOs of the app-wide database, and for a car they also read its
 * stored counter and fuel values. These fields are shared with the submit handler, which checks
 * them in a fixed order, stops at the first failure with a centered toast, and passes everything
 * to SendWorkData.sendAutoData. An "OK" reply opens MainActivity; any other reply is shown as an
 * error.
 */
package com.selrevik.svaeboj;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

//*** Экран "Накладная на машину"
public class AutosActivity extends AppCompatActivity implements View.OnClickListener{

    Spinner worker, spinnerCar, work;
    EditText etLastKm, etGasStart, etGasStop, etRefueling;
    Button btnEnter;
    /**
     * lastKm shows the car's stored reading and counterTime labels the input; only the car
     * listener rewrites their text, depending on the car type.
     */
    TextView workedHours, roadList, lastKm, counterTime;
    TextView tvTimeFrom, tvTimeTo;

    /**
     * beforeDayKm stays null unless a car is selected after 10:59, so the odometer comparison on
     * submit is skipped until then.
     */
    Integer beforeDayKm;
    /**
     * Fuel level taken from the selected car's row; it is sent alongside the typed start value so
     * both can be compared.
     */
    Integer startGasServer;
    /**
     * Hour of day, 0 to 23, read once in onCreate, so it does not change while the screen stays
     * open past the hour.
     */
    Integer hour;

    /**
     * Each id stays 0 until a matching row is found, and the submit handler rejects any id of 0 or
     * less.
     */
    Integer workerId = 0; //ID выбранного работника
    Integer autoId = 0;  //ID выбранной машины
    Integer workId = 0; //ID выбранного объекта

    AppDatabase appDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_autos);

        // Set before the spinners get adapters, because Spinner reports its initial selection and
        // the listeners query the database through appDB.
        appDB = App.getInstance().getDatabase();

        roadList = findViewById(R.id.roadList);
        counterTime = findViewById(R.id.counterTime);
        lastKm = findViewById(R.id.lastKm);
        etLastKm = findViewById(R.id.etLastKm);
        workedHours = findViewById(R.id.workedHours);
        // Tapping the worked-hours text opens the duration picker through onClick rather than
        // accepting typed input.
        workedHours.setOnClickListener(this);
        etGasStart = findViewById(R.id.gasStart);
        etGasStop = findViewById(R.id.gasStop);
        etRefueling = findViewById(R.id.refueling);
        btnEnter = findViewById(R.id.btnEnter);

        //Определяем текущий час
        hour = Integer.parseInt(new SimpleDateFormat("H", Locale.getDefault()).format(new Date()));
        tvTimeFrom = findViewById(R.id.timeFrom);
        tvTimeFrom.setOnClickListener(this);
        tvTimeTo = findViewById(R.id.timeTo);
        tvTimeTo.setOnClickListener(this);

        Log.i("auth", "hour: " + hour);

        //Название Путевого листа (ПЛ) кладем вместе с датой
        String pattern = "dd.MM.yyyy";
        // Day and month have two digits and the year has four, joined by dots.
        String date_n = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
        roadList.setText("Путевой лист от " + date_n);

        //Добавление списка работников
        worker = findViewById(R.id.worker);
        // The adapter holds only titles; the listener maps the chosen title back to an id, so the
        // id is the one the title lookup returns.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Tools.workersTitles());
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        worker.setAdapter(dataAdapter);

        AdapterView.OnItemSelectedListener itemSelectedTransfer = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String selItem = parent.getItemAtPosition(selectedItemPosition).toString();
                WorkerDao workerDao = appDB.workerDao();
                // If no row has this title, workerId keeps its previous value, which is 0 at first
                // and then blocks submission.
                Worker worker = workerDao.byTitle(selItem);

                if(worker != null) {
                    workerId = worker.id;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        worker.setOnItemSelectedListener(itemSelectedTransfer);

        //Список машин
        spinnerCar = findViewById(R.id.spinnerCar);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Tools.autosTitles());
        spinnerCar.setAdapter(arrayAdapter);

        AdapterView.OnItemSelectedListener itemSelectedCar = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String selItem = parent.getItemAtPosition(selectedItemPosition).toString();
                AutoDao autoDao = appDB.autoDao();
                Auto auto = autoDao.byTitle(selItem);

                if(auto != null) {
                    autoId = auto.id;
                    // The fuel level is captured whatever the hour, unlike the counter fields
                    // below.
                    startGasServer = auto.gasStart;
                }

                //Если время еще не подошло, от километраж не вносится
                if(auto != null && hour > 10) {

                    lastKm.setVisibility(View.VISIBLE);

                    // "auto" means the counter is an odometer and "svai" means engine hours; any
                    // other type shows the label without changing its text.
                    if(auto.typeAuto.equals("auto")){
                        lastKm.setText("Последнее показание одометра: " + auto.lastKm);
                        counterTime.setText("Текущее показание одометра");
                    }
                    else if(auto.typeAuto.equals("svai")){
                        lastKm.setText("Последнее показание моточасов: " + auto.lastKm);
                        counterTime.setText("Текущее показание моточасов");
                    }

                    beforeDayKm = auto.lastKm;
                    // The stored fuel level prefills the start field, and the user may overwrite
                    // it before submitting.
                    etGasStart.setText(auto.gasStart.toString());
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        spinnerCar.setOnItemSelectedListener(itemSelectedCar);

        //Список объектов
        work = findViewById(R.id.work);
        ArrayAdapter<String> dataAdapterWorks = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Tools.worksTitles());
        dataAdapterWorks.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        work.setAdapter(dataAdapterWorks);

        AdapterView.OnItemSelectedListener itemSelectedWork = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                String selItem = parent.getItemAtPosition(selectedItemPosition).toString();
                WorkDao workDao = appDB.workDao();
                Work workModel = workDao.byTitle(selItem);

                if(workModel != null) {
                    workId = workModel.id;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        work.setOnItemSelectedListener(itemSelectedWork);

        //Обработка нажатия кнопки отправки
        View.OnClickListener oclBtnOk = view -> {

            // Checks run in this order and each one returns after its toast, so the user sees one
            // problem at a time, starting from the first in this order.
            if (workerId <= 0) {
                Toast toast = Toast.makeText(this, "Выберите машиниста", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            if (autoId <= 0) {
                Toast toast = Toast.makeText(this, "Выберите машину", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            if (workId <= 0) {
                Toast toast = Toast.makeText(this, "Выберите оъект", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            //Если показание счетчика не введено
            if(etLastKm.getText().toString().equals("")){
                Toast toast = Toast.makeText(this, "Укажите показание счетчика на машине", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            int km = Integer.parseInt(etLastKm.getText().toString());

            if (km <= 0) {
                Toast toast = Toast.makeText(this, "Укажите показание счетчика на машине", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            // Refueling is optional: an empty field counts as 0 litres instead of blocking
            // submission.
            String strRefuling = etRefueling.getText().toString();
            int refuling = 0;
            if(strRefuling.equals("")){
                refuling = 0;
            }
            else{
                refuling = Integer.parseInt(strRefuling);
            }

            //Если текущий км меньше введенной с сервера - не отправляем накладную
            if(beforeDayKm != null && beforeDayKm > 0 && km < beforeDayKm){
                Toast toast = Toast.makeText(this, "Предыдущее показание километроажа больше текущего", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            // The hour fields stay 0 until a picker sets them, so an hour of 0 is treated as not
            // chosen; minutes are never checked.
            if(mHourFrom <= 0){
                Toast toast = Toast.makeText(this, "Укажите время начала смены", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            if(mHourTo <= 0){
                Toast toast = Toast.makeText(this, "Укажите время окончания смены", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            // A shift length under one hour has hour 0 and is rejected here.
            if(mHourLength <= 0){
                Toast toast = Toast.makeText(this, "Укажите продолжительность смены", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            // Parsed the same way as refueling, but a start value of 0 is rejected below.
            int gasStart = 0;
            String strGasStart = etGasStart.getText().toString();
            if(strGasStart.equals("")){
                gasStart = 0;
            }
            else{
                gasStart = Integer.parseInt(strGasStart);
            }

            if (gasStart <= 0) {
                Toast toast = Toast.makeText(this, "Укажите количество топлива на начало дня", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            // Same rule as the start value: empty or 0 stops the submission.
            int gasStop = 0;
            String strGasStrop = etGasStop.getText().toString();
            if(strGasStrop.equals("")){
                gasStop = 0;
            }
            else{
                gasStop = Integer.parseInt(strGasStrop);
            }

            if (gasStop <= 0) {
                Toast toast = Toast.makeText(this, "Укажите количество топлива на конец дня", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            // The activity is passed as the context; the returned string decides the outcome
            // below.
            SendWorkData sendWorkData = new SendWorkData(this);

            // Both the typed fuel start and the car's stored value startGasServer are sent,
            // together with the picked hours and minutes.
            String result = sendWorkData.sendAutoData(
                                                    workerId,
                                                    autoId,
                                                    workId,
                                                    km,
                                                    mHourFrom,
                                                    mMinuteFrom,
                                                    mHourTo,
                                                    mMinuteTo,
                                                    mHourLength,
                                                    mMinuteLength,
                                                    gasStart,
                                                    gasStop,
                                                    startGasServer,
                                                    refuling
            );

            Log.d("auth", "result: " + result);

            //Если сервер вернул ОК, возвращаем на основную форму
            if(!result.equals("OK")){
                Toast toast = Toast.makeText(this, "Ошибка отправки. " + result, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            else{
                Toast toast = Toast.makeText(this, "Путевой лист успешно отпрвлен", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
        };
        btnEnter.setOnClickListener(oclBtnOk);
    }

    @Override
    public void onClick(View v) {
        // Only the three time TextViews are routed here; the submit button has its own listener
        // set in onCreate.
        switch (v.getId()) {
            case R.id.timeFrom:
                callTimePickerFrom();
                break;

            case R.id.timeTo:
                callTimePickerTo();
                break;

            case R.id.workedHours:
                callTimePickerLenght();
                break;

            default:
                break;
        }
    }

    /****************************************************************************
     * Время начала, окончания и продолжительность рабочей смены.
     ****************************************************************************/
    private int mHourFrom = 0;
    /**
     * Filled only by the picker callbacks below and read by the submit handler.
     */
    private int mMinuteFrom = 0;
    private int mHourTo = 0;
    private int mMinuteTo = 0;
    private int mHourLength = 0;
    private int mMinuteLength = 0;

    /**
     * Opens a 24-hour picker preset to the current time; on confirm it shows the time, for example
     * 7 and 5 as "7 : 05", and stores hour and minute.
     */
    private void callTimePickerFrom() {
        final Calendar cal = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener myTimerCallBack = (view, hourOfDay, minute) -> {
            String editTextTimeParam = null;
            // Only minutes get a leading zero; the hour is shown as is.
            if (minute < 10)
            {
                editTextTimeParam = hourOfDay + " : 0" + minute ;
            }
            else
            {
                editTextTimeParam = hourOfDay + " : " + minute ;
            }

            tvTimeFrom.setText(editTextTimeParam);
            mHourFrom = hourOfDay;
            mMinuteFrom = minute;
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog( this, myTimerCallBack, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * Same as the start picker, but it writes the end time to tvTimeTo and mHourTo and mMinuteTo.
     */
    private void callTimePickerTo() {
        final Calendar cal = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String editTextTimeParam = null;
                if (minute < 10)
                {
                    editTextTimeParam = hourOfDay + " : 0" + minute ;
                }
                else
                {
                    editTextTimeParam = hourOfDay + " : " + minute ;
                }

                tvTimeTo.setText(editTextTimeParam);
                mHourTo = hourOfDay;
                mMinuteTo = minute;
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog( this, timeSetListener, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * A time picker is reused as a duration input: its hour is the length in hours and its minute
     * the extra minutes, so 8 and 30 means eight and a half hours.
     */
    private void callTimePickerLenght() {
        final Calendar cal = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener myTimerCallBack = (view, hourOfDay, minute) -> {
            String editTextTimeParam = null;
            if (minute < 10)
            {
                editTextTimeParam = hourOfDay + " : 0" + minute ;
            }
            else
            {
                editTextTimeParam = hourOfDay + " : " + minute ;
            }

            workedHours.setText(editTextTimeParam);
            mHourLength = hourOfDay;
            mMinuteLength = minute;
        };
        // The picker starts at the current time rather than at zero, so the user has to set the
        // length.
        TimePickerDialog timePickerDialog = new TimePickerDialog( this, myTimerCallBack, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }
}
