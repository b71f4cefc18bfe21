/*
 * Robolectric tests of the work-day screen and its entry screens (work, break, rent, good deed,
 * act photo) against the test gate. The static helpers drive the real UI as a user would: enterApp
 * picks an object and people on the start screen, next builds whatever activity was last started
 * from its intent, and addWork and addBreak open an entry screen, fill it and return the rebuilt
 * day screen. Sending a day reaches the gate asynchronously, so tests reset the toast and wait for
 * a new one before reading gate.state. An offline send keeps the act locally, and keptAct reopens
 * it from SendActsActivity to be sent again.
 */
package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import gate.State;

public class WorkDayActivityTest extends GateTestBase {

    /** Download, choose the first object, machinist and operator on the start screen: the object screen. */
    static WorkPlaceActivity enterApp() throws InterruptedException {
        MainActivity main = MainActivityTest.download();
        main.binding.work.setSelection(1);
        main.binding.worker.setSelection(1);
        main.binding.copro.setSelection(1);
        main.binding.btnToApp.performClick();
        return (WorkPlaceActivity) next(main);
    }

    /** The screen the activity started, created. */
    static Activity next(Activity from) {
        // Takes the next recorded intent and removes it from the shadow's queue; with no new start
        // in between, a second call gets null and fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component, so any screen can be built this way;
            // passing the intent keeps its extras, and setup() runs create, start and resume.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    static void setTime(TextView field, int hour, int minute) {
        // The click opens a TimePickerDialog, taken as the latest dialog; it is set and confirmed
        // with its positive button so the field's listener gets the time.
        field.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Enters a break of its type from the day's menu; back on the day. */
    static WorkDayActivity addBreak(WorkDayActivity day, String type, int from, int to, String comment) {
        (type.equals("dinner") ? day.fabDinner : day.fabIdle).performClick();
        IdleActivity idle = (IdleActivity) next(day);
        // A from of 0 keeps the screen's preset times; for example, the dinner added with 0, 0
        // shows 13:00 - 14:00 in the day list.
        if (from > 0) {
            setTime(idle.tvTimeFrom, from, 0);
            setTime(idle.tvTimeTo, to, 0);
        }
        idle.etComment.setText(comment);
        // The constructive spinner is filled only when it is shown; choosing position 1 lets an
        // idle break pass its constructive check.
        if (idle.spConstruct.getVisibility() == View.VISIBLE) idle.spConstruct.setSelection(1);
        idle.btnSumbitBreak.performClick();
        return (WorkDayActivity) next(idle);
    }

    static WorkDayActivity addWork(WorkDayActivity day, int scopePosition, String ct, String hours) {
        day.fabWork.performClick();
        AddWorkActivity work = (AddWorkActivity) next(day);
        // Runs the tasks the new screen posted on the main looper before the scope is chosen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        work.spScope.setSelection(scopePosition);
        work.etCt.setText(ct);
        work.etHours.setText(hours);
        // Piles are always given as 1-4.
        work.etPiles.setText("1-4");
        work.btnAdd.performClick();
        return (WorkDayActivity) next(work);
    }

    /** As on a device: public pictures under the external storage root (FileProvider caches its roots per JVM). */
    static int rows(WorkDayActivity day) {
        // Counts the positions the day's list adapter shows.
        return day.lvPositions.getAdapter().getCount();
    }

    /** Takes the day's act photo: the camera answers with a picture in the file the screen made. */
    static File photographAct(WorkDayActivity day) throws Exception {
        devicePictures();
        day.fabActPhoto.performClick();
        Intent camera = shadowOf(day).getNextStartedActivityForResult().intent;
        // The screen picked tempImage when it started the camera; a 4x4 JPEG written there plays
        // the taken picture, and RESULT_OK with null data makes the screen take that file.
        File taken = day.tempImage;
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", taken);
        shadowOf(day).receiveResult(camera, Activity.RESULT_OK, null);
        return taken;
    }

    /** The object's work day with its dinner and act photo. */
    static WorkDayActivity dayWithDinnerAndActPhoto() throws Exception {
        WorkPlaceActivity place = enterApp();
        place.binding.btnEnterWork.performClick();
        // Dinner is added with its preset times because a day without dinner is refused on send,
        // as entryScreensAskForTheirFields shows.
        WorkDayActivity day = addBreak((WorkDayActivity) next(place), "dinner", 0, 0, "");
        photographAct(day);
        return day;
    }

    /** The first act of the acts list, opened to be sent again. */
    static WorkDayActivity keptAct() {
        // A fresh acts screen reads the acts kept locally, and the first row's send button reopens
        // that act as a work day.
        SendActsActivity acts = Robolectric.buildActivity(SendActsActivity.class).setup().get();
        acts.mListView.getAdapter().getView(0, null, acts.mListView).findViewById(R.id.btnSend).performClick();
        return (WorkDayActivity) next(acts);
    }

    static String actsListSent() {
        SendActsActivity acts = Robolectric.buildActivity(SendActsActivity.class).setup().get();
        View row = acts.mListView.getAdapter().getView(0, null, acts.mListView);
        // Returns the first act's send status: "не отправлен", or text starting with "отправлен "
        // once sent.
        return ((TextView) row.findViewById(R.id.dateSend)).getText().toString();
    }

    @Test
    public void dayWithTwoWorksDinnerIdleAndRentIsSentAndListedAsSent() throws Exception {
        WorkPlaceActivity place = enterApp();
        place.binding.btnEnterWork.performClick();
        WorkDayActivity day = (WorkDayActivity) next(place);
        // A new day starts with no positions.
        assertEquals(0, rows(day));

        day = addWork(day, 1, "3", "");            // С-1, шт
        day = addWork(day, 1, "5", "");            // the same scope again: updated, not added
        day = addWork(day, 0, "", "2");            // ПЗ, часы
        day = addBreak(day, "dinner", 0, 0, "");
        day = addBreak(day, "idle", 10, 11, "Нет свай");
        for (int i = 0; i < 2; i++) {             // rent twice: one rent
            day.fabRent.performClick();
            AddRentActivity rent = (AddRentActivity) next(day);
            rent.btnAdd.performClick();
            day = (WorkDayActivity) next(rent);
        }
        // Five rows: the one merged С-1 work, the hours work, dinner, idle and a single rent.
        assertEquals(5, rows(day));
        // Row 1 is the hours work, where the entered "2" reads as 2 ч. 0 мин.
        assertEquals("2 ч. 0 мин.", day.resultsList.get(1).getCt());
        View dinner = day.lvPositions.getAdapter().getView(2, null, day.lvPositions);
        assertEquals("13:00 - 14:00", ((TextView) dinner.findViewById(R.id.tvCt)).getText().toString());
        assertEquals(View.VISIBLE, day.btnSend.getVisibility());

        // Clears older toasts so waitFor only sees the answer to this send.
        ShadowToast.reset();
        day.btnSend.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Рабочий день успешно отправлен", ShadowToast.getTextOfLatestToast());
        State.Day sent = gate.state.days.get(0);
        assertEquals(5, sent.positions.size());
        assertEquals(1, sent.workId);
        // The second С-1 entry replaced the first, so the gate has 5 rather than 3 or 8, and the
        // hours entry gives 2.
        assertEquals(5, (int) gate.state.scopes.get(0).ctReady);
        assertEquals(2, (int) gate.state.scopes.get(1).ctReady);
        assertTrue(actsListSent().startsWith("отправлен "));
    }

    @Test
    public void actPhotoIsUploadedForTheDay() throws Exception {
        WorkDayActivity day = dayWithDinnerAndActPhoto();
        // The act photo is kept in the results table apart from the positions.
        assertNotNull(App.getInstance().getDatabase().resultsDao().getPhoto());

        // Rebuilding the screen reloads the day from the database.
        day = (WorkDayActivity) Robolectric.buildActivity(WorkDayActivity.class).setup().get();
        assertEquals(1, rows(day));                // the photo is not a position
        ShadowToast.reset();
        day.btnSend.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Рабочий день успешно отправлен", ShadowToast.getTextOfLatestToast());
        assertEquals("files/acts/1.jpg", gate.state.days.get(0).actPhoto);
        // A successful send removes the kept photo locally.
        assertNull(App.getInstance().getDatabase().resultsDao().getPhoto());
    }

    @Test
    public void withoutNetworkTheActStaysAndIsSentLaterFromTheActs() throws Exception {
        WorkDayActivity day = dayWithDinnerAndActPhoto();
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);     // Tools.isNetwork() reads getAllNetworkInfo()
        day.btnSend.performClick();
        assertEquals("Интернет отсутствует. Данные будут отправлены при появлении интернета", ShadowToast.getTextOfLatestToast());
        // Nothing reached the gate, and the act is listed as unsent.
        assertEquals(0, gate.state.days.size());
        assertEquals("не отправлен", actsListSent());

        shadowOf(cm).setDefaultNetworkActive(true);
        // The kept act is reached through MainActivity's menu, as a user would reach it once the
        // network is back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuSendActs);
        SendActsActivity acts = (SendActsActivity) next(main);
        acts.mListView.getAdapter().getView(0, null, acts.mListView).findViewById(R.id.btnSend).performClick();
        day = (WorkDayActivity) next(acts);
        assertEquals(1, rows(day));                // the kept act photo is not a position
        day.btnSend.performClick();
        waitFor(() -> "Рабочий день успешно отправлен".equals(ShadowToast.getTextOfLatestToast()));
        // The resent day is dated by the kept act.
        assertEquals(day.act.day.intValue(), gate.state.days.get(0).date);
        // Only the dinner was kept as a position with the act.
        assertEquals(1, gate.state.days.get(0).positions.size());
        assertEquals("files/acts/1.jpg", gate.state.days.get(0).actPhoto);
        assertTrue(actsListSent().startsWith("отправлен "));
    }

