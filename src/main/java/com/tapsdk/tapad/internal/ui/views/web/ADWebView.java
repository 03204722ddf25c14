package com.tapsdk.tapad.internal.ui.views.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that keeps every page inside itself and tells its listener when a page starts and
 * finishes loading.
 */
public class ADWebView extends WebView {

    private WebViewListener listener;

    public ADWebView(Context context) {
        super(context);
        init();
    }

    public ADWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ADWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Links open in this view, so the back button can step back through them.
     */
    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (listener != null) {
                    listener.onLoadStart();
                    listener.onLoadStart(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.onLoadFinish();
                    listener.onLoadFinish(url);
                }
            }
        });
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Page load callbacks, each given once without and once with the page's URL.
     */
    public interface WebViewListener {
        void onLoadStart();

        void onLoadFinish();

        void onLoadStart(String url);

        void onLoadFinish(String url);
    }
}
