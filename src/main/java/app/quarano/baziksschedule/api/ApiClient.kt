/*
 * Hands out one Retrofit ApiService built on a shared OkHttp client, which adds ApiKeyInterceptor
 * to every request. The service is rebuilt only when the server URL changes.
 */
package app.quarano.baziksschedule.api

import app.quarano.baziksschedule.AppPrefs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private val httpClient by lazy {
        OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor()).build()
    }

    /**
     * Empty at start, so the first read of service always builds cachedService before returning
     * it.
     */
    private var baseUrl = ""
    private lateinit var cachedService: ApiService

    /**
     * Based at the current AppPrefs.serverUrl and built again whenever it changes, so a settings
     * change takes effect for the next request. The base ends with "/" because ApiService's paths
     * have no leading slash.
     */
    val service: ApiService
        /**
         * Synchronized so that two threads cannot rebuild at once or see baseUrl and cachedService
         * out of step.
         */
        @Synchronized get() {
            val url = AppPrefs.serverUrl + "/"
            if (url != baseUrl) {
                cachedService = Retrofit.Builder()
                    .baseUrl(url)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService::class.java)
                baseUrl = url
            }
            return cachedService
        }
}
