/*
 * Builds an OkHttpClient whose TLS layer uses an SSLContext holding one PlatformTrustManager, with
 * 60-second connect, read, write and call timeouts. Each PlatformTrustManager calls
 * defaultTrustManager when it is created, so each client gets its own wrapper around a newly
 * initialised platform default.
 */
package com.rentenia.show.framework.util

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object UnsafeHttpClientFactory {
    /**
     * Initialising with a null KeyStore loads the system's default trusted certificates. If no
     * X509TrustManager comes back, first() throws, and createUnsafeClient wraps that in
     * RuntimeException.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun createUnsafeClient(): OkHttpClient {
        try {
            val trustManagers = arrayOf<TrustManager>(
                PlatformTrustManager()
            )
            // Every certificate check is handed to the platform default trust manager.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            // The cast holds because the array's only element is a PlatformTrustManager; OkHttp
            // receives the same instance the SSLContext uses.
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            // callTimeout limits the whole call, including redirects and retries, on top of the
            // per-step limits above.
            builder.callTimeout(60, TimeUnit.SECONDS)
            return builder.build()
        } catch (e: Exception) {
            // Setup failures come back as RuntimeException.
            throw RuntimeException(e)
        }
    }

    class PlatformTrustManager : X509TrustManager {
        private val delegate: X509TrustManager = defaultTrustManager()

        override fun checkClientTrusted(
            chain: Array<X509Certificate?>?,
            authType: String?
        ) {
            delegate.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(
            chain: Array<X509Certificate?>?,
            authType: String?
        ) {
            delegate.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate?> {
            // Spreading into arrayOf returns a new array, so callers who change it leave the
            // delegate's array untouched.
            return arrayOf(*delegate.acceptedIssuers)
        }
    }
}
