package com.naver.vapp.shared.api

import android.content.Context
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.core.AnnotationInterceptor
import com.naver.vapp.shared.api.core.BitmapConverterFactory
import tv.vlive.api.core.DebugInterceptor
import tv.vlive.api.core.Enabled
import tv.vlive.api.core.LoggingInterceptor
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.api.rx.RxCallAdapterFactory
import com.naver.vapp.shared.util.Injection
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class McoApi {

    companion object {

        @JvmStatic
        fun <T> createMcoService(context: Context, serviceClass: Class<T>): T {
            val mcoApi = McoApi()
            val connInfoManager = ConnInfoManager.getInstance()
            val mcoUrl = connInfoManager.getMcoUrl()
            return mcoApi.createService(context, serviceClass, mcoUrl)
        }
    }

    var retrofit: Retrofit? = null
    /**
     * The same map instance is handed to the interceptors and the call adapter, so they share
     * request annotations; replacing it after createService would disconnect them.
     */
    var annotationMap: Map<Request, Array<Annotation>> = HashMap()

    private fun createOkHttpClient(context: Context): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(AnnotationInterceptor(context, annotationMap))
            .addInterceptor(LoggingInterceptor(annotationMap))

        // Debug interceptor is added only in non-release builds, enabled only in debug ones.
        if (!V.Build.isRelease) {
            val enabled = if (V.Build.isDebug) Enabled.True else Enabled.False
            builder.addInterceptor(DebugInterceptor(enabled, annotationMap))
        }

        // Runs after the app interceptors are added and before the timeout is set, so the timeout
        // below overrides any set here.
        Injection.configureHttpClient(builder)
        // Timeout in milliseconds from remote config, 10000 (10 s) when unset.
        builder.readTimeout(
            GpopValue.optional_network_globalvapi_timeout.getInt(context, 10000).toLong(),
            TimeUnit.MILLISECONDS
        )

        return builder.build()
    }

    fun <T> createService(context: Context, cls: Class<T>, baseUrl: String): T {
        val okHttpClient = createOkHttpClient(context)
        // Converters are tried in order: scalars first, then bitmaps, with Moshi JSON last as the
        // catch-all.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxCallAdapterFactory(context, null, annotationMap))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(BitmapConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(MoshiUtil.DEFAULT))
            .client(okHttpClient)
            .build()
        // Keeps only the most recent Retrofit; a second createService call replaces it.
        this.retrofit = retrofit

        return retrofit.create(cls)
    }
}
