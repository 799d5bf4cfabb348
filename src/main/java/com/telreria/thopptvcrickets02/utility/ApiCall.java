/*
 * Retrofit service for the app's server. Each path is relative to the base URL the Retrofit
 * instance is built with. POST methods are form-encoded, with every map entry sent as a field. GET
 * methods send no body. geturl2 is the only call with a query parameter.
 */
package com.telreria.thopptvcrickets02.utility;

import com.telreria.thopptvcrickets02.model.AllPlayersModel;
import com.telreria.thopptvcrickets02.model.Catdatamodel;
import com.telreria.thopptvcrickets02.model.LiveLineModel;
import com.telreria.thopptvcrickets02.model.Mainmodel;
import com.telreria.thopptvcrickets02.model.MatchOddsModel;
import com.telreria.thopptvcrickets02.model.MatchResultModel;
import com.telreria.thopptvcrickets02.model.MatchStatsModel;
import com.telreria.thopptvcrickets02.model.MultimatchModel;
import com.telreria.thopptvcrickets02.model.NewsModel;
import com.telreria.thopptvcrickets02.model.UpcomingMatchesModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's server calls. Each path is the method's name; calls that take a map post it as form
 * fields.
 */
public interface ApiCall {
    /**
     * The params map becomes form fields. Callers such as SwipeListFragment.matchRequest pass a
     * "MatchId" entry.
     */
    @FormUrlEncoded
    @POST("getLiveLineDetail")
    Call<ArrayList<LiveLineModel>> getLiveLineDetail(@FieldMap Map<String, String> params);

    /**
     * Returns a JSON array, so the body parses straight into a list.
     */
    @GET("getAllLiveMatchs")
    Call<ArrayList<MultimatchModel>> getAllLiveMatchs();

    @FormUrlEncoded
    @POST("getAllMatchesResult")
    Call<MatchResultModel> getAllMatchesResult(@FieldMap Map<String, String> params);

    @GET("getUpcomingMatches")
    Call<UpcomingMatchesModel> getUpcomingMatches();

    @FormUrlEncoded
    @POST("getMatchStats")
    Call<MatchStatsModel> getMatchStats(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAllPlayers")
    Call<AllPlayersModel> getAllPlayers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMatchOdds")
    Call<MatchOddsModel> getMatchOdds(@FieldMap Map<String, String> params);

    @GET("getNews")
    Call<NewsModel> getNews();

    @GET("get_category_list")
    Call<Mainmodel> get_category_list();

    /**
     * categoryId is appended as ?category_id=value. A null value omits the parameter.
     */
    @GET("geturl2")
    Call<Catdatamodel> geturl2(@Query("category_id") String categoryId);
}
