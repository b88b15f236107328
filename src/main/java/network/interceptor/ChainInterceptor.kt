/*
 * Reaches OkHttp's internal RealInterceptorChain through the suppressed visibility checks to open
 * an exchange on the call, then proceeds with a chain copy carrying it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

object ChainInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val exchange = chain.call.initExchange(chain)
        return chain.copy(exchange = exchange)
            .proceed(chain.request())
    }

}
