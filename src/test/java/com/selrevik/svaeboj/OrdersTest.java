/*
 * Covers the order flow against the gate's State: building an order for the mobile storage on
 * OrderStorageActivity, listing and opening orders, and confirming a delivered order by scanning
 * its number. Helpers find table rows by position or by the gate's part title, and feed a scanned
 * text straight to ScannerActivity.handleResult with no camera. Most tests start from
 * MobileStorageTest.crew, then reach the refusals by setting gate.failStatus or editing the gate's
 * state.
 */
package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import gate.State;

public class OrdersTest extends GateTestBase {

    static OrderStorageActivity orderScreen(MainActivity main) {
        main.binding.btnOrder.performClick();
        // The screen is built from the intent the start screen actually started, so it gets the
        // extras MainActivity sets.
        return Robolectric.buildActivity(OrderStorageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static TableRow lastRow(OrderStorageActivity a) {
        // The newest row sits last, so this is the row btnAddPosition just added.
        return (TableRow) a.llParts.getChildAt(a.llParts.getChildCount() - 1);
    }

    static TableRow partRow(OrderStorageActivity a, int partId) {
        for (int i = 0; i < a.llParts.getChildCount(); i++) {
            TableRow row = (TableRow) a.llParts.getChildAt(i);
            // Matches each row's first cell against the gate's title for the id, and throws when
            // no row shows that title.
            if (((TextView) row.getChildAt(0)).getText().toString().equals(gate.state.part(partId).title)) return row;
        }
        throw new AssertionError("no row " + partId);
    }

    static void scan(ScannerActivity scanner, String text) throws InterruptedException {
        // Resetting first makes the wait below end on this scan's toast, not an earlier one.
        ShadowToast.reset();
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void orderOfPartsUnderMinimumWithFreePositionReachesGate() throws Exception {
        MainActivity main = MobileStorageTest.crew();
        OrderStorageActivity a = orderScreen(main);
        // part 2: 1 on the storage, minimum 2
        assertEquals("1", ((EditText) partRow(a, 2).getChildAt(2)).getText().toString());
        assertEquals("", ((EditText) partRow(a, 1).getChildAt(2)).getText().toString());
        // A free position has no part id, only the typed title and the count 5.
        a.btnAddPosition.performClick();
        ((EditText) lastRow(a).getChildAt(0)).setText("Ветошь");
        ((EditText) lastRow(a).getChildAt(2)).setText("5");
        ShadowToast.reset();
        a.btnCreateOrder.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(a.getString(R.string.order_added_success), ShadowToast.getTextOfLatestToast());
        // The gate already holds order 1, so this order gets id 2.
        State.Order order = gate.state.order(2);
        assertEquals(1, order.storageId);
        assertEquals(2, order.positions.size());
        // partId is an Integer that is null on the free position. Comparing it with == would unbox
        // it and throw on that position, so equals is used.
        assertTrue(order.positions.stream().anyMatch(p -> Integer.valueOf(2).equals(p.partId) && p.ct == 1));
        assertTrue(order.positions.stream().anyMatch(p -> p.partId == null && p.title.equals("Ветошь") && p.ct == 5));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chiefMechanicPicksStorageAndAnEmptyOrderIsRefused() throws Exception {
        // the gate knows this device as the chief mechanic's
        App.getInstance().getSharedPreferences().edit().putString("deviceKey", "glavmech-0001").apply();
        // The device key is stored before crew runs, so the device is known under this key.
        OrderStorageActivity a = orderScreen(MobileStorageTest.crew());
        assertEquals(View.VISIBLE, a.spStorage.getVisibility());
        assertEquals(gate.state.storage(1).title, a.spStorage.getSelectedItem().toString());
        // the operational storage's count beside the mobile one
        assertEquals("8 шт", ((TextView) partRow(a, 2).getChildAt(2)).getText().toString());

        ((EditText) partRow(a, 2).getChildAt(3)).setText("");
        ShadowToast.reset();
        a.btnCreateOrder.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Заказ пуст: укажите количество", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gate.state.orders.size());

        // the mobile storage's refresh (SyncParts, the scanner) keeps only the mobile storage
        AppDatabase db = App.getInstance().getDatabase();
        // Runs the storage sync the SyncParts service uses, then waits until the database has no
        // operational storage but has storage parts again.
        Server.synchStorage(Robolectric.buildService(SyncParts.class).create().get());
        waitFor(() -> db.storageDao().getOperate() == null && db.storagePartDao().getAll().size() > 0);
        a = orderScreen(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Without an operational storage row, the same column reads 0.
        assertEquals("0 шт", ((TextView) partRow(a, 2).getChildAt(2)).getText().toString());
        ShadowToast.reset();
        a.btnCreateOrder.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The order from the refreshed screen is accepted as order 2 for storage 1.
        assertEquals(1, gate.state.order(2).storageId);
    }

    @Test
    public void ordersFromMenuAndScannedOrderArrivesInStorage() throws Exception {
        MainActivity main = MobileStorageTest.crew();
        AppDatabase db = App.getInstance().getDatabase();
        // the download brings the orders too: OrdersActivity shows them from the database
        waitFor(() -> db.orderDao().getAll().size() == 1);
        shadowOf(main).clickMenuItem(R.id.menuOrders);
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(1, orders.mListView.getCount());
        // getView with a null convertView builds a fresh row whose texts can be read.
        View item = orders.mListView.getAdapter().getView(0, null, orders.mListView);
        assertEquals("Заказ № 1", ((TextView) item.findViewById(R.id.tvId)).getText().toString());
        assertEquals(gate.state.storage(1).title, ((TextView) item.findViewById(R.id.tvStorage)).getText().toString());

        orders.mListView.performItemClick(item, 0, 0);
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("orderId", 0));
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        assertEquals(2, order.mListView.getCount());
        // The first position is part 2 with 2 pieces.
        assertEquals(gate.state.part(2).title + " — 2 шт", order.mListView.getItemAtPosition(0));

        order.btnConfirm.performClick();
        Intent scan = shadowOf(order).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).create().get();
        // Scanning 1 confirms order 1 for operator 1, and part 2 on storage 1 rises from 1 to 1 +
        // 2 = 3. The local row must then follow.
        scan(scanner, "1");
        assertEquals(scanner.getString(R.string.order_confirm_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, gate.state.order(1).confirm);
        assertEquals(Integer.valueOf(1), gate.state.order(1).idOperator);
        assertEquals(3, gate.state.stock(1, 2));
        waitFor(() -> db.storagePartDao().byPartId(2).onStorage == 3);
        assertEquals(MainActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ordersBeforeDownloadAreEmpty() throws Exception {
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        assertEquals(View.VISIBLE, orders.tvEmpty.getVisibility());
        assertEquals("Заказы отсутствуют", orders.tvEmpty.getText().toString());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Устройство не зарегистрировано: загрузите данные", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownZeroOrConfirmedOrderIsRefused() throws Exception {
        MobileStorageTest.crew();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).create().get();
        // 0 is refused as an unreadable number and 99 as unknown. Order 1 is refused once marked
        // confirmed, and its stock stays at 1.
        scan(scanner, "0");
        assertEquals(scanner.getString(R.string.error_scan_order), ShadowToast.getTextOfLatestToast());
        scan(scanner, "99");
        assertEquals("Заказ № 99 не найден", ShadowToast.getTextOfLatestToast());
        gate.state.order(1).confirm = 1;
        scan(scanner, "1");
        assertEquals("Заказ № 1 уже подтверждён", ShadowToast.getTextOfLatestToast());
        assertEquals(1, gate.state.stock(1, 2));
    }

    @Test
    public void orderScreenWithoutStorageOrGateAnswerShowsMessages() throws Exception {
        // before the first download there is no mobile storage to order for
        OrderStorageActivity a = Robolectric.buildActivity(OrderStorageActivity.class).setup().get();
        // With no mobile storage yet, the message comes during setup itself.
        assertEquals(a.getString(R.string.not_choise_storage), ShadowToast.getTextOfLatestToast());

        MainActivity main = MobileStorageTest.crew();
        waitFor(() -> App.getInstance().getDatabase().orderDao().getAll().size() == 1);
        a = orderScreen(main);
        // The failure starts after the screen has loaded, so it only hits the call made when
        // creating the order, and no screen may start after it.
        gate.failStatus = 500;
        ShadowToast.reset();
        a.btnCreateOrder.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.error_get_storages_state), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void unreadableCodeOrGateErrorLeavesScannerUsable() throws Exception {
        MobileStorageTest.crew();
        waitFor(() -> App.getInstance().getDatabase().orderDao().getAll().size() == 1);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).create().get();
        // A non-numeric text gets the scan error and a gate error gets the confirm error. In both
        // cases the progress dialog must close so the scanner stays usable.
        scan(scanner, "Заказ 1");
        assertEquals(scanner.getString(R.string.error_scan_order), ShadowToast.getTextOfLatestToast());
        gate.failStatus = 500;
        scan(scanner, "1");
        assertEquals(scanner.getString(R.string.error_confirm_order), ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.progressDialog.isShowing());
    }
}
