/*
 * Starts a JDK HttpServer on a free loopback port and points RetrofitProvider.adBaseUrl at it. It
 * then checks that the ads call reaches /app/getAds with the key sent as appKey.
 */
package com.privitra.colorpalette.datalayers.retrofit

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class RetrofitProviderTest {
    @Test
    fun adsCallReachesServerWithAppKey() {
        var query: String? = null
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app/getAds") { ex ->
            query = ex.requestURI.query
            // The length of 2 matches the two bytes of "{}".
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            // The base URL is set before createAdService, which builds the service from it.
            RetrofitProvider.adBaseUrl = "http://127.0.0.1:${server.address.port}/"
            val api = RetrofitProvider.createAdService(ApiInterface::class.java)!!
            assertNotNull(api.getServerAdsUsingAppKey("key-1").execute().body())
            assertEquals("appKey=key-1", query)
        } finally {
            server.stop(0)
        }
    }
}
