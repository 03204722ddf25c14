/*
 * Holds a download URL and a long expiry value, and moves them between an ApkUrlMessage, a
 * JSONObject and Android Parcels. Each constructor fills url and expire, while writeToParcel and
 * toString read them back through accessor helpers rather than the fields. Every method runs as a
 * loop over a switch in which each case does one step and sets the next state. Step order
 * therefore follows the state values, not line order. One shared short table, returned by
 * getEncodedValues, supplies the JSON keys and the toString labels by slice.
 */
package com.tapsdk.tapad.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.download.AdEventList;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.h.c.a.ParcelWriter;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.AdTextHelper;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.banner.BannerViewHelper;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.PermissionHelper;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;

import org.json.JSONObject;

public class ApkUrlInfo implements Parcelable {

    // Assigned from inside the state machines below, so these cannot be final
    public String url;
    /**
     * Every constructor stages this value in a local that starts at 0L and copies it into the
     * field in its own step.
     */
    public long expire;

    /**
     * Rebuilds an instance written by writeToParcel. Parcel values are positional, so the string
     * read and the long read must happen in the same order as the writes there; otherwise both
     * fields come back wrong. The default case does the long read, so any state that resolveState
     * maps to no listed case performs that read.
     */
    protected ApkUrlInfo(Parcel in) {
        String tmpUrl = null;
        long tmpExpire = 0L;
        String state = "\u06e4\u06e7\u06e8";

        // The loop has no exit except the case that returns, so each step must hand over a state
        // that eventually resolves to that case.
        while (true) {
            switch (BreakpointHelper.resolveState(state)) {
                case 1751740:
                    this.expire = tmpExpire;
                    state = "\u06e8\u06e5\u06e6";
                    continue;
                case 1751749:
                    tmpUrl = ParcelStringReader.readString(in);
                    state = "\u06e6\u06e5\u06e0";
                    continue;
                case 1753601:
                    this.url = tmpUrl;
                    state = "\u06e7\u06e1\u06e2";
                    continue;
                case 1755529:
                    return;
                default:
                    tmpExpire = ActivityHelper.readLong(in);
                    state = "\u06e4\u06e7\u06df";
                    continue;
            }
        }
    }

    /**
     * Android finds the unparcelling factory through this public static field by its name CREATOR,
     * so the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ApkUrlInfo> CREATOR = new ApkUrlInfoCreator();

    /**
     * The public Creator methods pass this object as Object to static helpers, which cast it back
     * before calling parseFromParcel or createArray.
     */
    static class ApkUrlInfoCreator implements Parcelable.Creator<ApkUrlInfo> {
        public ApkUrlInfo parseFromParcel(Parcel in) {
            return new ApkUrlInfo(in);
        }

        public ApkUrlInfo[] createArray(int size) {
            return new ApkUrlInfo[size];
        }

        /**
         * mode starts at 1616 and is XORed with 0x661 on every pass, so the first case reached is
         * 49, the count check. If count is negative, mode becomes 1709, which XORs to 204 and
         * parses the parcel. Otherwise the labelled block is left, mode becomes 1678, which XORs
         * to 239, and the inner loop goes from 1740 to 17, then from 1771 to 54, and returns null.
         * Case 14 is never produced by this sequence.
         */
        public static ApkUrlInfo createFromParcelHelper(Object creator, Object parcelObj) {
            int count = ApkUrlInfoAccessor.getOffset();
            int mode = 1616;

            while (true) {
                mode ^= 0x661;
                checked:
                {
                    ApkUrlInfo result;
                    switch (mode) {
                        case 14:
                            break checked;
                        case 49:
                            if (count < 0) {
                                mode = 1709;
                                continue;
                            }
                            break checked;
                        case 204:
                            // This is reached only when count is negative, and the result leaves
                            // through the return after the switch.
                            result = ((ApkUrlInfoCreator) creator).parseFromParcel((Parcel) parcelObj);
                            break;
                        case 239: {
                            result = null;
                            int innerMode = 1740;
                            while (true) {
                                innerMode ^= 0x6dd;
                                switch (innerMode) {
                                    case 17:
                                        innerMode = 1771;
                                        continue;
                                    case 54:
                                        return result;
                                    default:
                                        continue;
                                }
                            }
                        }
                        default:
                            continue;
                    }
                    return result;
                }
                mode = 1678;
            }
        }

        @Override
        public ApkUrlInfo createFromParcel(Parcel parcelObj) {
            // Passes this so the static helper can cast it back to ApkUrlInfoCreator.
            return createFromParcelHelper(this, parcelObj);
        }

        @Override
        public ApkUrlInfo[] newArray(int size) {
            return createArrayHelper(this, size);
        }

