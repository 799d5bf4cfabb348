/*
 * Handles a tap on one channel row. While any VPN network is connected it refuses to continue;
 * otherwise it dispatches on the channel's string type code to decide how the stream link is
 * resolved and opened. Types 3, 4, 5, 6, 8 and 11 write the link into MixActivity's preference
 * editor under a type-specific key, build an Intent for a player screen through CustomTabsHelper,
 * and pass that Intent to AdManager. Types 2, 7 and 10 show the header progress bar and start an
 * asynchronous request whose callback object carries the rest of the flow, and type 9 starts a
 * MixActivityContext task. Every branch that finds a connection returns, so only the offline cases
 * reach the shared toast at the end.
 */
package com.telreria.thopptvcrickets02.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;

import app.gallery.ChannelLinkCallback;
import app.gallery.CustomTabsHelper;
import app.gallery.ExitDialogListener;
import app.gallery.MixActivityContext;
import app.gallery.NetworkUtils;
import app.gallery.StreamAuthResponseHandler;
import app.gallery.StreamResponseHandler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import links.LinkResponseTask;

import listeners.LinkErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the adapter and a fixed row index. The index is looked up in owner.mixActivity.channels at
 * click time, so it must still point at the same entry when the tap arrives.
 */
public class ChannelClickListener implements View.OnClickListener {

    public final MixActivity.MixAdapter owner;
    public final int position;

