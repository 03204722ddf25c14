package com.tapsdk.tapad.data;

import com.tapsdk.tapad.NetClientRegistry;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.model.entities.DefaultImages;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Fetches the ad configuration (default images, splash time) from the ad service.
 */
public class AdConfigRepository {

    /**
     * The configuration the last answered fetchConfig got; null before.
     */
    private static volatile AdConfiguration configuration;

    /**
     * The last fetched configuration, or before any answer one with empty default images and the
     * default splash time (3000 ms); never null. The keys are AdConfiguration's and
     * DefaultImages' own expressions.
     */
    public static AdConfiguration getConfiguration() throws JSONException {
        AdConfiguration last = configuration;
        if (last != null) {
            return last;
        }
        JSONObject images = new JSONObject()
                .put(IntWriter.decodeString(DefaultImages.getEncodedShorts(), 0, 30, 2211), new JSONObject())
                .put(ParcelStringReader.decodeString(DefaultImages.getEncodedShorts(), 30, 28, 2103), new JSONObject());
        return new AdConfiguration(new JSONObject().put(ClickUtils.readString(AdConfiguration.loadShorts(), 0, 14, 704), images));
    }

    /**
     * The media id, key and version travel in the request's interceptors; the body names the
     * media and its channels.
     */
    public Observable<AdConfiguration> fetchConfig(final TapAdConfig config) {
        return Observable.fromCallable(new Callable<AdConfiguration>() {
            @Override
            public AdConfiguration call() throws Exception {
                JSONObject body = new JSONObject().putOpt("media_name", config.mMediaName)
                        .putOpt("game_channel", config.gameChannel)
                        .putOpt("aggregation_channel", config.aggregationChannel);
                configuration = new AdConfiguration(NetClientRegistry.getInstance()
                        .get(NetClientRegistry.AD_SERVICE).postJson("config", body));
                return configuration;
            }
        });
    }
}
