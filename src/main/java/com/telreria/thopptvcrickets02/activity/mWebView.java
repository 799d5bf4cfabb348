/*
 * Web page screen that opens the link stored under "chanelstreamlink" in LiveSpPref, or a fixed
 * site when no link is stored. The WebView runs JavaScript, blocks network images and disables
 * zoom. UrlLoadClient keeps every navigation inside the WebView and ignores links to Google Play.
 * The back key steps through the WebView's history before leaving the screen.
 */
package com.telreria.thopptvcrickets02.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telreria.thopptvcrickets02.R;

public class mWebView extends AppCompatActivity {

    public WebView webView = null;

    public class UrlLoadClient extends WebViewClient {
        public UrlLoadClient(Activity activity) {
        }

        /**
         * Always returns true, so the WebView never handles navigation itself. Play Store URLs are
         * ignored, valid URLs are loaded in the same view, and invalid ones are dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.indexOf("play.google.com") > -1) {
                return true;
            }
            try {
                if (URLUtil.isValidUrl(url)) {
                    view.loadUrl(url);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_mweb_view);
        Toast.makeText(getApplicationContext(), "Please wait a few seconds!", Toast.LENGTH_SHORT).show();
        String pageUrl = getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE).getString("chanelstreamlink", "https://www.crichd.com/");
        this.webView = findViewById(R.id.webview);
        WebSettings webSettings = this.webView.getSettings();
        // Blocking network images means pages load without their remote pictures.
        webSettings.setBlockNetworkImage(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // The client is set before the first load so that every later link passes through
        // shouldOverrideUrlLoading.
        this.webView.setWebViewClient(new UrlLoadClient(this));
        this.webView.loadUrl(pageUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back moves one page back; the activity closes only once
        // there is nothing left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
