package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gate.State;

/**
 * Every test runs against the fake gate from GateTestBase, whose state the assertions read
 * directly.
 */
public class AutosActivityTest extends GateTestBase {

    /** The screen; hour stands for the time of day (null: the real clock's). */
    static AutosActivity open(Integer hour) {
        ActivityController<AutosActivity> c = Robolectric.buildActivity(AutosActivity.class).create();
        // hour is set after create but before start, so only code from start onward sees the
        // override.
        if (hour != null) c.get().hour = hour;
        return c.start().resume().visible().get();
    }

    static void choose(android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling the main looper delivers the selection callback that Spinner posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a time as the user would: taps the field, sets the dialog, presses OK. */
    static void pickTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        // Pressing OK is what fires the screen's time listener; updateTime alone does not.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String enter(AutosActivity a) {
        a.btnEnter.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Machinist, object, the seeded КамАЗ (first machine), shift 8:00-18:00 of 10 h. */
    static void fill(AutosActivity a, String km, String gasStart, String gasStop) {
        // Position 0 counts as nothing chosen, as the first message in
        // eachMissingFieldGivesItsMessage shows.
        choose(a.worker, 1);
        choose(a.work, 1);
        a.etLastKm.setText(km);
        pickTime(a.tvTimeFrom, 8, 0);
        pickTime(a.tvTimeTo, 18, 5);
        pickTime(a.workedHours, 10, 0);
        a.etGasStart.setText(gasStart);
        a.etGasStop.setText(gasStop);
    }

    @Test
    public void sentWaybillReachesGateAndNextDownload() throws Exception {
        MainActivity main = MainActivityTest.download();
        shadowOf(main).clickMenuItem(R.id.menuAutos);
        assertEquals(AutosActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AutosActivity a = open(null);
        fill(a, "152400", "140", "100");
        a.etRefueling.setText("20");
        assertEquals("18 : 05", a.tvTimeTo.getText().toString());

        assertEquals("Путевой лист успешно отпрвлен", enter(a));
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Index 1 because the gate starts with one seeded waybill; after download the phone holds
        // both.
        State.Waybill w = gate.state.waybills.get(1);
        assertEquals("КамАЗ А123ВС", w.auto);
        assertEquals(152400, (int) w.km);
        assertEquals(20, (int) w.gasFuel);
        // The end time is seconds of the day: 18*3600 + 5*60 = 65100.
        assertEquals(18 * 3600 + 5 * 60, (int) w.timeStop);
        assertEquals(1, (int) w.workerId);
        // The gate takes the end-of-day fuel, 100, as the car's next starting fuel.
        assertEquals(100, (int) gate.state.autos.get(0).gasStart);

        main.binding.btnDownload.performClick();
        waitFor(() -> App.getInstance().getDatabase().waybillDao().getAll().size() == 2);
        assertEquals(152400, (int) App.getInstance().getDatabase().autoDao().byTitle("КамАЗ А123ВС").lastKm);
    }

    @Test
    public void eachMissingFieldGivesItsMessage() throws Exception {
        // With no cars at the gate the machine check fails; reset and a fresh download bring the
        // cars back for the later checks.
        gate.state.autos.clear();
        MainActivity main = MainActivityTest.download();
        AutosActivity a = open(null);
        assertEquals("Выберите машиниста", enter(a));
        choose(a.worker, 1);
        assertEquals("Выберите машину", enter(a));

        gate.reset();
        main.binding.btnDownload.performClick();
        waitFor(() -> App.getInstance().getDatabase().autoDao().getAll().size() == 2);
        a = open(null);
        choose(a.worker, 1);
        assertEquals("Выберите оъект", enter(a));
        choose(a.work, 1);
        assertEquals("Укажите показание счетчика на машине", enter(a));
        // A reading of 0 counts as missing.
        a.etLastKm.setText("0");
        assertEquals("Укажите показание счетчика на машине", enter(a));
        a.etLastKm.setText("152400");
        assertEquals("Укажите время начала смены", enter(a));
        pickTime(a.tvTimeFrom, 8, 0);
        assertEquals("Укажите время окончания смены", enter(a));
        pickTime(a.tvTimeTo, 18, 0);
        assertEquals("Укажите продолжительность смены", enter(a));
        pickTime(a.workedHours, 10, 0);
        // The screen may prefill starting fuel (see "140" after ten), so the field is cleared to
        // reach this message.
        a.etGasStart.setText("");
        assertEquals("Укажите количество топлива на начало дня", enter(a));
        a.etGasStart.setText("140");
        assertEquals("Укажите количество топлива на конец дня", enter(a));
        assertEquals(1, gate.state.waybills.size());
    }

    @Test
    public void counterBelowLastRefusedOnPhoneAfterTenAndByGateBefore() throws Exception {
        MainActivityTest.download();
        // From 11:00 the phone shows the last reading, prefills fuel and refuses a lower counter
        // itself.
        AutosActivity a = open(11);
        assertEquals(View.VISIBLE, a.lastKm.getVisibility());
        assertEquals("Последнее показание одометра: 152300", a.lastKm.getText().toString());
        assertEquals("140", a.etGasStart.getText().toString());
        fill(a, "152000", "140", "100");
        assertEquals("Предыдущее показание километроажа больше текущего", enter(a));
        choose(a.spinnerCar, 1);
        // The second machine reports motor hours instead of odometer kilometres.
        assertEquals("Последнее показание моточасов: 4820", a.lastKm.getText().toString());

        // Before ten nothing is prefilled, and the gate refuses the lower reading: no waybill is
        // added and lastKm stays 152300.
        a = open(9);
        assertEquals("", a.etGasStart.getText().toString());
        fill(a, "152000", "140", "100");
        assertEquals("Ошибка отправки. Показание счётчика 152000 меньше последнего 152300", enter(a));
        assertEquals(1, gate.state.waybills.size());
        assertEquals(152300, (int) gate.state.autos.get(0).lastKm);
    }

    @Test
    public void carGoneFromTheGateLeavesTheOpenScreenAfterTen() throws Exception {
        MainActivity main = MainActivityTest.download();
        AutosActivity a = open(11);
        gate.state.autos.remove(1);                                // the pile driver left the gate's list
        main.binding.btnDownload.performClick();
        waitFor(() -> App.getInstance().getDatabase().autoDao().getAll().size() == 1);
        choose(a.spinnerCar, 1);                                   // still listed on the open screen
        assertEquals("Последнее показание одометра: 152300", a.lastKm.getText().toString());
    }
}