    @Test
    public void entryScreensAskForTheirFields() throws Exception {
        WorkPlaceActivity place = enterApp();
        place.binding.btnEnterWork.performClick();
        WorkDayActivity day = (WorkDayActivity) next(place);

        day.fab.performClick();                   // the menu shows every entry, good deeds too
        assertEquals(View.VISIBLE, day.fabGoods.getVisibility());
        assertEquals(View.VISIBLE, day.fabGoodsTitle.getVisibility());

        day.fabWork.performClick();
        AddWorkActivity work = (AddWorkActivity) next(day);
        // Each entry screen refuses an empty submit with a toast; the test then opens the next
        // screen from the same day object.
        work.btnAdd.performClick();
        assertEquals("Укажите количество", ShadowToast.getTextOfLatestToast());

        day.fabIdle.performClick();
        IdleActivity idle = (IdleActivity) next(day);
        idle.btnSumbitBreak.performClick();
        assertEquals("Заполните время начала", ShadowToast.getTextOfLatestToast());
        // Filling the fields one by one brings up each check in turn: start time, then comment,
        // then constructive.
        setTime(idle.tvTimeFrom, 9, 0);
        setTime(idle.tvTimeTo, 10, 0);
        idle.btnSumbitBreak.performClick();
        assertEquals("Заполните примечание", ShadowToast.getTextOfLatestToast());
        idle.etComment.setText("Нет свай");
        idle.btnSumbitBreak.performClick();
        assertEquals("Выберите конструктив", ShadowToast.getTextOfLatestToast());

        day.fabRent.performClick();
        AddRentActivity rent = (AddRentActivity) next(day);
        rent.etRentHours.setText("");
        rent.etRentMinutes.setText("75");          // out of 0..59: not taken
        // The field drops 75 as it is typed, so it stays empty and the submit finds no rent time.
        assertEquals("", rent.etRentMinutes.getText().toString());
        rent.btnAdd.performClick();
        assertEquals("Не указано время аренды", ShadowToast.getTextOfLatestToast());

        day.fabGoods.performClick();
        AddGoodsActivity goods = (AddGoodsActivity) next(day);
        goods.btnAdd.performClick();
        assertEquals("Заполните описание доброго дела", ShadowToast.getTextOfLatestToast());
        goods.etDescription.setText("Расчистили подъезд");
        goods.btnAdd.performClick();
        day = (WorkDayActivity) next(goods);
        // A good deed can be added with a description only.
        assertEquals("Доброе дело", day.resultsList.get(0).getTitle());
        // Deleting the only position restarts the day screen, which then lists nothing.
        day.lvPositions.getAdapter().getView(0, null, day.lvPositions).findViewById(R.id.ibDelete).performClick();
        day = (WorkDayActivity) next(day);
        assertEquals(0, rows(day));

        // With no dinner the day is refused before anything reaches the gate.
        day.btnSend.performClick();
        assertEquals("Не заполнен обед", ShadowToast.getTextOfLatestToast());
        assertEquals(0, gate.state.days.size());
    }

