/*
 * Drives the start screen against the gate that GateTestBase started. A download registers the
 * device and fills the spinners, and a higher lastVersion on the gate opens the update screen. A
 * stopped gate, or one answering with an error status, ends in toasts.
 */
package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import gate.Gate;

public class MainActivityTest extends GateTestBase {

    /**
     * Other test classes share this as their first step. It returns only once the local database
     * holds the mobile storage, which the download writes from the gate's answer.
     */
    static MainActivity download() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.btnDownload.performClick();
        waitFor(() -> App.getInstance().getDatabase().storageDao().getMobile() != null);
        return activity;
    }

    @Test
    public void downloadFillsSpinnersKeepsDeviceAndShowsOrderForPartUnderMinimum() throws Exception {
        MainActivity activity = download();

        int idPhone = App.getInstance().getSharedPreferences().getInt("idPhone", 0);
        assertTrue(idPhone > 0);
        assertTrue(activity.binding.tvMainDeviceResult.getText().toString().contains(String.valueOf(idPhone)));
        // Each spinner count is written as one extra entry plus the gate's items: two works, three
        // workers and two copro entries.
        assertEquals(1 + 2, activity.binding.work.getCount());
        assertEquals(1 + 3, activity.binding.worker.getCount());
        assertEquals(1 + 2, activity.binding.copro.getCount());
        assertEquals(View.VISIBLE, activity.binding.btnOrder.getVisibility());

        // the same device again: the gate knows it by its key
        activity.binding.tvMainWorksResult.setText("");
        activity.binding.btnDownload.performClick();
        waitFor(() -> activity.binding.tvMainWorksResult.length() > 0);
        assertEquals(idPhone, App.getInstance().getSharedPreferences().getInt("idPhone", 0));
    }

    @Test
    public void newerVersionOnTheGateOpensUpdate() throws Exception {
        gate.state.lastVersion = 2;
        MainActivity activity = download();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Other screens may start before the update screen, so the queue of started intents is
        // drained until the UpdateActivity intent turns up.
        while (intent != null && !intent.getComponent().getClassName().equals(UpdateActivity.class.getName()))
            intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("lastVersion", 0));
    }

    @Test
    public void toAppNeedsWorkAndWorker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.btnOrder.getVisibility());
        activity.binding.btnToApp.performClick();
        assertEquals(activity.getString(R.string.not_choise_work), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gateDownGivesErrorMessage() throws Exception {
        int port = gate.port();
        gate.stop();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.binding.btnDownload.performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.error_sync), ShadowToast.getTextOfLatestToast());
        } finally {
            // The gate restarts on the same port because the app's server address was fixed to it
            // once. The static field must hold the new instance for later tests.
            gate = Gate.start(port);
        }
    }

    @Test
    public void storagesAndOrdersAnsweredWithErrorShowMessages() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.btnDownload.performClick();
        // the gate has registered the device: its answer to the download is on its way, the calls after it fail
        for (int i = 0; i < 3000 && gate.state.devices.size() == 2; i++) Thread.sleep(10);
        gate.failStatus = 500;
        // Exactly two toasts are expected, one for each failed call.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.error_get_storages_state)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.error_get_orders)));
    }
}