        /**
         * Uses the same XOR sequence as createFromParcelHelper, but the test is count <= 0. A
         * count of 0 or below goes 49, then 1709, then 204, and returns a new array of length
         * size. A positive count goes 1678, then 239, and returns null.
         */
        public static ApkUrlInfo[] createArrayHelper(Object creator, int size) {
            int count = ParcelWriter.getCount();
            int mode = 1616;

            while (true) {
                mode ^= 0x661;
                checked:
                {
                    ApkUrlInfo[] result;
                    switch (mode) {
                        case 14:
                            break checked;
                        case 49:
                            if (count <= 0) {
                                mode = 1709;
                                continue;
                            }
                            break checked;
                        case 204:
                            result = ((ApkUrlInfoCreator) creator).createArray(size);
                            break;
                        case 239: {
                            result = null;
                            int innerMode = 1740;
                            while (true) {
                                innerMode ^= 0x6dd;
                                switch (innerMode) {
                                    case 17:
                                        innerMode = 1771;
                                        continue;
                                    case 54:
                                        return result;
                                    default:
                                        continue;
                                }
                            }
                        }
                        default:
                            continue;
                    }
                    return result;
                }
                mode = 1678;
            }
        }
    }

    /**
     * 从 {@link com.tapsdk.tapad.model.entities.TapAdResp.ApkUrlMessage} 构造 {@link ApkUrlInfo}
     *
     * @param message {@link TapAdResp.ApkUrlMessage}
     */
    public ApkUrlInfo(TapAdResp.ApkUrlMessage message) {
        // Reads the URL and the expiry from the message through helper lookups and keeps both in
        // locals before assigning the fields. The default case does the expire assignment, so an
        // unmatched state writes whatever expireDate holds at that moment.
        String urlValue = null;
        long expireDate = 0L;
        String state1 = "\u06e5\u06e5\u06e8";
        while (true) {
            switch (BreakpointHelper.resolveState(state1)) {
                case 1749792:
                    this.url = urlValue;
                    state1 = "\u06e4\u06e1\u06e4";
                    continue;
                case 1751559:
                    expireDate = AdTextHelper.readExpire(message);
                    state1 = "\u06e6\u06e3\u06e7";
                    continue;
                case 1752648:
                    urlValue = InterstitialHelper.readUrl(message);
                    state1 = "\u06e2\u06e6\u06e4";
                    continue;
                case 1755438:
                    return;
                default:
                    this.expire = expireDate;
                    state1 = "\u06e8\u06e2\u06e8";
                    continue;
            }
        }
    }

    /**
     * Both JSON reads use key, which is reassigned from two slices of the table: decode at offset
     * 3 for 6 values, and decodeSegment at offset 0 for 3. The state order decides which key is
     * current at each read, so reordering states would change which JSON field feeds url and which
     * feeds expire. The table is fetched in case 1746693 and in the default case, and it must be
     * set before either decode runs.
     */
    public ApkUrlInfo(JSONObject apkInfo) {
        String urlValue = null;
        long expireValue = 0L;
        String state = "\u06e1\u06e7\u06e0";
        String key = null;
        short[] table = null;

        while (true) {
            switch (BreakpointHelper.resolveState(state)) {
                case 1746693:
                    table = getEncodedValues();
                    state = "\u06e0\u06e1\u06e7";
                    continue;
                case 1747718:
                    key = ActivityLookupHelper.decode(table, 3, 6, 965);
                    state = "\u06e8\u06e2\u06e3";
                    continue;
                case 1748645:
                    key = AppPackageExtractor.decodeSegment(table, 0, 3, 1119);
                    state = "\u06e1\u06e0\u06e7";
                    continue;
                case 1748648:
                    urlValue = JsonStringReader.getString(apkInfo, key);
                    state = "\u06e1\u06e8\u06e6";
                    continue;
                case 1748895:
                    this.url = urlValue;
                    state = "\u06df\u06df\u06e5";
                    continue;
                case 1750627:
                    return;
                case 1752456:
                    this.expire = expireValue;
                    state = "\u06e3\u06e2\u06e2";
                    continue;
                case 1755433:
                    expireValue = ActivityHelper.readLongFromJson(apkInfo, key);
                    state = "\u06e5\u06df\u06e2";
                    continue;
                default:
                    table = getEncodedValues();
                    state = "\u06e1\u06e0\u06e4";
                    continue;
            }
        }
    }

    /**
     * The array holds 34 values that callers slice by offset and length: 0 for 3 and 3 for 6 in
     * the JSON constructor, and 9 for 16 and 25 for 9 in toString. The four slices cover the array
     * end to end without overlap, so changing any value or length changes what those slices decode
     * to.
     */
    private static final short[] encodedValues = {
            1066, 1069, 1075, 928, 957, 949, 940, 951, 928,
            1948, 1965, 1974, 1928, 1967, 1969, 1940, 1971, 1979, 1970, 1958, 1960, 1967, 1969,
            2016, 2042,
            2479, 2467, 2534, 2555, 2547, 2538, 2545, 2534, 2494
    };

