/*
 * Base class for the Robolectric tests. Before each test it starts the local ZeusServerStub if it
 * is not running yet and re-inits ZeusSDK. It gives subclasses settle(), which waits out the SDK's
 * path from background work to main-thread callback, and recorder(), which turns any listener
 * interface into call strings appended to calls.
 */
package com.zeus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.stubs.ZeusServerStub;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the server stand-in once and inits the SDK as an app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {

    /**
     * Static, so the server on its fixed port starts only once per test JVM; a second start would
     * fail to bind the port.
     */
    private static boolean serverStarted;
    /**
     * JUnit creates a new instance for each test, so this list starts empty each time; every
     * recorder made by the instance appends here in call order.
     */
    protected final List<String> calls = new ArrayList<>();

    @Before
    public void initSdk() throws IOException {
        initSdk("demo_app_key");
    }

    protected static Application initSdk(String appKey) throws IOException {
        if (!serverStarted) {
            ZeusServerStub.start("stubs/abtesting_configs.json");
            serverStarted = true;
        }
        // The channel "test_channel" and tag "test_tag" passed here reappear in assertions, such
        // as the AppLog init event.
        ZeusSDK.getInstance().init(RuntimeEnvironment.getApplication(), appKey, "test_channel", "test_tag");
        return RuntimeEnvironment.getApplication();
    }

    /** Waits until the SDK's background thread, then the main looper, have run all they were given. */
    protected static void settle() throws InterruptedException {
        // Three rounds cover a chain in which a main-thread callback starts more background work
        // whose callback again runs on the main thread.
        for (int i = 0; i < 3; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            ZeusSDK.getInstance().post(latch::countDown);
            // The result of await is ignored, so a task that never runs only costs ten seconds and
            // the test goes on.
            latch.await(10, TimeUnit.SECONDS);
            // Runs everything queued on the paused main looper, which is where RequestProxy
            // delivers callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A listener that adds each call to calls, e.g. onAdShow['CSJ','home']. */
    protected <T> T recorder(Class<T> type) {
        // Returning null suits void listener methods; a method that returns a primitive would
        // throw when the proxy answers null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call with no arguments records only its name, such as onAdLoaded.
            calls.add(method.getName() + (args == null ? "" : JSON.toJSONString(args, SerializerFeature.UseSingleQuotes)));
            return null;
        }));
    }
}
