/*
 * Robolectric tests of the waybills screen against the test gate: each downloads through
 * MainActivityTest.download(), builds WaybillsActivity and presses the send button of the first
 * row. They check the row's formatted fields, the toast for a signed, offline or unknown waybill,
 * and the gate's state afterwards. The first test also downloads again to show that a signed
 * waybill no longer reaches the local database.
 */
package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WaybillsActivityTest extends GateTestBase {

    /**
     * Asks the adapter for a new view of position 0 with no view to reuse; callers assume the list
     * holds at least one waybill.
     */
    static View row(WaybillsActivity a) {
        return a.mListView.getAdapter().getView(0, null, a.mListView);
    }

    /**
     * The cast fails with ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signingRemovesWaybillFromNextDownload() throws Exception {
        MainActivity main = MainActivityTest.download();
        shadowOf(main).clickMenuItem(R.id.menuWaybills);
        // Built from the intent the menu click started, so the screen gets whatever extras
        // MainActivity put on it.
        WaybillsActivity a = Robolectric.buildActivity(WaybillsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(1, a.mListView.getAdapter().getCount());
        View row = row(a);
        assertEquals("КамАЗ А123ВС", text(row, R.id.auto));
        // Only the end of the date text is asserted.
        assertTrue(text(row, R.id.date).endsWith(" = 152300 км"));
        assertEquals("Топливо [ 160 - 140]", text(row, R.id.gas));
        assertEquals("Смена [ 8:00 - 18:00] = 10ч", text(row, R.id.shift));

        // Signing reaches the gate: the gate's waybill becomes signed and the screen goes back to
        // MainActivity.
        row.findViewById(R.id.btnSend).performClick();
        assertEquals("Путевой лист подписан", ShadowToast.getTextOfLatestToast());
        assertTrue(gate.state.waybills.get(0).signed);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The second download runs asynchronously; waitFor polls until the waybill table is empty,
        // so the signed waybill is not downloaded again.
        main.binding.btnDownload.performClick();
        waitFor(() -> App.getInstance().getDatabase().waybillDao().getAll().isEmpty());
        // Built without an intent, the screen reads the now empty table and shows its empty-list
        // title.
        a = Robolectric.buildActivity(WaybillsActivity.class).setup().get();
        assertEquals("Список пуст", a.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, a.tvTitle.getVisibility());
    }

    @Test
    public void signingWithoutNetworkIsRefused() throws Exception {
        MainActivityTest.download();
        WaybillsActivity a = Robolectric.buildActivity(WaybillsActivity.class).setup().get();
        // The network is switched off after setup, so the check happens at click time and the
        // gate's waybill must stay unsigned.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        row(a).findViewById(R.id.btnSend).performClick();
        assertEquals("Отправка не возможна. Отсутсвует интеренет", ShadowToast.getTextOfLatestToast());
        assertTrue(!gate.state.waybills.get(0).signed);
    }

    @Test
    public void waybillTheGateRefusesIsNotShownSigned() throws Exception {
        MainActivityTest.download();
        gate.state.waybills.clear();                               // the gate no longer knows it
        WaybillsActivity a = Robolectric.buildActivity(WaybillsActivity.class).setup().get();
        // The screen still lists the local copy, and sending it gets the gate's not-found answer
        // as a toast.
        row(a).findViewById(R.id.btnSend).performClick();
        assertEquals("Ошибка отправки путевого листа. Путевой лист не найден", ShadowToast.getTextOfLatestToast());
    }
}
