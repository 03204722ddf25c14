package com.tapsdk.tapad;

import static com.tapsdk.tapad.example.ExampleHostApp.idle;
import static com.tapsdk.tapad.example.ExampleHostApp.startSdk;
import static com.tapsdk.tapad.example.ExampleHostApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tapsdk.tapad.internal.download.l.i.DownloadCheckHelper;
import com.tapsdk.tapad.internal.receiver.TapAdnPackageInstallReceiver;
import com.tapsdk.tapad.standin.AdServiceStandIn;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app download of an ad whose interaction type is 1 (the stand-in's banner 1002): a click on
 * its download button downloads the APK with progress, checks its md5, hands it to the installer
 * and opens the app once it is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /** The app of stubs/ads.json's ads. */
    private static final String GAME_PACKAGE = "com.tapsdk.standin.game";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AdServiceStandIn standIn;

    @After
    public void stopStandIn() {
        if (standIn != null) {
            standIn.stop();
        }
    }

    @Test
    public void clickDownloadsChecksInstallsAndOpensTheApp() throws Exception {
        standIn = AdServiceStandIn.start(new File("stubs/ads.json"));
        Activity host = startSdk(standIn);
        View banner = showBanner(host);

        banner.findViewById(R.id.tapad_banner_interaction).performClick();
        assertEquals(View.VISIBLE, banner.findViewById(R.id.tapad_banner_download_frame).getVisibility());
        final Intent[] install = new Intent[1];
        assertTrue("installer started", waitFor(() -> {
            if (install[0] == null) {
                install[0] = installIntent(host);
            }
            return install[0] != null;
        }, 10_000));

        assertEquals(100, ((ProgressBar) banner.findViewById(R.id.tapad_banner_progress)).getProgress());
        assertArrayEquals(Files.readAllBytes(new File("stubs/files/game.apk").toPath()),
                Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));

        // The installer adds the package. The receiver is told under its own hidden action: the
        // system's package broadcast cannot reach it, as its hidden action strings are not
        // Android's (and the receiver was registered with the application of the first init).
        ComponentName launcher = new ComponentName(GAME_PACKAGE, GAME_PACKAGE + ".MainActivity");
        installLaunchableApp(shadowOf(host.getPackageManager()), launcher);
        new TapAdnPackageInstallReceiver().onReceive(host.getApplicationContext(),
                new Intent(DownloadCheckHelper.decodeString(TapAdnPackageInstallReceiver.getShortTable(), 14, 35, 2071),
                        Uri.fromParts("package", GAME_PACKAGE, null)));
        idle(100);

        Intent opened = shadowOf(host.getApplication()).getNextStartedActivity();
        assertNotNull("app opened", opened);
        assertEquals(launcher, opened.getComponent());
    }

    @Test
    public void apkWhoseMd5DoesNotMatchIsNotInstalled() throws Exception {
        File data = copyOfStandInData();
        standIn = AdServiceStandIn.start(new File(data, "ads.json"));
        Activity host = startSdk(standIn);
        View banner = showBanner(host);
        // The file the stand-in serves changes after it gave the ad with the file's md5.
        Files.write(new File(data, "files/game.apk").toPath(), "not the advertised apk".getBytes(StandardCharsets.UTF_8));

        banner.findViewById(R.id.tapad_banner_interaction).performClick();
        View progressFrame = banner.findViewById(R.id.tapad_banner_download_frame);
        assertEquals(View.VISIBLE, progressFrame.getVisibility());
        assertTrue("download ended", waitFor(() -> progressFrame.getVisibility() != View.VISIBLE, 10_000));
        idle(100);

        assertNull(installIntent(host));
    }

    /**
     * Loads the stand-in's banner 1002 and shows it in the host, which may install packages.
     */
    private static View showBanner(Activity host) {
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
        ViewGroup container = host.findViewById(android.R.id.content);
        AdTypesTest.load(host, 1002, TapBannerAd.class).show(host, container, null);
        idle(100);
        return container.getChildAt(container.getChildCount() - 1);
    }

    /** The install Intent among the activities the host started since the last look, or null. */
    private static Intent installIntent(Activity host) {
        Intent install = null;
        for (Intent intent; (intent = shadowOf(host).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_INSTALL_PACKAGE.equals(intent.getAction())) {
                install = intent;
            }
        }
        return install;
    }

    private static void installLaunchableApp(ShadowPackageManager packageManager, ComponentName launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = launcher.getPackageName();
        packageManager.installPackage(info);
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    /** A copy of stubs/ads.json and stubs/files that a test may change. */
    private File copyOfStandInData() throws Exception {
        File data = folder.newFolder("stand-in");
        File files = new File(data, "files");
        files.mkdirs();
        Files.copy(new File("stubs/ads.json").toPath(), new File(data, "ads.json").toPath());
        for (File file : new File("stubs/files").listFiles()) {
            Files.copy(file.toPath(), new File(files, file.getName()).toPath());
        }
        return data;
    }
}
