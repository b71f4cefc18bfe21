/*
 * Robolectric tests of the object screen and the screens it opens: constructives with their
 * scopes, project PDFs, the responsibility matrix, and handing storage over to another worker.
 * Each test downloads from the test gate first. openWork stores the object id in shared
 * preferences before building WorkPlaceActivity, and that id picks which object the screen shows.
 * RecyclerViews are measured and laid out by hand so that their view holders exist before they are
 * read.
 */
package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WorkPlaceActivityTest extends GateTestBase {

    static WorkPlaceActivity openWork(int workId) {
        // The id must be stored before build, since the screen reads it on creation; apply()
        // updates the in-memory preferences at once.
        App.getInstance().getSharedPreferences().edit().putInt("idWork", workId).apply();
        return Robolectric.buildActivity(WorkPlaceActivity.class).setup().get();
    }

    @Test
    public void listsConstructivesWithScopesAndShowsButtonsByData() throws Exception {
        MainActivityTest.download();
        WorkPlaceActivity activity = openWork(1);

        RecyclerView constructives = activity.binding.rvConstructives;
        // Robolectric does not lay views out on its own; measuring and a 1000x4000 layout create
        // the holders that findViewHolderForAdapterPosition returns.
        constructives.measure(0, 0);
        constructives.layout(0, 0, 1000, 4000);
        assertEquals(2, constructives.getAdapter().getItemCount());
        // The first constructive's nested list holds its two scopes.
        RecyclerView scopes = constructives.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvParts);
        assertEquals(2, scopes.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.btnProjectPdf.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.btnMobilizePdf.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.btnResponsibilities.getVisibility());

        activity.binding.btnProjectPdf.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("about-works", intent.getStringExtra("pdfType"));
        ProjectPdfsActivity pdfs = Robolectric.buildActivity(ProjectPdfsActivity.class, intent).setup().get();
        assertEquals(2, ((ListView) pdfs.findViewById(R.id.list)).getAdapter().getCount());

        // The buttons follow the object's data: object 2 shows none of the three.
        WorkPlaceActivity other = openWork(2);
        assertEquals(View.GONE, other.binding.btnProjectPdf.getVisibility());
        assertEquals(View.GONE, other.binding.btnMobilizePdf.getVisibility());
        assertEquals(View.GONE, other.binding.btnResponsibilities.getVisibility());
    }

    @Test
    public void matrixHoldsEachResponsibility() throws Exception {
        MainActivityTest.download();
        openWork(1).binding.btnResponsibilities.performClick();
        ResponsibilityActivity matrix = Robolectric.buildActivity(ResponsibilityActivity.class).setup().get();
        // The WebView got Base64 data, so it is decoded before each responsibility title from the
        // database is searched for; the title is also the failure message.
        String html = new String(Base64.decode(shadowOf(matrix.wvText).getLastLoadData().data, Base64.DEFAULT));
        for (Responsibility responsibility : App.getInstance().getDatabase().responsibilityDao().loadByWork(1))
            assertTrue(responsibility.title, html.contains(responsibility.title));
        assertEquals("text/html; charset=utf-8", shadowOf(matrix.wvText).getLastLoadData().mimeType);
    }

    @Test
    public void rowsBoundAgainShowTheirOwnItem() throws Exception {
        gate.state.scopes.get(1).html = "";                          // ПЗ has no description
        MainActivityTest.download();
        RecyclerView constructives = openWork(1).binding.rvConstructives;
        constructives.measure(0, 0);
        constructives.layout(0, 0, 1000, 4000);
        ExpendableConstructivesRecyclerViewAdapter.ViewHolder first =
                (ExpendableConstructivesRecyclerViewAdapter.ViewHolder) constructives.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = constructives.findViewHolderForAdapterPosition(1);
        first.tvTitle.performClick();                                   // Опора 1 expanded

        RecyclerView scopes = first.rvParts;
        scopes.measure(0, 0);
        scopes.layout(0, 0, 1000, 1000);
        ScopesRecyclerViewAdapter.ViewHolder row = (ScopesRecyclerViewAdapter.ViewHolder) scopes.findViewHolderForAdapterPosition(0);
        assertEquals("ПЗ", row.tvTitle.getText().toString());
        // A scope with an empty description hides its html view as INVISIBLE.
        assertEquals(View.INVISIBLE, row.tvHtml.getVisibility());
        scopes.getAdapter().bindViewHolder(row, 1);                     // the row's view shows С-1
        // Binding the same holder to С-1 shows the view again, so binding sets the visibility both
        // ways.
        assertEquals(View.VISIBLE, row.tvHtml.getVisibility());

        RecyclerView.Adapter adapter = constructives.getAdapter();
        adapter.bindViewHolder(first, 1);                               // the views swap their constructives
        adapter.bindViewHolder(second, 0);
        // The expanded state follows the item, not the holder: first now shows the collapsed
        // second constructive, and second shows the expanded first.
        assertEquals(View.GONE, first.llParts.getVisibility());
        assertEquals(View.VISIBLE, ((ExpendableConstructivesRecyclerViewAdapter.ViewHolder) second).llParts.getVisibility());
    }

    @Test
    public void handoverRefusesEmptyAndWrongPasswordAndTakesTheRightOne() throws Exception {
        MainActivity main = MainActivityTest.download();
        main.binding.work.setSelection(1);
        main.binding.worker.setSelection(1);
        main.binding.btnToApp.performClick();
        assertEquals(WorkPlaceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Read after the first worker entered, this is the worker the handover starts from.
        int lastWorkerId = App.getInstance().getSharedPreferences().getInt("lastWorkerId", 0);

        // Choosing another worker leads to AcceptStorageActivity, with the new worker's id in the
        // workerId extra.
        main.binding.worker.setSelection(2);
        main.binding.btnToApp.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AcceptStorageActivity accept = Robolectric.buildActivity(AcceptStorageActivity.class, intent).setup().get();
        int workerId = intent.getIntExtra("workerId", 0);

        accept.btnAccept.performClick();
        assertEquals(accept.getString(R.string.fill_password), ShadowToast.getTextOfLatestToast());
        accept.etPass.setText("0000");
        accept.btnAccept.performClick();
        assertEquals(accept.getString(R.string.not_correct_password), ShadowToast.getTextOfLatestToast());
        // Empty and wrong passwords are both refused, and no handover is stored.
        assertEquals(0, App.getInstance().getDatabase().acceptDao().getAll().size());

        // The right password is the new worker's own, read from the database.
        accept.etPass.setText(App.getInstance().getDatabase().workerDao().byId(workerId).password.toString());
        accept.btnAccept.performClick();
        assertEquals(workerId, App.getInstance().getSharedPreferences().getInt("lastWorkerId", 0));
        assertEquals(WorkPlaceActivity.class.getName(), shadowOf(accept).getNextStartedActivity().getComponent().getClassName());

        // SyncParts sends the kept handover to the gate
        for (Accept kept : App.getInstance().getDatabase().acceptDao().getAll())
            Server.syncAccept(kept);
        // Once syncAccept has been called for each kept handover, waitFor polls until the table is
        // empty, which happens after the gate takes them.
        waitFor(() -> App.getInstance().getDatabase().acceptDao().getAll().isEmpty());
        assertEquals(1, gate.state.accepts.size());
        // The gate records both the previous and the new worker.
        assertEquals(lastWorkerId, gate.state.accepts.get(0).oldWorkerId);
        assertEquals(workerId, gate.state.accepts.get(0).newWorkerId);
    }
}
