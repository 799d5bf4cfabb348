/*
 * Fragment that inflates a list layout with its loader hidden and starts an asynchronous ApiCall
 * request for its url, against the splash screen's base url. The url goes into both a field and
 * the arguments bundle, and onCreateView reads the bundle, so the value survives the system
 * recreating the fragment. A CategoryCallback built with this fragment receives the response.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.Catdatamodel;
import com.telreria.thopptvcrickets02.utility.ApiCall;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CategoryFragment extends Fragment {
    /**
     * Static, so every instance shares this one list and it outlives any single fragment.
     */
    public static ArrayList<Catdatamodel> categories = new ArrayList();
    public RecyclerView recyclerView;
    public View rootView;
    public RelativeLayout loader;
    public String url;
    /**
     * Used when the system recreates the fragment; the url comes back in its arguments.
     */
    public CategoryFragment() {
    }

    public CategoryFragment(String url){
        this.url=url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        recyclerView = rootView.findViewById(R.id.rvBottom);
        loader = rootView.findViewById(R.id.loader);
        loader.setVisibility(View.GONE);
        // Arguments take priority; without them the field keeps its constructor value, which is
        // null after the empty constructor.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // Any exception while building the client or enqueueing is printed, and the view is still
        // returned with no request in flight.
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl(SplashActivity.apiBaseUrl).
                    addConverterFactory(GsonConverterFactory.create()).build();
            ApiCall request = retrofit.create(ApiCall.class);
            request.geturl2(url).enqueue(new CategoryCallback(this));
        }catch (Exception e){
            e.printStackTrace();
        }
        return rootView;
    }
}
