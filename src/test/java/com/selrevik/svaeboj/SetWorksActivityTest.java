/*
 * Walks a work day through its screens. Scopes are typed on SetWorksActivity, a dinner is added on
 * step 2 through IdleActivity, and ImageUploadActivity sends the day with or without an act photo.
 * Days that cannot reach the gate stay in the works preference or the not-uploaded acts table.
 * They are sent later from NotSendActivity, or, for an act photo, from the resend list through
 * ReUploadActivity. To reach the failure paths, tests switch the network off or stop the gate and
 * restart it on its port.
 */
package com.selrevik.svaeboj;

import static com.selrevik.svaeboj.WorkDayActivityTest.enterApp;
import static com.selrevik.svaeboj.WorkDayActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import gate.Gate;
import gate.State;

public class SetWorksActivityTest extends GateTestBase {

    /** From the object screen: tap the first scope of the first constructive (Опора 1: ПЗ in hours, С-1 in pieces). */
    static SetWorksActivity setWorks() throws InterruptedException {
        WorkPlaceActivity place = enterApp();
        View constructive = place.binding.rvConstructives.getChildAt(0);
        // Tapping the title expands the constructive and shows its scopes.
        constructive.findViewById(R.id.tvTitle).performClick();
        RecyclerView scopes = constructive.findViewById(R.id.rvParts);
        // measure(0, 0) passes UNSPECIFIED specs, and the 1000 by 1000 layout makes the
        // RecyclerView create its scope rows so the first one can be clicked.
        scopes.measure(0, 0);
        scopes.layout(0, 0, 1000, 1000);
        scopes.getChildAt(0).performClick();
        // next, from WorkDayActivityTest, hands back the screen the object screen started.
        return (SetWorksActivity) next(place);
    }

    /**
     * row is a child index of the ListView, so it reaches only rows already drawn. In these tests
     * row 0 is the hours scope and row 1 the piece scope С-1.
     */
    static void type(ListView list, int row, int field, String text) {
        ((EditText) list.getChildAt(row).findViewById(field)).setText(text);
    }

    /** Step 2: a dinner through IdleActivity, handed back. */
    static SetWorksStep2Activity dinner(SetWorksActivity works) {
        works.btnSumbitWork.performClick();
        SetWorksStep2Activity step2 = (SetWorksStep2Activity) next(works);
        step2.btnEnterDinner.performClick();
        Intent forResult = shadowOf(step2).getNextStartedActivityForResult().intent;
        IdleActivity idle = Robolectric.buildActivity(IdleActivity.class, forResult).setup().get();
        // With a calling activity set, IdleActivity's result intent can be read back and handed to
        // step 2.
        shadowOf(idle).setCallingActivity(step2.getComponentName());
        idle.btnSumbitBreak.performClick();
        assertTrue(idle.isFinishing());
        // Step 2 receives the result and shows the dinner from 13:00 to 14:00.
        shadowOf(step2).receiveResult(forResult, Activity.RESULT_OK, shadowOf(idle).getResultIntent());
        assertTrue(step2.tvResult.getText().toString().startsWith("Обед: \n13:00 - 14:00"));
        return step2;
    }

    /** Step 2 with a dinner; then the act screen. */
    static ImageUploadActivity step2(SetWorksActivity works) {
        SetWorksStep2Activity step2 = dinner(works);
        // A second submit, now that a dinner exists, opens the act screen.
        step2.btnSumbitWork.performClick();
        return (ImageUploadActivity) next(step2);
    }

