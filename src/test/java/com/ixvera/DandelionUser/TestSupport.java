package com.ixvera.DandelionUser;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Starts the API server stand-in once on a free port and points the app at it; waits for replies.
 */
public class TestSupport {
    private static ApiServer server;

    /** Call before the app starts (in @BeforeClass); a new server, so each test class starts from the seed. */
    public static void startServer() throws Exception {
        if (server != null) server.stop();
        server = ApiServer.start(0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Runs the main looper until condition holds, failing after 10 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // ButterKnife ignores a click until the main looper has run since the last one; a test that
        // ended right after a click would leave that switch off for the tests after it.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
