/*
 * Plays the link stored under "yuchanelstreamlink", whose "<>"-separated second field picks the
 * route. For "mx" it turns the remaining "name::value" fields into a flat headers array, hands the
 * URL by intent to an external player package and closes itself. For "videoview" it plays the URL
 * in the layout's VideoView with the headers as a map and shows a buffering dialog. The prepared,
 * completion and error listeners all receive this activity, and the lifecycle methods pause or
 * stop the VideoView once it is set.
 */
package com.telreria.thopptvcrickets02.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.telreria.thopptvcrickets02.R;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.VideoCompletionListener;
import app.gallery.VideoErrorListener;
import app.gallery.VideoPreparedListener;

import java.util.HashMap;

public class Exo11 extends AppCompatActivity {

    public ProgressDialog bufferDialog;
    public VideoView videoView;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo11);

        prefs = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        // The value must be present and hold at least one "<>", since linkSegments[1] is read
        // right away.
        final String channelLink = prefs.getString("yuchanelstreamlink",null);

        Log.w("Exo11:::: ", "play::::" + prefs.getString("yuchanelstreamlink",null));

        // format: url<>player<>header::value<>header::value...
        String[] linkSegments = channelLink.split("<>");
        if ((linkSegments[1].equalsIgnoreCase("mx"))) {
            String[] segments = channelLink.split("<>");
            Uri videoUri = Uri.parse(segments[0]);

            // Two slots for each field after the URL and player name:
            // "u<>mx<>Referer::r<>Cookie::c" has 4 segments, so 4 slots filled as Referer, r,
            // Cookie, c. Fields without "::" leave null slots at the end.
            String[] headers = new String[(segments.length - 2)*2];
            int nextSlot = 0;

            for (int i = 2; i < segments.length; i++) {
                if(segments[i].contains("::")) {
                    // A segment such as "Referer::" splits to one element, so pair[1] is out of
                    // range; header values must be non-empty. Text after a second "::" is dropped.
                    String[] pair = segments[i].split("::");
                    headers[nextSlot] = pair[0];
                    headers[nextSlot+1] = pair[1];
                    nextSlot+=2;
                }
            }

            Bundle extras = new Bundle();
            extras.putBoolean("secure_uri", true);
            extras.putInt("position", 0);
            extras.putInt("video_zoom", 0);
            extras.putBoolean("sticky", false);

            extras.putStringArray("headers",headers);

            Intent playerIntent = new Intent(Intent.ACTION_VIEW);
            playerIntent.putExtras(extras);
            playerIntent.setDataAndType(videoUri, "video/*");
            // Restricted to this single package; when it is not installed, a toast says so.
            playerIntent.setPackage("com.mxtech.videoplayer.ad");
            try {
                startActivity(playerIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), "The external video player is not installed", Toast.LENGTH_LONG).show();
            }
            // Runs whether or not the intent started, so the mx route never keeps this screen
            // open.
            this.finish();
            finish();


        } else if ((linkSegments[1].equalsIgnoreCase("videoview"))) {

            bufferDialog = new ProgressDialog(this);
            bufferDialog.setTitle("Video Stream");
            bufferDialog.setMessage("Buffering...");
            bufferDialog.setIndeterminate(false);
            bufferDialog.setCancelable(true);
            bufferDialog.show();

            MediaController mediaController = new MediaController(this);

            videoView = findViewById(R.id.mVideoView);

            String[] segments = channelLink.split("<>");
            Uri videoUri = Uri.parse(segments[0]);

            // A repeated header name keeps only its last value, while the array route keeps both.
            HashMap<String, String> headers = new HashMap<>();
            for (int i = 2; i < segments.length; i++) {
                if(segments[i].contains("::")) {
                    String[] pair = segments[i].split("::");
                    headers.put(pair[0], pair[1]);
                }
            }

            // If setting the URI throws, a toast appears, but the listeners below are still
            // attached.
            try {
                MediaController controller = new MediaController(this);
                controller.setAnchorView(videoView);
                videoView.setMediaController(controller);
                videoView.setVideoURI(videoUri,headers);
                videoView.requestFocus();
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Oops An Error Occur While Playing Video...!!!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

            videoView.setOnPreparedListener(new VideoPreparedListener(this));

            videoView.setOnCompletionListener(new VideoCompletionListener(this));

            videoView.setOnErrorListener(new VideoErrorListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 playback pauses in onPause; from 24 it runs until onStop, which stops it on
        // every version.
        if(Build.VERSION.SDK_INT < 24){
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
