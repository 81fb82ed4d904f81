package com.zeus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zeus.core.impl.ZeusSDK;
import com.zeus.stubs.ZeusServerStub;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the server stand-in once, inits the SDK as an app would, and waits for its requests.
 */
public final class TestSupport {

    private static boolean serverStarted;

    public static Application initSdk(String appKey) throws IOException {
        if (!serverStarted) {
            ZeusServerStub.start("stubs/abtesting_configs.json");
            serverStarted = true;
        }
        Application application = RuntimeEnvironment.getApplication();
        ZeusSDK.getInstance().init(application, appKey, "test_channel", "test_tag");
        return application;
    }

    /**
     * Waits until the SDK's background thread and then the main looper have run all they were given.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            ZeusSDK.getInstance().post(latch::countDown);
            latch.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
