/*
 * Renders an HTML string from the fragment's arguments into a WebView. The fragment must be
 * created with arguments holding a String under "webViewData".
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telreria.thopptvcrickets02.R;

/**
 * One stats tab: shows the HTML passed under "webViewData".
 */
public class WebViewFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mweb_view, container, false);
        WebView webView = view.findViewById(R.id.webview);
        // The cast needs the stored Serializable to be a String. getArguments() must not be null
        // here.
        String html = (String) getArguments().getSerializable("webViewData");
        // A null base URL makes relative links resolve against about:blank, so the HTML should use
        // absolute addresses.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        return view;
    }
}
