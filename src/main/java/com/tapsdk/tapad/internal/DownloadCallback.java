package com.tapsdk.tapad.internal;

import android.os.Handler;
import android.os.Looper;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.HashingSink;
import okio.Okio;

/**
 * One APK download of an ad: fetches the first APK URL of the ad's app info over OkHttp into a
 * temporary file beside the target, reports the progress in percent, checks the file's md5 against
 * the app info and then moves it to the target file. Every report runs on the main thread. A
 * callback made with the no-argument constructor carries nothing and asks a presenter to release
 * its downloads.
 */
public class DownloadCallback implements okhttp3.Callback {

    /**
     * Receives the reports of one download.
     */
    public interface DownloadListener {
        /**
         * @param progress the share downloaded, 0 to 100
         */
        void onProgress(int progress);

        /**
         * @param code      one of the ERROR_ codes below
         * @param exception the cause, or null
         */
        void onError(int code, Exception exception);

        /**
         * @param file the downloaded and checked APK
         */
        void onComplete(File file);
    }

    /** The ad gives no APK URL or no md5 to check it with. */
    public static final int ERROR_NO_LINK = 0;
    /** The connection or the file failed. */
    public static final int ERROR_IO = 1;
    /** The downloaded file does not match the md5. */
    public static final int ERROR_MD5 = 2;
    /** The server refused the URL. */
    public static final int ERROR_HTTP = 3;

    static final OkHttpClient CLIENT = new OkHttpClient();

    final AdInfo adInfo;
    final File file;
    final Handler handler = new Handler(Looper.getMainLooper());
    DownloadListener listener;
    Set<DownloadCallback> owner;
    Call call;
    boolean released;

    /**
     * The release request that {@link DownloadPresenter#post(Object)} takes.
     */
    public DownloadCallback() {
        this(null, null);
    }

    /**
     * @param adInfo the ad whose app info gives the URL and md5 when the download starts
     * @param file   where the checked APK goes
     */
    public DownloadCallback(AdInfo adInfo, File file) {
        this.adInfo = adInfo;
        this.file = file;
    }

    /**
     * Adds this download to the set of running downloads; {@link #release()} takes it out again.
     */
    public void bind(Set<DownloadCallback> set) {
        owner = set;
        set.add(this);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the download from the app info as it stands now.
     */
    public void start() {
        AppInfo appInfo = adInfo.appInfo;
        if (appInfo.apkUrls == null || appInfo.apkUrls.isEmpty() || appInfo.apkUrls.get(0).url == null
                || appInfo.apkUrls.get(0).url.isEmpty() || appInfo.apkMd5 == null || appInfo.apkMd5.isEmpty()) {
            deliverError(ERROR_NO_LINK, null);
            return;
        }
        call = CLIENT.newCall(new Request.Builder().url(appInfo.apkUrls.get(0).url).build());
        call.enqueue(this);
    }

    /**
     * Stops the download without a further report and leaves the set of running downloads.
     */
    public void release() {
        released = true;
        if (call != null) {
            call.cancel();
        }
        if (owner != null) {
            owner.remove(this);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverError(ERROR_IO, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                deliverError(ERROR_HTTP, new IOException(String.valueOf(response.code())));
                return;
            }
            ResponseBody body = response.body();
            long total = body.contentLength() > 0 ? body.contentLength() : adInfo.appInfo.apkSize;
            File part = new File(file.getParentFile(), file.getName() + ".part");
            HashingSink sink = HashingSink.md5(Okio.sink(part));
            try {
                BufferedSource source = body.source();
                Buffer buffer = new Buffer();
                long done = 0;
                int last = -1;
                for (long read; (read = source.read(buffer, 8192)) != -1; ) {
                    sink.write(buffer, read);
                    done += read;
                    int progress = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                    if (progress != last) {
                        last = progress;
                        deliverProgress(progress);
                    }
                }
            } finally {
                sink.close();
            }
            if (!adInfo.appInfo.apkMd5.equalsIgnoreCase(sink.hash().hex())) {
                part.delete();
                deliverError(ERROR_MD5, new IOException());
                return;
            }
            file.delete();
            if (!part.renameTo(file)) {
                throw new IOException(file.getPath());
            }
            deliverComplete();
        } catch (IOException e) {
            deliverError(ERROR_IO, e);
        } finally {
            response.close();
        }
    }

    void deliverProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    void deliverError(final int code, final Exception exception) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    listener.onError(code, exception);
                }
            }
        });
    }

    void deliverComplete() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    listener.onComplete(file);
                }
            }
        });
    }
}
