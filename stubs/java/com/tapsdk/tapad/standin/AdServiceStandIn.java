/*
 * A STAND-IN FOR THE AD SERVICE. The SDK's real ad server cannot be had here; this small HTTP server
 * on 127.0.0.1 answers the SDK's calls from the data file stubs/ads.json and serves the placeholder
 * files of stubs/files. Point the SDK at it with the system property tapad.baseUrl = baseUrl()
 * before TapAdImpl.init. It prints one line for each call it receives. The JSON it sends uses the
 * keys the SDK's entity classes read, through the same hidden expressions.
 */
package com.tapsdk.tapad.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tapsdk.tapad.constants.AdConstants;
import com.tapsdk.tapad.internal.download.core.breakpoint.BreakpointHelper;
import com.tapsdk.tapad.internal.download.l.d.ViewVisibilityHelper;
import com.tapsdk.tapad.internal.download.l.h.AppPackageExtractor;
import com.tapsdk.tapad.internal.download.l.h.PermissionChecker;
import com.tapsdk.tapad.internal.g.ActivityLookupHelper;
import com.tapsdk.tapad.internal.h.d.AppInfoHelper;
import com.tapsdk.tapad.internal.i.ParcelStringReader;
import com.tapsdk.tapad.internal.l.d.StringDecoder;
import com.tapsdk.tapad.internal.l.e.AnimationStarter;
import com.tapsdk.tapad.internal.l.g.BannerViewUtils;
import com.tapsdk.tapad.internal.l.g.ClickUtils;
import com.tapsdk.tapad.internal.p.IntWriter;
import com.tapsdk.tapad.internal.r.AdInfoConverter;
import com.tapsdk.tapad.internal.tracker.experiment.ExperimentHelper;
import com.tapsdk.tapad.internal.tracker.experiment.entities.ExperimentConstants;
import com.tapsdk.tapad.internal.ui.views.interstitial.InterstitialHelper;
import com.tapsdk.tapad.internal.ui.views.permissions.ActivityViewLookup;
import com.tapsdk.tapad.internal.download.l.i.ContextHelper;
import com.tapsdk.tapad.model.entities.AdConfiguration;
import com.tapsdk.tapad.model.entities.AdExpoInfo;
import com.tapsdk.tapad.model.entities.AdExpoResult;
import com.tapsdk.tapad.model.entities.AdPermissionCollections;
import com.tapsdk.tapad.model.entities.ApkInfoDetails;
import com.tapsdk.tapad.model.entities.ApkUrlInfo;
import com.tapsdk.tapad.model.entities.DefaultImages;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.PermissionContent;
import com.tapsdk.tapad.model.entities.PermissionGroup;
import com.tapsdk.tapad.model.entities.RewardResult;
import com.tapsdk.tapad.model.entities.TapAdResp;
import com.tapsdk.tapad.model.entities.UserActionResult;
import com.tapsdk.tapad.popup.core.view.ApkUrlInfoAccessor;
import com.tapsdk.tapad.popup.core.view.JsonStringReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdServiceStandIn {
    private final HttpServer server;
    private final JSONObject data;
    private final File files;
    private final String baseUrl;
    /** The space each track id it answered was for. */
    private final Map<String, String> trackIds = new ConcurrentHashMap<>();

    private AdServiceStandIn(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        files = new File(dataFile.getAbsoluteFile().getParentFile(), "files");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /**
     * Starts a stand-in on the loopback address (a free port) that answers from dataFile (e.g.
     * stubs/ads.json) and serves the files of the files directory beside it. Returns the running
     * stand-in.
     */
    public static AdServiceStandIn start(File dataFile) throws IOException, JSONException {
        AdServiceStandIn standIn = new AdServiceStandIn(dataFile);
        standIn.server.start();
        System.out.println("[ad stand-in] serving " + dataFile + " at " + standIn.baseUrl);
        return standIn;
    }

    /** The URL to give the SDK as tapad.baseUrl, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String route = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
        String name = path.substring(route.length()).replaceFirst("^/", "");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String line = exchange.getRequestMethod() + " /" + path;
        try {
            switch (route) {
                case "ad":
                    TapAdResp.BidRequest request = TapAdResp.BidRequest.parseFrom(body);
                    TapAdResp.BidResponse response = bid(request);
                    JSONObject spaceAd = data.getJSONObject("spaces").optJSONObject(String.valueOf(request.getSpaceId()));
                    log(line, "space " + request.getSpaceId() + (spaceAd == null ? "" : " (" + spaceAd.getString("type") + ")")
                            + " -> code " + response.getCode() + ", " + response.getAdsCount() + " ad(s)");
                    send(exchange, "application/x-protobuf", response.toByteArray());
                    return;
                case "config":
                    log(line, "configuration");
                    sendJson(exchange, config());
                    return;
                case "permissions":
                    log(line, "permission list");
                    send(exchange, "application/json", data.getJSONArray("permissions").toString().getBytes(StandardCharsets.UTF_8));
                    return;
                case "user_action":
                    JSONObject answer = data.getJSONObject("user_action");
                    log(line, new JSONObject(text(body)).getJSONArray("actions").length() + " action(s) -> code "
                            + answer.getInt("code"));
                    sendJson(exchange, new JSONObject()
                            .put(ContextHelper.decodeString(UserActionResult.getShortTable(), 0, 4, 3208), answer.getInt("code"))
                            .put(BannerViewUtils.decodeString(UserActionResult.getShortTable(), 4, 7, 2847), answer.getString("message")));
                    return;
                case "reward":
                    JSONObject reward = new JSONObject(text(body));
                    String space = trackIds.get(reward.optString("track_id"));
                    boolean valid = space != null && space.equals(String.valueOf(reward.getInt("space_id")))
                            && ad(space).has("reward");
                    log(line, "track id " + reward.optString("track_id") + " -> valid " + valid);
                    sendJson(exchange, new JSONObject().put(ContextHelper.decodeString(RewardResult.getCodeTable(), 0, 7, 3169), valid));
                    return;
                case "report":
                    JSONObject message = new JSONObject(text(body));
                    log(line, "report of " + message.getString("type") + " " + message.getJSONObject("extras"));
                    JSONObject expo = new JSONObject()
                            .put(ApkUrlInfoAccessor.readString(AdExpoInfo.loadShorts(), 0, 8, 1954), message.getString("type"))
                            .put(ExperimentConstants.readString(AdExpoInfo.loadShorts(), 8, 11, 2678),
                                    trackIds.containsKey(message.getString("type")) ? 1 : 0);
                    sendJson(exchange, new JSONObject().put(ClickUtils.readString(AdExpoResult.loadShorts(), 0, 7, 1527),
                            new JSONArray().put(expo)));
                    return;
                case "track":
                    log(line, body.length > 0 ? text(body) : "tracking URL");
                    sendJson(exchange, new JSONObject());
                    return;
                case "download_info":
                    log(line, "download info of space " + name);
                    sendJson(exchange, downloadInfo(name));
                    return;
                case "permission_details":
                    log(line, "permissions of the app of space " + name);
                    sendJson(exchange, permissionDetails());
                    return;
                case "files":
                    File file = new File(files, name);
                    log(line, file.length() + " bytes");
                    send(exchange, contentType(name), Files.readAllBytes(file.toPath()));
                    return;
                default:
                    log(line, "unknown call -> 404");
                    exchange.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            log(line, "failed: " + e);
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** The ads of the request's space, or an error answer (code 404) for a space the data lacks. */
    private TapAdResp.BidResponse bid(TapAdResp.BidRequest request) throws JSONException, IOException {
        String space = String.valueOf(request.getSpaceId());
        if (!data.getJSONObject("spaces").has(space)) {
            return TapAdResp.BidResponse.newBuilder().setCode(404).setMsg("no ad for space " + space).build();
        }
        JSONObject ad = ad(space);
        String trackId = space + "-" + (trackIds.size() + 1);
        trackIds.put(trackId, space);
        TapAdResp.Material.Builder material = TapAdResp.Material.newBuilder().setTitle(ad.getString("title"))
                .setDescription(ad.getString("description"))
                .setMaterialType(ad.has("video") ? TapAdResp.MaterialType.MATERIAL_TYPE_VIDEO : TapAdResp.MaterialType.MATERIAL_TYPE_IMAGE);
        JSONArray images = ad.getJSONArray("images");
        for (int i = 0; i < images.length(); i++) {
            material.addImages(image(images.getJSONObject(i)));
        }
        TapAdResp.AdInfoMessage.Builder info = TapAdResp.AdInfoMessage.newBuilder().setTrackId(trackId)
                .setBtnName(ad.getString("button")).setLogoShow(1).setLogoText(ad.getString("logo"))
                .setInterstitialDuration(ad.optInt("interstitial_duration", 5))
                .setCloseButton(TapAdResp.CloseButtonMessage.newBuilder().setValue(ad.optInt("close_button", 1)))
                .setRenderStyle(TapAdResp.RenderStyleInfo.newBuilder().setOrientation(ad.getInt("orientation")))
                .setInteractionInfo(TapAdResp.InteractionInfoMessage.newBuilder()
                        .setInteractionType(ad.getInt("interaction_type")).setLandingUrl(url(ad.getString("landing_url"))));
        if (ad.has("video")) {
            JSONObject video = ad.getJSONObject("video");
            material.addVideos(TapAdResp.Video.newBuilder().setVideoUrl(url("files/" + video.getString("file")))
                    .setCoverImage(image(images.getJSONObject(0))).setDuration(video.getInt("duration")));
            info.setVideoUrl(url("files/" + video.getString("file")));
        }
        if (ad.has("reward")) {
            info.setRewardDuration(ad.getJSONObject("reward").getInt("duration"));
        }
        JSONObject app = ad.getJSONObject("app");
        File apk = new File(files, app.getString("apk"));
        info.setMaterial(material).setAppInfo(TapAdResp.AppInfoMessage.newBuilder().setAppId(app.getLong("id"))
                .setAppName(app.getString("name")).setPackageName(app.getString("package"))
                .setAppDesc(ad.getString("description")).setAppVersion(app.getString("version"))
                .setAppSize(apk.length() + " B").setAppDeveloper(app.getString("developer"))
                .setTapScore((float) app.getDouble("score")).setAppIconImage(image(app.getJSONObject("icon")))
                .setAppPrivacyPolicy(url("files/privacy.html"))
                .setAppPermissionsLink(url("permission_details/" + space))
                .addApkUrls(TapAdResp.ApkUrlMessage.newBuilder().setUrl(url("files/" + apk.getName())).setExpire(Long.MAX_VALUE))
                .setApkMd5(md5(apk)).setApkSize(apk.length()).setDownloadInfoUrl(url("download_info/" + space)));
        JSONObject tracking = ad.getJSONObject("tracking");
        for (String url : strings(tracking.getJSONArray("view"))) {
            info.addViewMonitorUrls(url(url));
        }
        for (String url : strings(tracking.getJSONArray("click"))) {
            info.addClickMonitorUrls(url(url));
        }
        for (String url : strings(tracking.optJSONArray("video_view"))) {
            info.addVideoViewMonitorUrls(url(url));
        }
        return TapAdResp.BidResponse.newBuilder().setCode(0).addAds(info).build();
    }

    /** AdConfiguration: the default images and the splash time. */
    private JSONObject config() throws JSONException {
        JSONObject config = data.getJSONObject("config");
        JSONObject images = new JSONObject()
                .put(IntWriter.decodeString(DefaultImages.getEncodedShorts(), 0, 30, 2211), imageJson(config.getJSONObject("horizontal_image")))
                .put(ParcelStringReader.decodeString(DefaultImages.getEncodedShorts(), 30, 28, 2103), imageJson(config.getJSONObject("vertical_image")));
        return new JSONObject().put(ClickUtils.readString(AdConfiguration.loadShorts(), 0, 14, 704), images)
                .put(AdInfoConverter.readString(AdConfiguration.loadShorts(), 14, 26, 2673), config.getLong("splash_time_ms"));
    }

    /** ApkInfoDetails of the space's app, with its one APK URL. */
    private JSONObject downloadInfo(String space) throws JSONException, IOException {
        JSONObject app = ad(space).getJSONObject("app");
        File apk = new File(files, app.getString("apk"));
        short[] keys = ApkInfoDetails.getEncodedShorts();
        JSONObject apkUrl = new JSONObject()
                .put(AppPackageExtractor.decodeSegment(ApkUrlInfo.getEncodedValues(), 0, 3, 1119), url("files/" + apk.getName()))
                .put(ActivityLookupHelper.decode(ApkUrlInfo.getEncodedValues(), 3, 6, 965), Long.MAX_VALUE);
        return new JSONObject().put(BannerViewUtils.decodeString(keys, 0, 4, 597), app.getString("name"))
                .put(ActivityViewLookup.decodeString(keys, 4, 4, 2287), apk.length())
                .put(ExperimentConstants.decodeString(keys, 8, 3, 1354), md5(apk))
                .put(ExperimentHelper.decodeString(keys, 11, 12, 2770), app.getInt("version_code"))
                .put(AnimationStarter.decodeString(keys, 23, 12, 2973), app.getString("version"))
                .put(PermissionChecker.decodeString(keys, 35, 10, 2876), app.getString("package"))
                .put(BreakpointHelper.decodeString(keys, 45, 8, 1975), new JSONArray().put(apkUrl));
    }

    /** AdPermissionCollections: the sensitive and the general group of the data file. */
    private JSONObject permissionDetails() throws JSONException {
        JSONObject groups = data.getJSONObject("app_permissions");
        return new JSONObject()
                .put(StringDecoder.decode(AdPermissionCollections.getShortValues(), 0, 21, 2340), group(groups.getJSONObject("sensitive")))
                .put(AdConstants.decode(AdPermissionCollections.getShortValues(), 21, 19, 3147), group(groups.getJSONObject("general")));
    }

    private static JSONObject group(JSONObject group) throws JSONException {
        JSONArray contents = new JSONArray();
        JSONArray items = group.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            contents.put(new JSONObject()
                    .put(InterstitialHelper.decode(PermissionContent.getEncodedChars(), 0, 5, 659), items.getJSONObject(i).getString("title"))
                    .put(ViewVisibilityHelper.decode(PermissionContent.getEncodedChars(), 5, 11, 2438), items.getJSONObject(i).getString("description")));
        }
        return new JSONObject().put(ClickUtils.decode(PermissionGroup.getEncodedChars(), 0, 4, 2887), group.getString("name"))
                .put(JsonStringReader.decode(PermissionGroup.getEncodedChars(), 4, 11, 2569), contents);
    }

    /** ImageInfo's JSON of a data image ({file, width, height}). */
    private JSONObject imageJson(JSONObject image) throws JSONException {
        return new JSONObject()
                .put(ViewVisibilityHelper.decodeString(ImageInfo.getEncodedBytes(), 0, 9, 2743), url("files/" + image.getString("file")))
                .put(PermissionChecker.decodeString(ImageInfo.getEncodedBytes(), 9, 5, 1914), image.getInt("width"))
                .put(AppInfoHelper.decodeString(ImageInfo.getEncodedBytes(), 14, 6, 3014), image.getInt("height"));
    }

    private TapAdResp.ImageSource image(JSONObject image) throws JSONException {
        return TapAdResp.ImageSource.newBuilder().setImageUrl(url("files/" + image.getString("file")))
                .setWidth(image.getInt("width")).setHeight(image.getInt("height")).build();
    }

    private JSONObject ad(String space) throws JSONException {
        return data.getJSONObject("spaces").getJSONObject(space);
    }

    /** A data path made absolute on this stand-in; an absolute URL stays. */
    private String url(String path) {
        return path.contains("://") ? path : baseUrl + path;
    }

    private static String[] strings(JSONArray array) throws JSONException {
        String[] strings = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.getString(i);
        }
        return strings;
    }

    private static String md5(File file) throws IOException {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String contentType(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static void log(String call, String what) {
        System.out.println("[ad stand-in] " + call + " : " + what);
    }

    private static void sendJson(HttpExchange exchange, JSONObject json) throws IOException {
        send(exchange, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
