/*
 * Adds the API key, a JSON Accept header and the CRM login and password to every outgoing OkHttp
 * request, reading each value from AppPrefs per request.
 */
package app.quarano.baziksschedule.api

import app.quarano.baziksschedule.AppPrefs
import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any same-named header already on the request.
        val request = chain.request().newBuilder()
            .header("X-API-Key", AppPrefs.apiKey)
            .header("Accept", "application/json")
            .header("X-CRM-Login", AppPrefs.crmLogin)
            .header("X-CRM-Password", AppPrefs.crmPassword)
            .build()
        return chain.proceed(request)
    }
}
