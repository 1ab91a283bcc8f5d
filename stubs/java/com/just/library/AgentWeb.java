/*
 * Small local replacement for AgentWeb (Justson's AgentWeb, package com.just.library), the fluent
 * builder around a WebView. The library is not served here.
 */
package com.just.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView placed in a parent view, with a thin progress line along its top edge while a page loads.
 */
public class AgentWeb {
    /**
     * Colour of the progress line when the caller passes -1.
     */
    private static final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#1aad19");

    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    public enum SecurityType {
        strict
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    private AgentWeb(Builder builder) {
        Context context = builder.context;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());

        // The progress line is drawn in the web view's overlay, across the top of what is shown.
        final ColorDrawable indicator = new ColorDrawable(builder.indicatorColor == -1 ? DEFAULT_INDICATOR_COLOR : builder.indicatorColor);
        final int height = Math.round(builder.indicatorHeightDp * context.getResources().getDisplayMetrics().density);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                view.getOverlay().remove(indicator);
                if (newProgress < 100) {
                    int left = view.getScrollX();
                    int top = view.getScrollY();
                    indicator.setBounds(left, top, left + view.getWidth() * newProgress / 100, top + height);
                    view.getOverlay().add(indicator);
                }
            }
        });

        builder.parent.addView(webView, builder.layoutParams);
        webLifeCycle = new WebLifeCycle();
    }

    public AgentWeb ready() {
        return this;
    }

    /**
     * Loads the url; a null or empty url loads nothing.
     */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * Collects the parent, its layout parameters and the progress line before the web view is made.
     */
    public static class Builder {
        private final Context context;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = -1;
        private int indicatorHeightDp = 2;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * Colour (-1: the default green) and height in dp of the progress line.
         */
        public Builder setIndicatorColorWithHeight(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        /**
         * The stand-in adds no JavaScript interfaces, which is what the strict mode guards, so the web
         * view stays as it is.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /**
     * Passes the page's lifecycle on to the web view.
     */
    public class WebLifeCycle {

        public void onResume() {
            // Only the web view is resumed; the library's lifecycle also calls resumeTimers.
            webView.onResume();
        }

        public void onPause() {
            // The library also calls pauseTimers here; this stub leaves the timers running.
            webView.onPause();
        }

        /**
         * Takes the web view out of its parent and destroys it.
         */
        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }
}
