/*
 * Builds the Api implementation. Each getRetrofitRepository call creates a new OkHttpClient and
 * Retrofit with 30-second timeouts, RequestInterceptor's headers, debug-only body logging and a
 * single disk cache in the app cache directory, shared by all clients.
 */
package ru.priberex.app.data.net

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.priberex.app.Application
import ru.priberex.app.BuildConfig

object RetrofitRepository {

    const val TIMEOUT = 30L
    /**
     * 8 × 1024 × 1024 = 8,388,608 bytes of HTTP response cache.
     */
    const val CACHE_SIZE = 8L * 1024L * 1024L

    private var cache: Cache? = null

    /** OkHttp allows one Cache object a directory, so every client shares it. */
    @Synchronized
    private fun getCache(): Cache {
        val dir = Application.context.cacheDir
        // Reuses the held Cache while the cache directory is unchanged; otherwise a new one
        // replaces it.
        return cache?.takeIf { it.directory == dir } ?: Cache(dir, CACHE_SIZE).also { cache = it }
    }

    private fun getClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            cache(getCache())
            // This is added before the logger, so logged requests already carry these headers.
            addInterceptor(RequestInterceptor())
            // Full body logging exposes credentials and tokens, so it stays in debug builds only
            if (BuildConfig.DEBUG) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }.build()
    }

    fun getRetrofitRepository(): Api {
        return Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getClient())
            .build()
            .create(Api::class.java)
    }

}
