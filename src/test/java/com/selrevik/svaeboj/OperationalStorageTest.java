/*
 * Exercises the operational-storage screens against the gate, then checks both the screens and the
 * gate's State: the category accordion, the part card, the coming (add) screen and the photo
 * upload. Helpers open a screen with partId and partTitle extras and lay out RecyclerViews so that
 * they create their rows. They also pop started intents in order and play the camera's part by
 * writing the fixed PNG bytes into the file the screen chose. Error cases set gate.failStatus or
 * switch the network off, then wait for the matching toast.
 */
package com.selrevik.svaeboj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import gate.State;

public class OperationalStorageTest extends GateTestBase {
    // a real 1x1 PNG: the "camera" writes it, the gate keeps and serves it
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    static <T extends Activity> T open(Class<T> screen, int partId) {
        // The title extra is the same fixed text whatever the id. The coming test checks it on
        // tvTitle.
        Intent intent = new Intent(App.getInstance(), screen).putExtra("partId", partId).putExtra("partTitle", "Палец копра");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void layout(View view) {
        // A RecyclerView creates its rows only during measure and layout. Without this step,
        // getChildCount stays 0 and the row assertions have nothing to read.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent started(Activity from, Class<?> screen) {
        // Takes the next intent from the activity's queue of started screens and checks where it
        // goes. Each call consumes one intent, so calls must follow the order in which the screen
        // started them.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared. If the expected text is already the latest toast, the
        // wait returns at once, so the error test orders its steps so that each expected text
        // differs from the one before it.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The camera app saves a picture into the file the screen asked for. */
    static void savePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), PNG);
    }

    /** ... and returns to the screen. */
    static void takePicture(Activity activity, File file) throws Exception {
        savePicture(file);
        ShadowActivity shadow = shadowOf(activity);
        // The result carries no data intent, so the screen has to find the picture through the
        // file it chose before starting the camera.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    static boolean shown(PartActivity card, int images) {
        // True only when the grid holds exactly the given number of images and each one has a
        // bitmap. Images arrive after the gate answers, so callers poll this through waitFor.
        if (card.gImages.getChildCount() != images) return false;
        for (int i = 0; i < images; i++) {
            BitmapDrawable d = (BitmapDrawable) ((ImageView) card.gImages.getChildAt(i)).getDrawable();
            if (d == null || d.getBitmap() == null) return false;
        }
        return true;
    }

    @Test
    public void accordionListsGateCategoriesAndPartsWithTheirActions() throws Exception {
        MainActivity main = MainActivityTest.download();
        shadowOf(main).clickMenuItem(R.id.menuOperationalStorage);
        OperationalStorageActivity activity = Robolectric.buildActivity(OperationalStorageActivity.class,
                started(main, OperationalStorageActivity.class)).setup().get();
        // The adapter is set only once the gate's categories have arrived on another thread.
        waitFor(() -> activity.rvCategories.getAdapter() != null);
        layout(activity.rvCategories);
        assertEquals(3, activity.rvCategories.getChildCount());
        assertEquals("Гидравлика", text(activity.rvCategories.getChildAt(0), R.id.tvTitle));

        // category 200: its parts, with their operational stock
        View filters = activity.rvCategories.getChildAt(2);
        assertEquals("Фильтры и масла", text(filters, R.id.tvTitle));
        // Tapping the title expands the category and shows its part list.
        filters.findViewById(R.id.tvTitle).performClick();
        assertEquals(View.VISIBLE, filters.findViewById(R.id.llParts).getVisibility());
        RecyclerView parts = filters.findViewById(R.id.rvParts);
        layout(parts);
        assertEquals(2, parts.getChildCount());
        View oil = parts.getChildAt(1);
        assertEquals("Масло гидравлическое HVLP-46", text(oil, R.id.tvTitle));
        // tvCount shows the part's operational stock, 200 for this part.
        assertEquals("200", text(oil, R.id.tvCount));

        // Each of the three row actions starts its own screen carrying partId 3. started is called
        // once after each click, in click order.
        oil.findViewById(R.id.tvTitle).performClick();
        assertEquals(3, started(activity, PartActivity.class).getIntExtra("partId", 0));
        oil.findViewById(R.id.ibAddToOS).performClick();
        Intent intent = started(activity, AddToStorageActivity.class);
        assertEquals(3, intent.getIntExtra("partId", 0));
        assertEquals("Масло гидравлическое HVLP-46", intent.getStringExtra("partTitle"));
        oil.findViewById(R.id.ibAddPhoto).performClick();
        assertEquals(3, started(activity, UploadImageToStorageActivity.class).getIntExtra("partId", 0));
    }

    @Test
    public void comingRaisesGateStockZeroCountGivesMessage() throws Exception {
        MainActivityTest.download();
        AddToStorageActivity activity = open(AddToStorageActivity.class, 5);
        assertEquals("Палец копра", activity.tvTitle.getText().toString());
        activity.btnAdd.performClick();
        // With nothing typed, the button only shows the fill-in message. A count of 0 hides the
        // button and 4 shows it again.
        assertEquals(activity.getString(R.string.need_fill_parts_ct), ShadowToast.getTextOfLatestToast());
        activity.etCt.setText("0");
        assertEquals(View.GONE, activity.btnAdd.getVisibility());

        activity.etCt.setText("4");
        assertEquals(View.VISIBLE, activity.btnAdd.getVisibility());
        activity.etCt.setText(""); // cleared: the count is gone too
        // Resetting the toasts proves the message after clearing the field is shown again, not
        // left over from the first click.
        ShadowToast.reset();
        activity.btnAdd.performClick();
        assertEquals(activity.getString(R.string.need_fill_parts_ct), ShadowToast.getTextOfLatestToast());
        activity.etCt.setText("4");
        activity.btnAdd.performClick();
        waitForToast(activity.getString(R.string.parts_added));
        // Part 5 starts with 3 on the operational storage, so adding 4 gives 3 + 4 = 7.
        assertEquals(3 + 4, gate.state.stock(gate.state.operational().id, 5));
        started(activity, OperationalStorageActivity.class);
    }

    @Test
    public void partCardShowsGateInfoAndAddsToOperationalStorage() throws Exception {
        MainActivityTest.download();
        PartActivity card = open(PartActivity.class, 2);
        // The card fills its fields from the gate's answer on another thread. A non-empty title
        // shows that the answer has been applied.
        waitFor(() -> card.tvTitle.length() > 0);
        assertEquals("Фильтр масляный Junttan", card.tvTitle.getText().toString());
        assertEquals("Фильтр гидросистемы копра", card.tvDescription.getText().toString());
        assertEquals("8", card.ctOnOperative.getText().toString());
        assertEquals(0, card.gImages.getChildCount());

        card.ibAddToOS.performClick();
        assertEquals(View.VISIBLE, card.llAdding.getVisibility());
        card.etCt.setText("3");
        card.btnAdd.performClick();
        waitForToast(card.getString(R.string.parts_added));
        assertEquals(View.GONE, card.llAdding.getVisibility());
        // Part 2 had 8 on the operational storage, as ctOnOperative showed, so adding 3 gives 11
        // on the gate.
        assertEquals(8 + 3, gate.state.stock(gate.state.operational().id, 2));
    }

    @Test
    public void uploadedPhotoShowsInNextPartCard() throws Exception {
        MainActivityTest.download();
        // The Pictures folder and the FileProvider cache are set up before the screen is created.
        // Anything the screen derives from them at creation then sees the device layout.
        devicePictures();
        UploadImageToStorageActivity upload = open(UploadImageToStorageActivity.class, 1);
        // no camera result here: its preview (ImageView.setImageURI of a content:// Uri) needs an ImageDecoder
        // that Robolectric's legacy graphics lack on sdk 35; the sending does not depend on it
        savePicture(upload.tempImage);
        upload.btnSend.performClick();
        waitForToast(upload.getString(R.string.photo_uploaded));
        // The gate keeps the photo under part 1, and the card opened next must show that single
        // image.
        assertEquals(1, gate.state.partPhotos.get(1).size());
        started(upload, OperationalStorageActivity.class);

        PartActivity card = open(PartActivity.class, 1);
        waitFor(() -> shown(card, 1));

        // a photo from the card itself: uploaded, then the card reloads with both
        card.ibAddPhoto.performClick();
        // ibAddPhoto starts the camera for a result. takePicture fills card.tempImage and answers
        // RESULT_OK, after which the card uploads the photo and reloads with two images.
        takePicture(card, card.tempImage);
        waitFor(() -> shown(card, 2));
        assertEquals(2, gate.state.partPhotos.get(1).size());
    }

    @Test
    public void httpErrorStatusGivesTheFailureMessages() throws Exception {
        devicePictures();
        // No download happens first. The failure status applies to every call, so each screen
        // below ends on its own error toast.
        gate.failStatus = 500;
        Robolectric.buildActivity(OperationalStorageActivity.class).setup();
        waitForToast(App.getInstance().getString(R.string.error_get_operational_storage));

        UploadImageToStorageActivity upload = open(UploadImageToStorageActivity.class, 1);
        savePicture(upload.tempImage);
        upload.btnSend.performClick();
        waitForToast(upload.getString(R.string.error_send_photo));

        AddToStorageActivity add = open(AddToStorageActivity.class, 5);
        add.etCt.setText("4");
        add.btnAdd.performClick();
        waitForToast(add.getString(R.string.error_add_parts));

        PartActivity card = open(PartActivity.class, 2);
        // On the card, loading the part info fails first, and the add and photo actions still run
        // afterwards. etCt is filled directly without opening llAdding.
        waitForToast(card.getString(R.string.error_get_part_info));
        card.etCt.setText("3");
        card.btnAdd.performClick();
        waitForToast(card.getString(R.string.error_add_parts));
        card.ibAddPhoto.performClick();
        takePicture(card, card.tempImage);
        waitForToast(card.getString(R.string.error_send_photo));
    }

    @Test
    public void scrolledRowsShowTheirOwnCategoryExpandedOrNot() throws Exception {
        MainActivityTest.download();
        // Twelve categories, ids 301 to 312, join the gate's state before the screen loads, making
        // the list far longer than its viewport.
        for (int i = 1; i <= 12; i++) {
            State.Category category = new State.Category();
            category.id = 300 + i;
            category.title = "Категория " + i;
            gate.state.categories.add(category);
        }
        OperationalStorageActivity activity = Robolectric.buildActivity(OperationalStorageActivity.class).setup().get();
        waitFor(() -> activity.rvCategories.getAdapter() != null);
        RecyclerView list = activity.rvCategories;
        // A height of 150 pixels leaves room for only a few rows, so scrolling recycles row views
        // from one category to another.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 150);
        list.getChildAt(0).findViewById(R.id.tvTitle).performClick(); // the first category opens
        // Twenty scrolls of 50 pixels move 1000 pixels in all. After each scroll, every visible
        // row's part list must match its own category's expanded flag, so a recycled view must not
        // keep the first category's open state.
        for (int step = 0; step < 20; step++) {
            list.scrollBy(0, 50);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                boolean open = activity.categories.get(list.getChildAdapterPosition(row)).isExpanded();
                assertEquals(open ? View.VISIBLE : View.GONE, row.findViewById(R.id.llParts).getVisibility());
            }
        }
    }

    @Test
    public void refusalsAndNoNetworkGiveMessages() throws Exception {
        MainActivityTest.download();
        PartActivity card = open(PartActivity.class, 99);
        // Part 99 is unknown to the gate, and its refusal text reaches the user as a toast.
        waitForToast("Запчасть не найдена");

        shadowOf((ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setDefaultNetworkActive(false); // no network info at all: Tools.isNetwork() is false
        ShadowToast.reset();
        Robolectric.buildActivity(OperationalStorageActivity.class).setup();
        // The assertion follows setup with no wait, so the no-network message has to be shown
        // synchronously.
        assertEquals(card.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The part card is still created without a network and only shows the message.
        assertNotNull(open(PartActivity.class, 1));
        assertEquals(card.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
    }
}