    /**
     * The seed gates the result. 1616 XOR 0x661 gives 49. A positive seed sets 1709, which becomes
     * 204 and returns the table. A seed of 0 or below leaves the block, sets 1678, reaches 239,
     * and the inner loop (17, then 54) returns null to the caller.
     */
    public static short[] getEncodedValues() {
        int seedValue = AdConstants.getSeed();
        int state = 1616;

        while (true) {
            state ^= 0x661;
            checked:
            {
                short[] values;
                switch (state) {
                    case 14:
                        break checked;
                    case 49:
                        if (seedValue > 0) {
                            state = 1709;
                            continue;
                        }
                        break checked;
                    case 204:
                        // This returns a reference to the shared static array, so a caller that
                        // writes into it changes the input of every later decode.
                        values = ApkUrlInfo.encodedValues;
                        break;
                    case 239: {
                        values = null;
                        int innerState = 1740;
                        while (true) {
                            innerState ^= 0x6dd;
                            switch (innerState) {
                                case 17:
                                    innerState = 1771;
                                    continue;
                                case 54:
                                    return values;
                                default:
                                    continue;
                            }
                        }
                    }
                    default:
                        continue;
                }
                return values;
            }
            state = 1678;
        }
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The local url and expire shadow the fields. They are filled through
        // ApkUrlInfoAccessor.getUrl and AppPackageExtractor.getExpire, then written as one string
        // and one long, and the Parcel constructor must read them back in that same order.
        String url = null;
        long expire = 0L;
        String state = "\u06df\u06df";

        while (true) {
            switch (BreakpointHelper.resolveState(state)) {
                case 1747684:
                    ParcelLongWriter.writeLong(dest, expire);
                    state = "\u06e0\u06e2\u06e8";
                    continue;
                case 1747749:
                    ParcelWriter.writeString(dest, url);
                    state = "\u06e1\u06e2\u06e7";
                    continue;
                case 1747750:
                    return;
                case 1748710:
                    expire = AppPackageExtractor.getExpire(this);
                    state = "\u06e0\u06e0\u06e4";
                    continue;
                default:
                    // The default case does the URL lookup, so any state that resolveState leaves
                    // unmatched reads the URL.
                    url = ApkUrlInfoAccessor.getUrl(this);
                    state = "\u06e0\u06e2\u06e7";
                    continue;
            }
        }
    }

    @Override
    public String toString() {
        // Builds the text from two decoded labels (offset 9 for 16, and offset 25 for 9), the url,
        // a single quote character, the expiry appended as a long, and a closing '}'. The
        // resulting layout follows the state chain.
        String text = null;
        long expirationTime = 0L;
        String currentState = "\u06df\u06e1\u06e4";
        short[] table = null;
        StringBuilder builder = null;

        // text holds, in turn, decoded label text, the url, and the text built from
        // builder. The return case hands back whatever was assigned last, so buildString must
        // stay the last step that assigns it.
        while (true) {
            switch (BreakpointHelper.resolveState(currentState)) {
                case 56297:
                    StringAppender.append(builder, text);
                    currentState = "\u06e1\u06e8\u06e7";
                    continue;
                case 56354:
                    StringAppender.append(builder, text);
                    currentState = "\u06e6\u06e2\u06e8";
                    continue;
                case 1746754:
                    // builder must exist before any append step runs, because every append
                    // and the final buildString use it.
                    builder = new StringBuilder();
                    currentState = "\u06df\u06e8\u06e7";
                    continue;
                case 1746974:
                    // The table is fetched here and again in the default case, and either fetch
                    // must run before a decodeText step reads it.
                    table = getEncodedValues();
                    currentState = "\u06e4\u06e3\u06e1";
                    continue;
                case 1748896:
                    expirationTime = AppPackageExtractor.getExpire(this);
                    currentState = "\u06e4\u06e1\u06e2";
                    continue;
                case 1750569:
                    text = BuilderReader.buildString(builder);
                    currentState = "\u06e6\u06e3\u06e3";
                    continue;
                case 1751557:
                    // The expiry is appended to the builder directly rather than through text, so
                    // it does not disturb the shared text variable.
                    AdEventList.appendLong(builder, expirationTime);
                    currentState = "\u06e5\u06e4\u06e7";
                    continue;
                case 1751618:
                    // text is overwritten by the next assignment to it, so each decoded label, and
                    // the url, must be appended by one of the three append steps before the
                    // following assignment runs.
                    text = PermissionHelper.decodeText(table, 9, 16, 2013);
                    currentState = "\u06e7\u06e0\u06e1";
                    continue;
                case 1751774:
                    text = ApkUrlInfoAccessor.getUrl(this);
                    currentState = "\u06e1\u06e3";
                    continue;
                case 1752616:
                    BuilderReader.appendChar(builder, '}');
                    currentState = "\u06e3\u06e0\u06e6";
                    continue;
                case 1753516:
                    BuilderReader.appendChar(builder, '\'');
                    currentState = "\u06e2\u06e8\u06e0";
                    continue;
                case 1753542:
                    return text;
                case 1754408:
                    StringAppender.append(builder, text);
                    currentState = "\u06e4\u06e8\u06e2";
                    continue;
                case 1754626:
                    // This is the second label slice, which reads the last 9 values of the table.
                    text = BannerViewHelper.decodeText(table, 25, 9, 2435);
                    currentState = "\u06df\u06e8";
                    continue;
                default:
                    table = getEncodedValues();
                    currentState = "\u06e7\u06e7\u06e2";
                    continue;
            }
        }
    }

}
