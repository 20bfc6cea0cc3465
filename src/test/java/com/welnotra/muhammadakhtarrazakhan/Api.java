package com.welnotra.muhammadakhtarrazakhan;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubapi.StubApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the stand-in API server, started once and given to the app, and a wait for answers.
 */
public class Api {
    private static StubApiServer server;

    public static void start() throws IOException {
        if (server == null) {
            server = StubApiServer.start(0);
            System.setProperty("api_base_url", server.url());
        }
    }

    /** Runs the main looper until the condition holds, as answers come back from the server. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for the server's answer");
    }
}