    /** The start screen's download once more: its answer shows in tvMainWorksResult. */
    static MainActivity downloadAgain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.btnDownload.performClick();
        // The wait ends once the download's answer has been written into tvMainWorksResult.
        waitFor(() -> main.binding.tvMainWorksResult.length() > 0);
        return main;
    }

    static ConnectivityManager network() {
        return (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Opens the camera for the act photo: the request the screen started. */
    static Intent camera(ImageUploadActivity upload) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registering an activity for ACTION_IMAGE_CAPTURE gives the screen a camera to resolve.
        // Otherwise Robolectric's package manager resolves none.
        shadowOf(upload.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        upload.btnUpload.performClick();
        return shadowOf(upload).getNextStartedActivityForResult().intent;
    }

    /** Takes the act photo: the camera answers with a picture in the file the screen made. */
    static void photograph(ImageUploadActivity upload) throws Exception {
        Intent request = camera(upload);
        // Writes a 4 by 4 JPEG to the path the screen chose, then answers RESULT_OK with no data,
        // as a camera that saved to a given file does.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", new File(upload.mCurrentPhotoPath));
        shadowOf(upload).receiveResult(request, Activity.RESULT_OK, null);
    }

    @Test
    public void dayByConstructiveSentWithoutPhoto() throws Exception {
        SetWorksActivity works = setWorks();
        assertEquals(1, works.constructiveId);
        // Row 0 gets 2 hours and 45 minutes, and row 1 gets a count of 3.
        type(works.mListView, 0, R.id.etHours, "2");
        type(works.mListView, 0, R.id.etMinutes, "45");
        type(works.mListView, 1, R.id.etScope, "3");
        ImageUploadActivity upload = step2(works);
        assertTrue(upload.tvInfo.getText().toString().contains("С-1 Свая С120.35 = 3.0"));
        // This is the day kept before sending. A send that fails must leave it unchanged.
        String kept = App.getInstance().getSharedPreferences().getString("works", "");
        // The port is kept so the gate can come back where the app's address points.
        int port = gate.port();
        gate.stop();                                               // the network is on, the gate doesn't answer
        try {
            upload.btnSendWorksWithout.performClick();
        } finally {
            gate = Gate.start(port);
        }
        assertEquals(kept, App.getInstance().getSharedPreferences().getString("works", ""));

        // The second send reaches the restarted gate.
        upload.btnSendWorksWithout.performClick();
        assertEquals("Успешно добавлено", ShadowToast.getTextOfLatestToast());
        State.Day day = gate.state.days.get(0);
        assertEquals("13:00", day.form.get("dinnerFrom"));
        assertEquals(3, (int) gate.state.scopes.get(0).ctReady);
        assertEquals(3, (int) gate.state.scopes.get(1).ctReady);   // 2 h 45 min

        Intent next = new Intent().putExtra("id", 1).putExtra("constructiveId", 2);   // the next day, Опора 2
        works = Robolectric.buildActivity(SetWorksActivity.class, next).setup().get();
        type(works.mListView, 0, R.id.etScope, "1");
        step2(works).btnSendWorksWithout.performClick();
        // The count on the second constructive's scope arrives as si_3, and the first day's si_1
        // must not come along.
        assertEquals("1.0", gate.state.days.get(1).form.get("si_3"));
        assertNull(gate.state.days.get(1).form.get("si_1"));                  // not the day before again
    }

    @Test
    public void dayByConstructiveWithActPhotoIsKeptAsAnAct() throws Exception {
        SetWorksActivity works = setWorks();
        type(works.mListView, 1, R.id.etScope, "4");
        ImageUploadActivity upload = step2(works);
        photograph(upload);
        // Sending with a photo finishes on another thread. The wait ends once the day is on the
        // gate and the progress dialog is gone.
        waitFor(() -> !gate.state.days.isEmpty() && !upload.progressDialog.isShowing());
        assertEquals("files/acts/1.jpg", gate.state.days.get(0).actPhoto);
        assertEquals(4, (int) gate.state.scopes.get(0).ctReady);
        assertEquals(1, App.getInstance().getDatabase().actDao().getAll().size());
        // After a successful send, the act stays in the local table and the works preference is
        // emptied.
        assertEquals("", App.getInstance().getSharedPreferences().getString("works", null));
    }

    @Test
    public void emptyCountAndMissingDinnerGiveTheirMessages() throws Exception {
        SetWorksActivity works = setWorks();
        works.btnSumbitWork.performClick();
        // An empty day is still passed on, but with a warning, and the kept string ends with
        // empty_day=1.
        assertEquals("Вы отправляете пустой день", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getInstance().getSharedPreferences().getString("works", "").endsWith("&empty_day=1"));
        SetWorksStep2Activity step2 = (SetWorksStep2Activity) next(works);
        assertEquals(View.INVISIBLE, step2.btnSumbitWork.getVisibility());
        // Submit stays invisible until a dinner exists, but performClick still fires on an
        // invisible view and gives the dinner message.
        step2.btnSumbitWork.performClick();
        assertEquals("Необходимо внести обед", ShadowToast.getTextOfLatestToast());

        works.btnChoiseAnotherConstructive.performClick();     // back to the object screen
        assertNotNull((WorkPlaceActivity) next(works));
    }

    @Test
    public void keptResultsAreSentAgainAndLeaveTheList() throws Exception {
        SetWorksActivity works = setWorks();
        type(works.mListView, 1, R.id.etScope, "2");
        ImageUploadActivity upload = step2(works);
        shadowOf(network()).setDefaultNetworkActive(false);
        upload.btnSendWorksWithout.performClick();                // kept without photo
        photograph(upload);                                        // kept with its photo
        // With no network, both sending paths keep the day in the not-uploaded table, giving two
        // entries and nothing on the gate.
        assertEquals(2, (int) App.getInstance().getDatabase().actNotUploadDao().ct());
        assertEquals(0, gate.state.days.size());

        shadowOf(network()).setDefaultNetworkActive(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menuNotSend);
        NotSendActivity notSend = (NotSendActivity) next(main);
        assertEquals(2, notSend.mListView.getAdapter().getCount());
        // The entry without a photo is sent straight from the list and returns to the start
        // screen. The one with a photo goes through SendResultActivity.
        notSend.notSendResultListAdapter.getView(0, null, notSend.mListView).findViewById(R.id.btnSend).performClick();
        assertEquals("Успешно добавлено", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(notSend).getNextStartedActivity().getComponent().getClassName());
        notSend.notSendResultListAdapter.getView(1, null, notSend.mListView).findViewById(R.id.btnSend).performClick();
        SendResultActivity send = (SendResultActivity) next(notSend);
        // peekNextStartedActivity leaves the intent queued. Its appearance shows that
        // SendResultActivity finished the upload.
        waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        assertEquals("Акт загружен", ShadowToast.getTextOfLatestToast());
        assertEquals(0, (int) App.getInstance().getDatabase().actNotUploadDao().ct());
        assertEquals(2, gate.state.days.size());
        assertNotNull(gate.state.days.get(1).actPhoto);
    }

    @Test
    public void actUploadedAgainIsGoneFromTheNextDownload() throws Exception {
        SetWorksActivity works = setWorks();
        type(works.mListView, 1, R.id.etScope, "1");
        step2(works).btnSendWorksWithout.performClick();
        // The download after sending lists the day once on the resend screen as still needing its
        // act.
        MainActivity main = downloadAgain();
        shadowOf(main).clickMenuItem(R.id.menuResend);
        ResendActivity resend = (ResendActivity) next(main);
        assertEquals(1, resend.mListView.getAdapter().getCount());
        // performItemClick with a null view still runs the item listener for position 0.
        resend.mListView.performItemClick(null, 0, 0);
        ReUploadActivity reUpload = (ReUploadActivity) next(resend);

        // Set up before the camera starts, so the act picture lies in the Pictures folder inside
        // external storage, as on a phone.
        devicePictures();
        reUpload.btnUploadAct.performClick();
        Intent camera = shadowOf(reUpload).getNextStartedActivityForResult().intent;
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", reUpload.tempImage);
        shadowOf(reUpload).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> reUpload.isFinishing());
        assertEquals("Акт загружен", ShadowToast.getTextOfLatestToast());

        // Once the act is on the gate, the next download no longer lists the day, and the resend
        // screen shows its empty title.
        downloadAgain();
        resend = Robolectric.buildActivity(ResendActivity.class).setup().get();
        assertEquals("Список пуст", resend.tvTitle.getText().toString());
    }

    @Test
    public void cancelledOrUndeliveredActPhotoLosesNoDay() throws Exception {
        SetWorksActivity works = setWorks();
        type(works.mListView, 1, R.id.etScope, "4");
        ImageUploadActivity upload = step2(works);
        String kept = App.getInstance().getSharedPreferences().getString("works", "");
        shadowOf(network()).setDefaultNetworkActive(false);
        // A cancelled camera with no network keeps nothing new. The table stays empty and the
        // works preference is unchanged.
        shadowOf(upload).receiveResult(camera(upload), Activity.RESULT_CANCELED, null);
        assertEquals(0, (int) App.getInstance().getDatabase().actNotUploadDao().ct());
        assertEquals(kept, App.getInstance().getSharedPreferences().getString("works", ""));

        shadowOf(network()).setDefaultNetworkActive(true);
        int port = gate.port();
        gate.stop();                                               // the network is on, the gate doesn't answer
        try {
            // With the network on but the gate stopped, the upload fails and the day is kept in
            // the not-uploaded table.
            photograph(upload);
            waitFor(() -> !upload.progressDialog.isShowing());
        } finally {
            gate = Gate.start(port);
        }
        assertEquals(1, (int) App.getInstance().getDatabase().actNotUploadDao().ct());   // kept to be sent later
    }

    @Test
    public void rowsDrawnAgainKeepWhatWasTypedAndStep2AddsItsTimesOnce() throws Exception {
        SetWorksActivity works = setWorks();
        ListView list = works.mListView;
        type(list, 0, R.id.etHours, "2");
        type(list, 1, R.id.etScope, "3");
        // Redrawing row 1 into its own view must keep the typed 3.
        works.scopesAdapter.getView(1, list.getChildAt(1), list);                  // the row drawn again
        // Row 0's view passed as convertView for position 1 is reused for С-1. The count field
        // must turn visible and show 3, not the hours.
        View reused = works.scopesAdapter.getView(1, list.getChildAt(0), list);    // the hours row's view shows С-1
        EditText count = reused.findViewById(R.id.etScope);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
        // The 4 typed into the reused view is what the day must keep.
        count.setText("4");

        SetWorksStep2Activity step2 = dinner(works);
        step2.btnSumbitWork.performClick();
        // The kept string must carry si_1=4.0 for С-1 and si_2=2.0 for the hours, even after
        // submitting twice.
        step2.btnSumbitWork.performClick();                                        // back from the act screen, once more
        String kept = App.getInstance().getSharedPreferences().getString("works", "");
        assertTrue(kept, kept.contains("&si_1=4.0") && kept.contains("&si_2=2.0"));
        // indexOf equal to lastIndexOf means the dinner was added only once.
        assertEquals(kept, kept.indexOf("&dinnerFrom"), kept.lastIndexOf("&dinnerFrom"));
    }

    @Test
    public void actPhotoArrivingAfterTheScreenWasRecreatedIsUploaded() throws Exception {
        SetWorksActivity works = setWorks();
        type(works.mListView, 1, R.id.etScope, "1");
        step2(works).btnSendWorksWithout.performClick();
        downloadAgain();
        ResendActivity resend = Robolectric.buildActivity(ResendActivity.class).setup().get();
        resend.mListView.performItemClick(null, 0, 0);
        ActivityController<ReUploadActivity> screen =
                Robolectric.buildActivity(ReUploadActivity.class, shadowOf(resend).getNextStartedActivity()).setup();

        devicePictures();
        screen.get().btnUploadAct.performClick();
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", screen.get().tempImage);
        // recreate destroys the screen and builds a new instance from its saved state, between the
        // camera's start and its answer.
        ReUploadActivity reUpload = screen.recreate().get();                       // the system let it go meanwhile
        // The result reaches the new instance. The upload succeeds only if it still knows which
        // file the old instance handed to the camera.
        shadowOf(reUpload).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> reUpload.isFinishing());
        assertEquals("Акт загружен", ShadowToast.getTextOfLatestToast());
    }
}
