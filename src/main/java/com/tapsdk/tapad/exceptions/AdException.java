/*
 * Holds an integer code and a message, set either directly or derived from another Throwable. For
 * an AdRequestException, InterstitialHelper yields a pair whose first element becomes the code and
 * whose second becomes the message. Every other Throwable gets code 19999. toString builds its
 * text from decoded segments of the shared ENCODED table, placed around the code and the message.
 */
package com.tapsdk.tapad.exceptions;

import android.util.Pair;

import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.core.cause.ActivityLookup;
import com.tapsdk.tapad.internal.download.core.connection.ConnectionUtils;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.k.c.ParcelableReader;
import com.tapsdk.tapad.internal.k.c.AdRequestException;
import com.tapsdk.tapad.internal.h.ActivityHelper;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.e.BuilderAppender;
import com.tapsdk.tapad.internal.n.StringAppender;
import com.tapsdk.tapad.internal.o.BuilderReader;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ParcelLongWriter;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;

/**
 * This extends Throwable rather than Exception, so a catch (Exception) block will not catch it.
 */
public class AdException extends Throwable {
    public int code;
    public String message;

    public AdException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdException(Throwable throwable) {
        String errorMessage;
        if (throwable instanceof AdRequestException) {
            try {
                Pair pair = InterstitialHelper.getErrorPair((AdRequestException) throwable);
                // A first element of -1 maps to 19999; any other value, for example 3, is kept as
                // the code.
                if (ParcelableReader.intValue((Integer) ContextHelper.getFirst(pair)) == -1) {
                    this.code = 19999;
                } else {
                    this.code = ParcelableReader.intValue((Integer) ContextHelper.getFirst(pair));
                }
                errorMessage = (String) AnimationStarter.getSecond(pair);
            } catch (Exception e) {
                this.code = 19999;
                StringBuilder sb = new StringBuilder();
                // The three segments lie end to end in the 56-entry table: 28 entries from offset
                // 0, 17 from offset 28 and 11 from offset 45.
                StringAppender.append(sb, IntWriter.decode(getEncodedData(), 0, 28, 2908));
                StringAppender.append(sb, ActivityLookup.describe(e));
                errorMessage = BuilderReader.build(sb);
            }
            this.message = errorMessage;
            return;
        }
        this.code = 19999;
        String detail = ActivityHelper.getMessage(throwable);
        // When the throwable has no message, its text form from ParcelLongWriter is used instead.
        if (detail != null) {
            errorMessage = ActivityHelper.getMessage(throwable);
        } else {
            errorMessage = ParcelLongWriter.toText(throwable);
        }
        this.message = errorMessage;
    }

    public static short[] getEncodedData() {
        // When the state is positive, the decoders receive null instead of the table.
        if (ActivityLookupHelper.getState() > 0) {
            return null;
        }
        return ENCODED;
    }

    // Encoded text read by the decoders above
    private static final short[] ENCODED = {2860, 2877, 2862, 2863, 2873, 2940, 2863, 2873, 2862, 2858, 2873, 2862, 2940, 2862, 2873, 2863, 2860, 2867, 2866, 2863, 2873, 2940, 2873, 2862, 2862, 2867, 2862, 2918, 1347, 1382, 1351, 1402, 1377, 1383, 1394, 1398, 1387, 1389, 1388, 1401, 1377, 1389, 1382, 1383, 1343, 475, 471, 410, 402, 388, 388, 406, 400, 402, 458, 464};

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        StringAppender.append(sb, ConnectionUtils.decode(getEncodedData(), 28, 17, 1282));
        BuilderAppender.appendInt(sb, ParcelStringReader.getCode(this));
        StringAppender.append(sb, StringAppender.decode(getEncodedData(), 45, 11, 503));
        StringAppender.append(sb, BreakpointHelper.getMessage(this));
        // These two characters close the quoted message and the brace opened by the decoded
        // prefix.
        BuilderReader.appendChar(sb, '\'');
        BuilderReader.appendChar(sb, '}');
        return BuilderReader.build(sb);
    }
}
