package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import gate.State;

public class MobileStorageTest extends GateTestBase {

    /** Download, then the start screen's object and machinist (lastWorkerId = 1). */
    static MainActivity crew() throws InterruptedException {
        MainActivity main = MainActivityTest.download();
        // Position 1 on both spinners; this worker is the idOperator 1 the later logistics carry.
        main.binding.work.setSelection(1);
        main.binding.worker.setSelection(1);
        main.binding.btnToApp.performClick();
        // The storage's own machinist goes on to WorkPlaceActivity; another worker is sent to
        // AcceptStorageActivity instead.
        assertEquals(WorkPlaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return main;
    }

    static StorageActivity storage(MainActivity main) {
        // The menu only starts StorageActivity; the screen is built here from the intent it sent.
        shadowOf(main).clickMenuItem(R.id.menuStorage);
        return Robolectric.buildActivity(StorageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static TableRow row(StorageActivity a, int partId) {
        // Rows are matched by the gate's title of the part in column 0; a missing row fails the
        // test.
        String title = gate.state.part(partId).title;
        for (int i = 0; i < a.tlParts.getChildCount(); i++) {
            TableRow row = (TableRow) a.tlParts.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(title)) return row;
        }
        throw new AssertionError("no row " + title);
    }

    /** Types counts on the storage screen, clicks use or return, opens the next screen. */
    static UsePartActivity choose(StorageActivity a, boolean use, int... partAndCt) {
        // Pairs of part id and count, so an odd length runs past the array; column 2 of a row is
        // the count field.
        for (int i = 0; i < partAndCt.length; i += 2)
            ((EditText) row(a, partAndCt[i]).getChildAt(2)).setText(String.valueOf(partAndCt[i + 1]));
        (use ? a.btnUse : a.btnReturn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UsePartActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UsePartActivity.class, next).setup().get();
    }

    static File photo() throws Exception {
        File f = File.createTempFile("part", ".jpg");
        // Only the JPEG start marker FF D8 and three bytes: a file to send, not a whole picture.
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return f;
    }

    static void send(UsePartActivity u) throws InterruptedException {
        ShadowToast.reset();
        String position = u.tvPosition.getText().toString();
        u.btnSend.performClick();
        // A sent part moves the screen to the next position, a refusal or failure shows a toast;
        // either ends the wait.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || !u.tvPosition.getText().toString().equals(position));
    }

    @Test
    public void useAndReturnMoveTheGateStock() throws Exception {
        MainActivity main = crew();

        // Part 1 with count 2 gives two positions, Номер: 1 and Номер: 2.
        UsePartActivity use = choose(storage(main), true, 1, 2);
        assertEquals("Номер: 1", use.tvPosition.getText().toString());
        use.etComment.setText("замена рукава");
        use.tempImage = photo();
        // The comment and photo go with the first position; the second logistic is asserted to
        // have no photo.
        send(use);
        assertEquals("Номер: 2", use.tvPosition.getText().toString());
        send(use);
        assertEquals(use.getString(R.string.all_parts_use), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(use).getNextStartedActivity().getComponent().getClassName());

        UsePartActivity ret = choose(storage(main), false, 3, 1);
        send(ret);
        assertEquals(ret.getString(R.string.all_parts_use), ShadowToast.getTextOfLatestToast());

        // Part 1 on storage 1: the gate's 6 less the 2 used gives 4; part 3: 40 less the 1
        // returned gives 39.
        assertEquals(4, gate.state.stock(1, 1));
        assertEquals(39, gate.state.stock(1, 3));
        State.Logistic first = gate.state.logistics.get(0);
        assertEquals("use", first.mark);
        assertEquals("замена рукава", first.comment);
        // Worker 1, chosen on the start screen.
        assertEquals(Integer.valueOf(1), first.idOperator);
        assertNotNull(first.photo);
        assertNull(gate.state.logistics.get(1).photo);
        assertEquals("return", gate.state.logistics.get(2).mark);
    }

    @Test
    public void nothingChosenOrTooManyIsRefused() throws Exception {
        StorageActivity a = storage(crew());
        a.btnUse.performClick();
        assertEquals(a.getString(R.string.not_choise_parts), ShadowToast.getTextOfLatestToast());

        ((EditText) row(a, 1).getChildAt(2)).setText("7");
        assertEquals(a.getString(R.string.max_value), ShadowToast.getTextOfLatestToast());
        a.btnReturn.performClick();
        assertEquals(a.getString(R.string.not_choise_parts), ShadowToast.getTextOfLatestToast());
        // a valid count, then one above the stock or past an int: nothing of the part stays chosen
        for (String tooMany : new String[]{"7", "12345678901"}) {
            ((EditText) row(a, 1).getChildAt(2)).setText("2");
            ((EditText) row(a, 1).getChildAt(2)).setText(tooMany);
            a.btnReturn.performClick();
            assertEquals(a.getString(R.string.not_choise_parts), ShadowToast.getTextOfLatestToast());
        }

        // the gate's stock went down meanwhile: it refuses, the part stays on the screen
        gate.state.stock.get(1).put(2, 0);
        UsePartActivity use = choose(a, true, 2, 1);
        send(use);
        // The gate's own refusal text is shown, and the position stays for another try.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Недостаточно на складе"));
        assertEquals("Номер: 1", use.tvPosition.getText().toString());
    }

    @Test
    public void httpErrorStatusKeepsThePartWithTheFailureMessage() throws Exception {
        MainActivity main = crew();
        gate.failStatus = 500;
        // Both directions, each without and with a photo: four failed sends, and the screen never
        // leaves position 1.
        for (boolean use : new boolean[]{true, false}) {
            UsePartActivity u = choose(storage(main), use, 1, 1);
            for (File photo : new File[]{null, photo()}) {
                u.tempImage = photo;
                send(u);
                assertEquals(u.getString(use ? R.string.error_use_parts : R.string.error_return_parts), ShadowToast.getTextOfLatestToast());
                assertEquals("Номер: 1", u.tvPosition.getText().toString());
            }
        }
    }

    @Test
    public void cancelledCameraSendsThePartWithoutPhoto() throws Exception {
        UsePartActivity use = choose(storage(crew()), true, 1, 2);
        // The camera's file lies in Pictures and is shared through FileProvider, so its roots must
        // be set before the click.
        devicePictures();
        use.ibAddPhoto.performClick();
        // A cancelled camera leaves no photo, yet the first position is still sent.
        shadowOf(use).receiveResult(shadowOf(use).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        send(use);
        assertEquals("Номер: 2", use.tvPosition.getText().toString());
        assertNull(gate.state.logistics.get(0).photo);
    }

    @Test
    public void offlineUseAndReturnAreKeptAndSyncedLater() throws Exception {
        MainActivity main = crew();
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // clearAllNetworks() leaves getAllNetworkInfo(), which Tools.isNetwork() reads
        shadowOf(cm).setDefaultNetworkActive(false);
        assertTrue(!Tools.isNetwork());

        // With no network the sends stay in the database: 1 use of part 1 and 2 returns of part 3,
        // so 3 unsynced.
        send(choose(storage(main), true, 1, 1));
        UsePartActivity ret = choose(storage(main), false, 3, 2);
        ret.tempImage = photo();
        send(ret);
        send(ret);
        AppDatabase db = App.getInstance().getDatabase();
        assertEquals(3, db.logisticsDao().notSync(1) + db.logisticsDao().notSync(3));
        StorageActivity after = storage(main);
        // The screen already counts them, 6 − 1 = 5 and 40 − 2 = 38, while the gate still has 6.
        assertEquals("5 шт", ((TextView) row(after, 1).getChildAt(1)).getText().toString());
        assertEquals("38 л", ((TextView) row(after, 3).getChildAt(1)).getText().toString());
        assertEquals(6, gate.state.stock(1, 1));

        // a handover kept offline (AcceptStorageActivity) goes with them
        Accept accept = new Accept();
        accept.date = Tools.getNowInt();
        accept.oldWorkerId = 1;
        accept.newWorkerId = 2;
        db.acceptDao().insert(accept);

        // the network is back: what SyncParts does every 10 minutes
        shadowOf(cm).setDefaultNetworkActive(true);
        SyncParts service = Robolectric.buildService(SyncParts.class).create().get();
        // One record at a time: a successful sync removes it, and the wait ends when the first
        // record is another one or none is left.
        while (db.logisticsDao().getOne().size() > 0) {
            Logistic logistic = db.logisticsDao().getOne().get(0);
            if (logistic.photo != null && !logistic.photo.equals("")) Server.syncLogisticWithPhoto(logistic);
            else Server.syncLogistic(logistic);
            waitFor(() -> db.logisticsDao().getOne().size() == 0 || db.logisticsDao().getOne().get(0).id != logistic.id);
        }
        for (Accept a : db.acceptDao().getAll()) Server.syncAccept(a);
        waitFor(() -> db.acceptDao().getAll().isEmpty());
        // Emptied so the wait below ends only on rows the gate sent after the moves.
        db.storagePartDao().deleteAll();
        Server.synchStorage(service);
        waitFor(() -> db.storagePartDao().getAll().size() > 0);

        assertEquals(5, gate.state.stock(1, 1));
        assertEquals(38, gate.state.stock(1, 3));
        // The use, sent first, had no photo; the first return took the one from ret.tempImage.
        assertEquals("sync-logistic", gate.state.logistics.get(0).via);
        assertEquals("sync-logistic-photo", gate.state.logistics.get(1).via);
        assertNotNull(gate.state.logistics.get(1).photo);
        assertEquals(2, gate.state.accepts.get(0).newWorkerId);
        assertEquals(Integer.valueOf(5), db.storagePartDao().byPartId(1).realOnStorage());
        assertEquals(Integer.valueOf(38), db.storagePartDao().byPartId(3).realOnStorage());
    }

    /** Runs a call of the background sync and then its answer, the next message on the main thread. */
    static void answered(Runnable call) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Earlier messages run first, so what comes after the call is its answer.
        looper.idle();
        call.run();
        // Up to 30 s for the answer to be posted; if none comes, the looper is idled anyway and
        // the asserts decide.
        for (int i = 0; i < 3000 && looper.isIdle(); i++) Thread.sleep(10);
        looper.idle();
    }

    @Test
    public void syncAnsweredWithErrorKeepsMoveAndHandover() throws Exception {
        MainActivity main = crew();
        AppDatabase db = App.getInstance().getDatabase();
        // the storage handed over to another machinist: kept until SyncParts sends it
        main.binding.worker.setSelection(2);
        main.binding.btnToApp.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AcceptStorageActivity handover = Robolectric.buildActivity(AcceptStorageActivity.class, intent).setup().get();
        handover.etPass.setText(db.workerDao().byId(intent.getIntExtra("workerId", 0)).password.toString());
        handover.btnAccept.performClick();
        // a part used offline, with its photo
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        UsePartActivity use = choose(storage(main), true, 1, 1);
        use.tempImage = photo();
        send(use);
        shadowOf(cm).setDefaultNetworkActive(true);

        // what SyncParts does every 10 minutes (a move with its photo or without), the gate answering with an error
        gate.failStatus = 500;
        Logistic kept = db.logisticsDao().getOne().get(0);
        // The same kept record is tried both ways, with its photo and without.
        answered(() -> Server.syncLogisticWithPhoto(kept));
        answered(() -> Server.syncLogistic(kept));
        answered(() -> Server.syncAccept(db.acceptDao().getAll().get(0)));
        // Reset so only the storage refresh's toast is checked.
        ShadowToast.reset();
        answered(() -> Server.synchStorage(Robolectric.buildService(SyncParts.class).create().get()));
        assertEquals(main.getString(R.string.error_get_storages_state), ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.logisticsDao().getOne().size());
        assertEquals(1, db.acceptDao().getAll().size());
        assertEquals(6, gate.state.stock(1, 1));
    }
}
