package com.selrevik.svaeboj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import gate.Gate;

/** Tests against the gate's stand-in, started once in-process (the app builds its Retrofit once). */
@RunWith(RobolectricTestRunner.class)
public abstract class GateTestBase {
    static Gate gate;

    @Before
    public void startGate() throws Exception {
        // The gate lives for the whole run; later tests only reset its state, as the app keeps the
        // first address it is given.
        if (gate == null) {
            // Port 0 lets the system choose a free port; the address is read back from the gate.
            gate = Gate.start(0);
            // -Dgate=http://127.0.0.1:8080/ points the app at a stand-in started by hand (README)
            MainActivity.SERVER_ADDRESS = System.getProperty("gate", gate.address());
        } else {
            gate.reset();
        }
    }

    /** Runs the main looper until the condition holds: the gate answers on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no answer in 30 s");
            // Idling runs what the gate's answers posted to the main thread; the sleep gives their
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Runs whatever the last answer posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As on a phone, the public Pictures folder lies in the external storage (Robolectric puts them apart);
     *  FileProvider keeps the roots of the first test that used it, so they are read again. */
    static void devicePictures() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        pictures.mkdirs();
    }
}