    @Test
    public void cancelledCameraLeavesNoPhoto() throws Exception {
        WorkPlaceActivity place = enterApp();
        place.binding.btnEnterWork.performClick();
        WorkDayActivity day = (WorkDayActivity) next(place);
        devicePictures();
        day.fabGoods.performClick();
        AddGoodsActivity goods = (AddGoodsActivity) next(day);
        goods.btnAddPhoto.performClick();
        // Cancelling the camera leaves the good deed's piles field null.
        shadowOf(goods).receiveResult(shadowOf(goods).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        goods.etDescription.setText("Расчистили подъезд");
        goods.btnAdd.performClick();
        day = (WorkDayActivity) next(goods);
        assertNull(day.resultsList.get(0).piles);

        day.fabActPhoto.performClick();
        shadowOf(day).receiveResult(shadowOf(day).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(App.getInstance().getDatabase().resultsDao().getPhoto());
        // After a cancelled act photo there is neither a kept photo nor a uri on the screen.
        assertNull(day.uri);
    }

    @Test
    public void breakTimesAreTheChosenOnes() throws Exception {
        WorkPlaceActivity place = enterApp();
        place.binding.btnEnterWork.performClick();
        WorkDayActivity day = (WorkDayActivity) next(place);
        day.fabDinner.performClick();
        IdleActivity idle = (IdleActivity) next(day);
        idle.tvTimeFrom.performClick();
        ShadowDialog.getLatestDialog().cancel();           // the preset 13:00 stays
        idle.btnSumbitBreak.performClick();
        day = (WorkDayActivity) next(idle);
        assertEquals("13:00", day.resultsList.get(0).time_from);

        day.fabIdle.performClick();
        idle = (IdleActivity) next(day);
        // An end before the start is refused at once with a toast and is not kept, so the submit
        // then asks for the end time.
        setTime(idle.tvTimeFrom, 13, 30);
        setTime(idle.tvTimeTo, 13, 10);
        assertEquals("Время окончания раньше времени начала", ShadowToast.getTextOfLatestToast());
        idle.btnSumbitBreak.performClick();
        assertEquals("Заполните время окончания", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPhotoOfAKeptActIsTheOneSentAndTheNewDaysPhotoStays() throws Exception {
        WorkDayActivity day = dayWithDinnerAndActPhoto();
        // SetWorksActivityTest.network() gives the ConnectivityManager whose shadow switches the
        // network off and on.
        shadowOf(SetWorksActivityTest.network()).setDefaultNetworkActive(false);
        day.btnSend.performClick();                        // kept with its photo
        shadowOf(SetWorksActivityTest.network()).setDefaultNetworkActive(true);
        photographAct(Robolectric.buildActivity(WorkDayActivity.class).setup().get());   // the next day's photo, not sent yet

        day = keptAct();
        Thread.sleep(1000);                                // the camera's file is named by the second
        File taken = photographAct(day);
        ShadowToast.reset();
        day.btnSend.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Рабочий день успешно отправлен", ShadowToast.getTextOfLatestToast());
        // The kept act now points to the newly taken file, and the next day's photo stays in the
        // results table.
        assertTrue(App.getInstance().getDatabase().actDao().byId(day.aid).dataImage.endsWith(taken.getName()));
        assertNotNull(App.getInstance().getDatabase().resultsDao().getPhoto());
    }

    @Test
    public void errorStatusFromTheGateIsShownAndTheDayStaysUnsent() throws Exception {
        WorkDayActivity day = dayWithDinnerAndActPhoto();
        gate.failStatus = 500;                             // the day is refused
        ShadowToast.reset();
        day.btnSend.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Не удалось отправить рабочий день", ShadowToast.getTextOfLatestToast());

        gate.failStatus = 0;
        day = keptAct();
        ShadowToast.reset();
        day.btnSend.performClick();
        // Polls for up to 30 seconds (3000 times 10 ms) until the gate holds the day, so the
        // refusal below hits only the act photo upload that follows.
        for (int i = 0; i < 3000 && gate.state.days.isEmpty(); i++) Thread.sleep(10);
        gate.failStatus = 500;                             // the day is taken, its act photo refused
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Не удалось отправить рабочий день", ShadowToast.getTextOfLatestToast());
        // A day the gate took but whose photo it refused still leaves the act unsent.
        assertEquals("не отправлен", actsListSent());
    }
}
