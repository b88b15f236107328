/*
 * Runs ChainInterceptor in a hand-built OkHttp chain, ahead of CallServerInterceptor, against a
 * local JDK HttpServer, and checks that the server's body comes back intact.
 */
package network.interceptor

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import okhttp3.internal.http.CallServerInterceptor
import okhttp3.internal.http.RealInterceptorChain
import org.junit.Assert.assertEquals
import org.junit.Test

/** ChainInterceptor opens the exchange, so it sits where OkHttp's own connect step does: just before the server call. */
class ChainInterceptorTest {
    @Test
    fun letsCallThroughToServer() {
        // Port 0 lets the system choose a free port, which the request URL reads back.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            ex.sendResponseHeaders(200, 2)
            ex.responseBody.use { it.write("ok".toByteArray()) }
        }
        server.start()
        try {
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/").build()
            val call = RealCall(OkHttpClient(), request, false)
            // Prepares the call's exchange state so that a step in the chain can open the
            // connection.
            call.enterNetworkInterceptorExchange(request, true)
            // The chain starts at index 0 with no exchange and 5000 ms connect, read and write
            // timeouts.
            val chain = RealInterceptorChain(call, listOf(ChainInterceptor, CallServerInterceptor(false)), 0, null, request, 5000, 5000, 5000)
            chain.proceed(request).use { assertEquals("ok", it.body!!.string()) }
        } finally {
            server.stop(0)
        }
    }
}
