package com.ixbelia.fazalahmadchishti.videos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

import youtubeapi.YouTubeDataApiServer;

/** Starts activities as the app does and waits for work that ends on the main looper. */
public final class TestSupport {

    /**
     * Shared by every test in the JVM; started once and never stopped, so the port stays taken
     * until the process ends.
     */
    private static HttpServer apiServer;

    private TestSupport() {
    }

    /** Starts the YouTube Data API replacement, once, where the youtube.api.base setting points. */
    public static void startApiServer() throws Exception {
        if (apiServer == null)
            apiServer = YouTubeDataApiServer.start("stubs/playlists.tsv",
                    URI.create(System.getProperty("youtube.api.base")).getPort());
    }

    /** Runs the main looper until the condition holds (Glide and AsyncTask finish on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // At most 500 rounds of a 10 ms sleep plus a looper run, about 5 s, before it fails with
        // "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The sleep lets other threads post their results; idle then runs them on the main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the activity that the intent names, as the launcher or another screen started it. */
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher activity; the tests expect it to be CategoryActivity.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
