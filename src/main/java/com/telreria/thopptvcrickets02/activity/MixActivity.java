/*
 * Lists channels decoded from a JSON string stored under "mmshikidata" in "LiveSpPref". The result
 * of k7.b_2.f(this) selects which keys are read: "size" with "link1", "link2" and so on, or
 * "tempsize" with "tlink1", "tlink2" and so on. Each non-empty entry is split on ":::" into three
 * parts for a Channel. MixAdapter shows each channel's name and attaches a ChannelClickListener;
 * with no channels the activity shows a toast and finishes.
 */
package com.telreria.thopptvcrickets02.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import app.gallery.MixShareClickListener;

import com.telreria.thopptvcrickets02.R;

import androidx.appcompat.app.AppCompatActivity;

import model.Channel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MixActivity extends AppCompatActivity {

    public ArrayList<Channel> channels;
    public LinearLayout headerProgress;
    public static final int flag = 0;
    public boolean isLoaded = false;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public JSONObject links;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mix);


        CardView qurekaNative =  findViewById(R.id.QurekaAds_native);
        // adsEnabled false hides the promo card and loads a native ad; true shows the promo card.
        if(!SplashActivity.adsEnabled) {
            qurekaNative.setVisibility(View.GONE);
            AdManager.loadNativeAd(this, findViewById(R.id.ry_native));
        } else {
            qurekaNative.setVisibility(View.VISIBLE);
        }
        qurekaNative.setOnClickListener(new MixShareClickListener(this));
        prefs = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        editor = prefs.edit();

        ProgressBar simpleProgressBar =  findViewById(R.id.simpleProgressBar);
        RecyclerView recyclerView =  findViewById(R.id.gridView1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        headerProgress=findViewById(R.id.linlaHeaderProgress);
        headerProgress.setVisibility(View.GONE);


        // Null when the key was never stored.
        String savedJson = prefs.getString("mmshikidata", null);
        channels = new ArrayList<>();

        try {

            links = new JSONObject(savedJson);
            if (k7.b_2.f(this)) {
                // The size text is read as a count: "3" reads link1, link2 and link3 and skips any
                // that are empty strings, and an empty size string adds nothing. A missing key
                // throws JSONException, which is caught below, and the channels added so far are
                // kept.
                String sizeText = links.getString("size");
                if (sizeText.length() > 0) {
                    int size = Integer.parseInt(sizeText);

                    for (int i = 0; i < size; i++) {
                        String link = links.getString("link" + (i + 1));
                        if (link.length() > 0) {

                            // The parts go to the Channel constructor in order, so "a:::b:::c"
                            // gives "a", "b" and "c". An entry with fewer than two separators
                            // makes the array too short and throws ArrayIndexOutOfBoundsException,
                            // which the JSONException catch does not handle.
                            String[] linkParts = link.split(":::");
                            channels.add(new Channel(linkParts[0], linkParts[1], linkParts[2]));
                        }
                    }
                }
            } else {
                // Same loop as above, over the "tempsize" count and the "tlink" keys.
                String sizeText = links.getString("tempsize");
                if (sizeText.length() > 0) {
                    int size = Integer.parseInt(sizeText);

                    for (int i = 0; i < size; i++) {
                        String link = links.getString("tlink" + (i + 1));
                        if (link.length() > 0) {

                            String[] linkParts = link.split(":::");

                            channels.add(new Channel(linkParts[0], linkParts[1], linkParts[2]));
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // An empty list, from a JSON error, a zero or empty size, or only empty links, ends the
        // screen; otherwise the adapter receives this same list.
        if(channels.size()>0) {
            MixAdapter adapter = new MixAdapter(MixActivity.this, channels);
            recyclerView.setAdapter(adapter);
        }else{
            Toast.makeText(MixActivity.this, "Problem with the server", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    public class MixAdapter extends RecyclerView.Adapter {

        public ArrayList<Channel> items;
        public Context context;
        public MixActivity mixActivity = MixActivity.this;

        public MixAdapter(Context context, ArrayList<Channel> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row_channelnew,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Each row shows only the Channel's name field.
            holder.title.setText(items.get(position).name);

            // The listener receives the adapter and the position at bind time; the list is not
            // changed after it is set, so the position stays valid.
            holder.itemView.setOnClickListener(new ChannelClickListener(this, position));
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            public TextView title;

            public ItemViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.textView1);
            }
        }
    }
}
