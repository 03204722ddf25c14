package com.tapsdk.tapad;

import static com.tapsdk.tapad.example.ExampleHostApp.startSdk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.data.AdRepository;
import com.tapsdk.tapad.data.PermissionDetailsRepository;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AdPermissionCollections;
import com.tapsdk.tapad.model.entities.RenderStyles;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.standin.AdServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * What the SDK hands on in a Parcel (an activity's Intent extras, a dialog's arguments) comes back
 * with every value it had. That each reader looks a value up under the key its writer put it under
 * is shown by the jobs that carry them: AdTypesTest (the reward activities, Intent through a
 * Parcel), ScreensTest (the video interstitial activities) and DialogsTest (the web and the
 * permissions dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    @Test
    public void adInfoAdRequestPermissionContentAndRenderStylesKeepTheirValuesThroughAParcel() throws Exception {
        AdServiceStandIn standIn = AdServiceStandIn.start(new File("stubs/ads.json"));
        try {
            startSdk(standIn);
            AdRequest request = new AdRequest.Builder().withSpaceId(1004).withExtra1("extra").withUserId("player-1")
                    .withRewordName("coins").withRewordAmount(50).withExpressViewAcceptedSize(320, 480).build();
            // The reward video ad of 1004 as the SDK's load call gets it from the stand-in.
            AdInfo adInfo = new AdRepository().requestAd(request, TapAdManager.get().tapAdConfig).blockingFirst();
            // Its app's permission list, which the permissions dialog gets in its arguments.
            AdPermissionCollections permissions = new PermissionDetailsRepository()
                    .requestPermissions(adInfo.appInfo.appPermissionsLink).blockingFirst();
            assertNotNull(permissions.sensitivePermissionGroup.permissionDetails.permissionContentList.get(0).title);
            // The stand-in gives no margins: four different ones show fields read in another order.
            RenderStyles styles = new RenderStyles(TapAdResp.RenderStyleInfo.newBuilder()
                    .setLeftMargin(1).setRightMargin(2).setTopMargin(3).setBottomMargin(4).build());

            assertSameValues("AdInfo", adInfo, throughParcel(adInfo, AdInfo.CREATOR));
            assertSameValues("AdRequest", request, throughParcel(request, AdRequest.CREATOR));
            assertSameValues("AdPermissionCollections", permissions, throughParcel(permissions, AdPermissionCollections.CREATOR));
            assertSameValues("RenderStyles", styles, throughParcel(styles, RenderStyles.CREATOR));
        } finally {
            standIn.stop();
        }
    }

    private static <T extends Parcelable> T throughParcel(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            T back = creator.createFromParcel(parcel);
            assertEquals("bytes left unread", 0, parcel.dataAvail());
            return back;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Compares the instance fields of the SDK's classes one by one, into the SDK objects and lists
     * they hold.
     */
    private static void assertSameValues(String path, Object expected, Object actual) throws IllegalAccessException {
        if (expected instanceof List && actual instanceof List) {
            assertEquals(path + ".size()", ((List<?>) expected).size(), ((List<?>) actual).size());
            for (int i = 0; i < ((List<?>) expected).size(); i++) {
                assertSameValues(path + "[" + i + "]", ((List<?>) expected).get(i), ((List<?>) actual).get(i));
            }
        } else if (expected == null || actual == null || !expected.getClass().getName().startsWith("com.tapsdk.tapad.")) {
            assertEquals(path, expected, actual);
        } else {
            assertEquals(path, expected.getClass(), actual.getClass());
            for (Field field : expected.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    assertSameValues(path + "." + field.getName(), field.get(expected), field.get(actual));
                }
            }
        }
    }
}
