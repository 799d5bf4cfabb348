/*
 * Handles the async HTTP reply for a stream address. The body is read as UTF-8 with
 * "?wmsAuthSign=" removed, loses characters at set distances from its end, gets parts[0] put in
 * front and goes to listener.onStreamLinkLoaded. A failure sends "fail" instead.
 */
package app.gallery;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

public class StreamAuthResponseHandler extends AsyncHttpResponseHandler {

    public final StreamResponseHandler listener;
    /**
     * Only parts[0] is read, so the array needs at least one element.
     */
    public final String[] parts;

    public StreamAuthResponseHandler(StreamResponseHandler listener, String[] parts) {
        this.listener = listener;
        this.parts = parts;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String s=null;
        try {
            s = new String(responseBody,"UTF-8").replace("?wmsAuthSign=","");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            s="";
        }
        int len = s.length();
        int rev = len - 1;
        int count = 0;
        // Walk from the end and drop the characters at fixed distances from it
        for (int i = rev; i >= 0; i--) {
            if(count==10||count==22||count==34||count==46||count==58)
            {
                s = s.substring( 0,i ) + s.substring( i + 1 );
            }
            count++;
        }
        listener.onStreamLinkLoaded(parts[0] + s);

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        listener.onStreamLinkLoaded("fail");
    }
}
