/*
 * Declares a Retrofit GET call to /app/getAds that sends the app key as a query parameter and
 * parses the reply as an AdDataResponse.
 */
package com.privitra.colorpalette.datalayers.retrofit;

import com.common.module.model.AdDataResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);

}
