/*
 * Lazily builds and caches two Retrofit clients that share one cached OkHttpClient with 60-second
 * connect and read timeouts and the logging interceptor. One client uses a fixed base address and
 * the other uses adBaseUrl. createService and createAdService each turn an interface class into a
 * Gson-backed proxy from the matching client, building whatever is missing on first use.
 */
package com.privitra.colorpalette.datalayers.retrofit

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider {

    companion object {

        private var retrofit: Retrofit? = null
        private var adRetrofit: Retrofit? = null
        private var okHttpClient: OkHttpClient? = null

        /**
         * The logger lambda has an empty body, so the BODY-level lines it is handed are dropped.
         */
        private val loggingInterceptor = HttpLoggingInterceptor {}.setLevel(HttpLoggingInterceptor.Level.BODY)

        /** Base address of the ads-config server; read when the ad Retrofit is first built. */
        var adBaseUrl = "http://api.example/"

        private fun getAdRetrofit(): Retrofit? {
            // Once built, the instance is reused, so changes to adBaseUrl after the first
            // createAdService call never reach it.
            if (adRetrofit == null) {
                adRetrofit = getHttpClient()?.let {
                    Retrofit.Builder()
                        .baseUrl(adBaseUrl)
                        .client(it)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
            return adRetrofit
        }

        private fun getHttpClient(): OkHttpClient? {
            // Both Retrofit getters call this, so they share the same client and its timeouts and
            // interceptor.
            if (okHttpClient == null) {
                okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .build()
            }
            return okHttpClient
        }

        private fun getRetrofit(): Retrofit? {
            if (retrofit == null) {
                retrofit = getHttpClient()?.let {
                    Retrofit.Builder()
                        .baseUrl("http://api.example/")
                        .client(it)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
            return retrofit
        }

        fun <S> createAdService(serviceClass: Class<S>): S? {
            return getAdRetrofit()?.create(serviceClass)
        }

        fun <S> createService(serviceClass: Class<S>): S? {
            return getRetrofit()?.create(serviceClass)
        }
    }
}
