/*
 * Collects the helpers that the Robolectric tests share: starting StubServer, running the main
 * looper until a condition holds, counting the app's HTTP requests so a test can wait for all of
 * them, switching a server route to an answer that is not JSON, and logging a user in on the
 * server's Users store and in the app's UserSession at once. Only requests run on CountingPool are
 * counted, so countRequests must come before the requests that waitForAnswers or garble wait for.
 */
package com.belvenix;

import android.os.Looper;

import com.belvenix.entity.Auth;
import com.belvenix.entity.UserResponse;
import com.belvenix.server.StubServer;
import com.belvenix.server.Users;
import com.belvenix.util.UserSession;
import com.belvenix.util.http.HttpClientUtil;
import com.loopj.android.http.AsyncHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared test helper: the server stand-in (once per JVM) and waiting for answers that arrive on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** Runs the main looper until the condition holds (network and AsyncTask answers come from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s of wall time, then checks once more, so a condition that turned true
        // during the last sleep still passes.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling first runs whatever background threads have posted, so the condition sees
            // their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The app's requests since countRequests: sent, and run until their answer is posted to the main looper. */
    private static final AtomicLong SENT = new AtomicLong(), ANSWERED = new AtomicLong();

    /** Gives the app's HTTP client a pool that counts each request when it is sent and when it is answered; call it before the requests that waitForAnswers waits for. */
    public static void countRequests() {
        // ensureClient runs first so the static client field exists before reflection reads it.
        ReflectionHelpers.callStaticMethod(HttpClientUtil.class, "ensureClient");
        AsyncHttpClient http = ReflectionHelpers.getStaticField(HttpClientUtil.class, "client");
        // Installed once only; a later call keeps the existing pool and its counts.
        if (!(http.getThreadPool() instanceof CountingPool)) http.setThreadPool(new CountingPool());
    }

    private static final class CountingPool extends ThreadPoolExecutor {
        CountingPool() {
            // With a core size of 0, no upper limit and a SynchronousQueue, every request gets a
            // thread at once instead of waiting in a queue, and idle threads end after 60 s.
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable request) {
            SENT.incrementAndGet();
            // Counted before it is handed on, so SENT is never behind a request that is already
            // running.
            super.execute(request);
        }

        @Override
        protected void afterExecute(Runnable request, Throwable thrown) {
            // afterExecute runs on the worker thread once the request's runnable returns, whether
            // it threw or not, so ANSWERED catches up even for failed requests.
            ANSWERED.incrementAndGet();
        }
    }

    /** Runs the main looper until the app's requests sent so far are answered and the requests their answers send (for answers that show nothing new). */
    public static void waitForAnswers() throws InterruptedException {
        // Repeats because handling an answer on the main looper can send new requests: an answer
        // that starts one more load makes SENT exceed ANSWERED again after the idle, and the next
        // pass waits for that request too.
        do {
            waitFor(() -> SENT.get() == ANSWERED.get());
            shadowOf(Looper.getMainLooper()).idle();
        } while (SENT.get() != ANSWERED.get());
    }

    /** Does what the user does while the route (path + routing query) answers a body that is no JSON, until the answers are in. */
    public static void garble(String route, Runnable userStep) throws Exception {
        // The route is URL-encoded because it carries its own query string.
        serverCall("/stub/garble?key=" + URLEncoder.encode(route, "UTF-8"));
        try {
            userStep.run();
            waitForAnswers();
        } finally {
            // The finally clears the garbled key so later steps get normal answers even when the
            // step or the wait fails.
            serverCall("/stub/garble?key=");
        }
    }

    /** One of the server stand-in's own calls (test controls such as /stub/version), answered as text. */
    public static String serverCall(String pathAndQuery) throws Exception {
        // Uses a plain platform connection rather than the app's client, so CountingPool never
        // counts these calls.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost" + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs a user in directly on both sides (the server in this JVM and the app's session); made when missing. */
    public static Users.User login(String mobile) {
        // An existing user keeps its data; otherwise a new one is created for this mobile.
        Users.User u = Users.byMobile(mobile) != null ? Users.byMobile(mobile) : Users.create(mobile, "123456");
        Users.login(u);
        Auth auth = new Auth();
        auth.uid = u.uid;
        auth.token = u.token;
        UserSession.saveAuth(RuntimeEnvironment.getApplication(), auth);
        UserResponse.User user = new UserResponse.User();
        user.uid = u.uid;
        user.token = u.token;
        user.nickname = u.nickname;
        user.avator = u.avator;
        // The app-side user holds credits as a string, so the server's number is converted.
        user.credits = String.valueOf(u.credits);
        user.issign = "0";
        UserSession.saveUser(RuntimeEnvironment.getApplication(), user);
        return u;
    }
}
