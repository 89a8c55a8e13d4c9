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
     * 8 * 1024 * 1024 = 8,388,608 bytes of disk cache.
     */
    const val CACHE_SIZE = 8L * 1024L * 1024L

    private fun getClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            cache(Cache(Application.getContext().cacheDir, CACHE_SIZE))
            // This is added before the logging interceptor, so logged requests already carry these
            // headers.
            addInterceptor(RequestInterceptor())
            // Full body logging exposes credentials and tokens, so it stays in debug builds only
            if (BuildConfig.DEBUG) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }.build()
    }

    val retrofitRepository: Api
        @JvmName("retrofitRepository") get() = getRetrofitRepository()

    fun getRetrofitRepository(): Api {
        // The base URL must end with "/" so that relative paths like "user" resolve under /api/.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getClient())
            .build()
            .create(Api::class.java)
    }

}
