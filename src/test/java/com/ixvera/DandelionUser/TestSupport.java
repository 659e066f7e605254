package com.ixvera.DandelionUser;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.framwork.noHttp.CallServer;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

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

    /** Runs action with the network down (a closed port) until every request asked so far has failed. */
    public static <T> T offline(Supplier<T> action) {
        String token = RuntimeEnvironment.getApplication().getString(R.string.api_token);
        CallServer.init("http://127.0.0.1:1/", token);
        T result = action.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        boolean[] failed = {false};
        CallServer.request(RuntimeEnvironment.getApplication(), "user/info", new HashMap<>(), (w, b, e, s) -> failed[0] = true, bean -> { });
        waitFor(() -> failed[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CallServer.init(System.getProperty("api.base.url"), token);
        return result;
    }

    /** The running stand-in's data, for a test that changes it and puts it back. */
    public static JsonObject seed() throws ReflectiveOperationException {
        Field seed = ApiServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return (JsonObject) seed.get(server);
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
