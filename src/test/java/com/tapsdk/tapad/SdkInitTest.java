package com.tapsdk.tapad;

import static com.tapsdk.tapad.example.ExampleHostApp.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tapsdk.tapad.data.AdConfigRepository;
import com.tapsdk.tapad.example.ExampleHostApp;
import com.tapsdk.tapad.internal.receiver.TapAdnPackageInstallReceiver;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.standin.AdServiceStandIn;

import org.json.JSONException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK's init. TapAdManager inits once and keeps that in a static, and Robolectric shares one sandbox (one
 * set of statics) between the tests of one configuration; the instrumented package named here (it holds no
 * class) gives this test a sandbox of its own, so its init is the first there, whatever ran before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tapsdk.tapad.sdkinittest")
public class SdkInitTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void initFetchesConfigurationAndPermissionsAndRegistersThePackageReceiver() throws Exception {
        SdkStartTest.StandInLog log = SdkStartTest.StandInLog.capture();
        AdServiceStandIn standIn = AdServiceStandIn.start(SdkStartTest.dataCopy(temp.newFolder(),
                data -> data.getJSONObject("config").put("splash_time_ms", 4321)));
        try {
            Activity activity = ExampleHostApp.startSdk(standIn);
            assertTrue(TapAdManager.isInitialized());
            assertTrue(waitFor(() -> configuration().splashTimeoutDurationInMillis == 4321
                    && log.received(line -> line.startsWith("GET /permissions/")), 10_000));
            assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                    .anyMatch(receiver -> receiver.broadcastReceiver instanceof TapAdnPackageInstallReceiver));
        } finally {
            standIn.stop();
            log.close();
        }
    }

    private static AdConfiguration configuration() {
        try {
            return AdConfigRepository.getConfiguration();
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
