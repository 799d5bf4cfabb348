/*
 * Base fragment with helpers for a progress dialog, short toasts, swipe-refresh spinners, a
 * connectivity check and Retrofit clients for ApiCall. onCreate stores the fragment's context in
 * the context field, and showProgress passes that field to the dialog. The refresh helpers check
 * the current state first, so a repeated show or hide does nothing.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telreria.thopptvcrickets02.utility.ApiCall;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class BaseFragment extends Fragment {

    /**
     * Holds the dialog from the latest showProgress call and stays null until the first one.
     */
    public ProgressDialog progressDialog;

    /**
     * Each call builds a new indeterminate dialog that a touch outside cannot cancel, and shows it
     * at once.
     */
    public void showProgress(String message)
    {

        // Context is only assigned in onCreate, so calling this before then passes null.
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Skips a null dialog, such as before any showProgress, and one that is already closed.
     */
    public void dismissProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {

            progressDialog.dismiss();
        }
    }

    /**
     * The toast uses the context passed in, not the context field; the activity check only decides
     * whether it is shown.
     */
    public void showToast(Context context, String message) {

        // Nothing is shown when getActivity() returns null.
        if(getActivity() != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public Context context;

    public boolean isNetworkConnected() {

        if(getActivity() != null) {

            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            // A missing network or one not yet connected counts as offline, as does a null getActivity().
            return activeNetwork != null && activeNetwork.isConnected();
        } else {

            return false;
        }

    }

    /**
     * Each call builds a fresh OkHttpClient and Retrofit instance for the given base url. Connect
     * and read timeouts are 180 seconds each, and BODY logging writes full request and response
     * bodies to the log.
     */
    public ApiCall buildApi(String url) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(180L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(180L, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(logging);

        // Lets OkHttp retry a request after a connection failure instead of failing it straight
        // away.
        httpClientBuilder.retryOnConnectionFailure(true);

        OkHttpClient okhttpClient =  httpClientBuilder.build();
        return builder.client(okhttpClient).build().create(ApiCall.class);
    }

    public void showRefresh(SwipeRefreshLayout swipeRefreshLayout) {

        // isRefreshing() is checked first, so nothing is set when it already matches.
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(true);
        }

    }

    public void hideRefresh(SwipeRefreshLayout swipeRefreshLayout) {

        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the field is set before any view exists.
        context = getContext();
    }
}