    public ChannelClickListener(MixActivity.MixAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Set to true if any network is a connected VPN; a true value skips all channel handling
        // and shows the exit dialog instead.
        boolean isVPNOn = false;
        @SuppressLint("WrongConstant") final ConnectivityManager cm = (ConnectivityManager) owner.mixActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // check for an active VPN
        final Network[] networks = cm.getAllNetworks();
        // Scans every network the system reports, not only the active one, so a VPN running
        // alongside Wi-Fi or mobile data is still caught. A single connected TYPE_VPN entry is
        // enough to set the flag.
        for (Network network : networks) {
            final NetworkInfo networkInfo = cm.getNetworkInfo(network);
            if (networkInfo.getType() == ConnectivityManager.TYPE_VPN && networkInfo.isConnected()) {
                isVPNOn = true;
            }
        }

        if (!isVPNOn) {

            Log.e("passData: cat::::", owner.mixActivity.channels.get(position).type + "");
            // An empty channel list shows the "can not be loaded" toast instead of dispatching on
            // a type.
            if (owner.mixActivity.channels.size() > 0) {
                Intent intent;
                // Type 2: the target URL is not in the channel itself. It comes from the JSON
                // saved as "mmshikidata" in LiveSpPref, whose "adkey" field is base64-decoded
                // twice and then fetched by NetworkUtils.requestString, with ChannelLinkCallback
                // receiving the response.
                if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("2")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        owner.mixActivity.headerProgress.setVisibility(View.VISIBLE);
                        ChannelLinkCallback channelLinkCallback = new ChannelLinkCallback(owner.mixActivity, position);
                        try {
                            SharedPreferences prefs = owner.mixActivity.getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE);
                            String savedData = prefs.getString("mmshikidata", null);
                            // Malformed saved JSON or a missing "adkey" field throws
                            // JSONException. The catch below reports that to the callback as
                            // "fail".
                            JSONObject liveData = new JSONObject(savedData);
                            String encodedUrl = liveData.getString("adkey");
                            Log.w("initt5thop: ", "" + encodedUrl);
                            // An empty adkey skips the request and reports "fail" directly, so
                            // ChannelLinkCallback is told the outcome on every path of this
                            // branch.
                            if (encodedUrl.length() > 0) {
                                String url = new String(android.util.Base64.decode(android.util.Base64.decode(encodedUrl, android.util.Base64.DEFAULT), android.util.Base64.DEFAULT));
                                NetworkUtils.requestString(owner.mixActivity, channelLinkCallback, url);
                            } else {
                                channelLinkCallback.onComplete("fail");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            channelLinkCallback.onComplete("fail");
                        }
                        // Returning here, as every connected branch does, keeps the "No Internet
                        // Connection" toast at the end for the offline case only.
                        return;
                    }
                }

                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("3")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        // Type 3 stores the link under "chanelstreamlink". Type 8 uses the same
                        // key, and mWebView reads it back from LiveSpPref.
                        owner.mixActivity.editor.putString("chanelstreamlink", owner.mixActivity.channels.get(position).link);

                        // The key is put on the editor before this call, which receives the editor
                        // along with the target class, so the player screen can find the link when
                        // it starts.
                        intent = CustomTabsHelper.commitAndCreateIntent(owner.mixActivity.editor, owner.mixActivity, Exo2.class);
                        // SplashActivity.adsEnabled is false until assigned. Either way AdManager
                        // receives the Intent, and this listener never calls startActivity itself.
                        if (SplashActivity.adsEnabled) {
                            AdManager.showAdDialog(owner.mixActivity, intent);
                        } else {
                            AdManager.showInterstitial(owner.mixActivity, intent, false);
                        }



                        return;
                    }
                }
                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("4")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        // Each player type has its own preference key: 4 uses "mlinkstream" with
                        // Exo4, 5 uses "mhdeaerstream" with Exo5, 6 uses "chstreamlink" with Exo6,
                        // and 11 uses "yuchanelstreamlink" with Exo11.
                        owner.mixActivity.editor.putString("mlinkstream", owner.mixActivity.channels.get(position).link);


                        intent = CustomTabsHelper.commitAndCreateIntent(owner.mixActivity.editor, owner.mixActivity, Exo4.class);

                        if (SplashActivity.adsEnabled) {
                            AdManager.showAdDialog(owner.mixActivity, intent);
                        } else {
                            AdManager.showInterstitial(owner.mixActivity, intent, false);
                        }

                        return;
                    }
                }
                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("5")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        owner.mixActivity.editor.putString("mhdeaerstream", owner.mixActivity.channels.get(position).link);


                        intent = CustomTabsHelper.commitAndCreateIntent(owner.mixActivity.editor, owner.mixActivity, Exo5.class);

                        if (SplashActivity.adsEnabled) {
                            AdManager.showAdDialog(owner.mixActivity, intent);
                        } else {
                            AdManager.showInterstitial(owner.mixActivity, intent, false);
                        }


                        return;
                    }
                }
                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("6")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        owner.mixActivity.editor.putString("chstreamlink", owner.mixActivity.channels.get(position).link);


                        intent = CustomTabsHelper.commitAndCreateIntent(owner.mixActivity.editor, owner.mixActivity, Exo6.class);


                        if (SplashActivity.adsEnabled) {
                            AdManager.showAdDialog(owner.mixActivity, intent);
                        } else {
                            AdManager.showInterstitial(owner.mixActivity, intent, false);
                        }

                        return;
                    }
                }
                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("7")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        owner.mixActivity.headerProgress.setVisibility(View.VISIBLE);
                        // Type 7 links hold two parts joined by "<>". The second part is the
                        // endpoint that receives a POST with the saved "mswftoken" value as form
                        // field "data". StreamAuthResponseHandler gets both the split parts and
                        // streamHandler to continue the flow. Example: "a<>b" splits to {"a", "b"}
                        // and posts to "b".
                        final StreamResponseHandler streamHandler = new StreamResponseHandler(owner.mixActivity);

                        String link = owner.mixActivity.channels.get(position).link;
                        SharedPreferences prefs = owner.mixActivity.getSharedPreferences("LiveSpPref", Context.MODE_PRIVATE);
                        String token = prefs.getString("mswftoken", null);
                        // A link without the "<>" separator never posts and reports "fail"
                        // straight to streamHandler.
                        if (link.contains("<>")) {
                            String[] linkParts = link.split("<>");
                            // running url call for stream key
                            AsyncHttpClient client = new AsyncHttpClient();
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("data", token);
                            client.post(linkParts[1], requestParams, new StreamAuthResponseHandler(streamHandler, linkParts));
                        } else {
                            streamHandler.onStreamLinkLoaded("fail");
                        }
                        return;
                    }
                }
                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("8")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        owner.mixActivity.editor.putString("chanelstreamlink", owner.mixActivity.channels.get(position).link);
                        intent = CustomTabsHelper.commitAndCreateIntent(owner.mixActivity.editor, owner.mixActivity, mWebView.class);

                        if (SplashActivity.adsEnabled) {
                            AdManager.showAdDialog(owner.mixActivity, intent);
                        } else {
                            AdManager.showInterstitial(owner.mixActivity, intent, false);
                        }
                        return;
                    }
                }
                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("9")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {

                        // isLoaded guards against starting a second task while one is already
                        // starting. This listener sets it back to false only when execute throws
                        // or when the device is offline.
                        if (!owner.mixActivity.isLoaded) {
                            owner.mixActivity.isLoaded = true;
                            try {
                                MixActivityContext mixActivityContext = new MixActivityContext(owner.mixActivity, owner.mixActivity);
                                mixActivityContext.autoPlay = true;
                                mixActivityContext.execute("https://www.youtube.com/watch?v=s74LocRHyyo");

                            } catch (Exception e) {
                                e.printStackTrace();
                                owner.mixActivity.isLoaded = false;
                            }

                        }
                        return;
                    } else {
                        owner.mixActivity.isLoaded = false;
                    }
                }
                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("10")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        owner.mixActivity.headerProgress.setVisibility(View.VISIBLE);
                        // Type 10 links are split on "::", and the second item is fetched through
                        // Volley. LinkResponseTask receives all items and handles the success
                        // response; it is also wrapped by LinkErrorListener for errors. Example:
                        // "x::y" gives {"x", "y"} and requests "y".
                        String link = owner.mixActivity.channels.get(position).link;
                        String[] items = link.split("::");
                        String url = items[1];
                        LinkResponseTask mixActivityLinkTask = new LinkResponseTask(owner.mixActivity, items);
                        StringRequest strRequest = new StringRequest(url, mixActivityLinkTask::onLinkResponse, new LinkErrorListener(mixActivityLinkTask));
                        // With caching off, every tap fetches a fresh response instead of
                        // replaying a stored one.
                        strRequest.setShouldCache(false);
                        RequestQueue queue = NetworkUtils.requestQueue(owner.mixActivity);
                        queue.add(strRequest);
                        return;
                    }
                }
                else if (owner.mixActivity.channels.get(position).type.equalsIgnoreCase("11")) {
                    if (NetworkUtils.isNetworkConnected(owner.mixActivity)) {
                        owner.mixActivity.editor.putString("yuchanelstreamlink", owner.mixActivity.channels.get(position).link);


                        intent = CustomTabsHelper.commitAndCreateIntent(owner.mixActivity.editor, owner.mixActivity, Exo11.class);

                        if (SplashActivity.adsEnabled) {
                            AdManager.showAdDialog(owner.mixActivity, intent);
                        } else {
                            AdManager.showInterstitial(owner.mixActivity, intent, false);
                        }


                        return;
                    }
                }
                else {
                    // unknown channel type: nothing to do
                    return;
                }

            } else {
                Toast.makeText(owner.mixActivity, "channel can not be loaded", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only when the matched type found no network.
            Toast.makeText(owner.mixActivity, "No Internet Connection", Toast.LENGTH_SHORT).show();

        } else {
            // The dialog's message and button are set on builder.P directly. It offers only an
            // "Exit" button, handled by ExitDialogListener, so there is no path from here to the
            // channel.
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.mixActivity);

            builder.setTitle("Alert!");
            builder.P.mMessage = "We have detected some data capture application on your device. Please uninstall it to proceed further. Thanks!";
            ExitDialogListener exitListener = new ExitDialogListener(owner.mixActivity);
            builder.P.mNegativeButtonText = "Exit";
            builder.P.mNegativeButtonListener = exitListener;
            builder.create().show();
        }
    }

}
