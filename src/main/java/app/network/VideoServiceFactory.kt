/*
 * Builds the Retrofit instance for VideoService against VideoApplication.baseUrl and creates
 * service proxies from it. The base URL and the debug flag are read only once, when the object
 * first initializes, so later changes to them are not picked up.
 */
package app.network

import com.google.gson.GsonBuilder
import com.rentenia.show.VideoApplication
import com.rentenia.show.framework.util.UnsafeHttpClientFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit构造器，用于生成具体的服务代理对象
 */
object VideoServiceFactory {
    private val client = buildClient()

    private val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    private val retrofit = Retrofit.Builder()
        .baseUrl(VideoApplication.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build()

    inline fun <reified T> create():T =create(T::class.java)
    /**
     * 创建具体的接口服务代理对象
     */
    fun <T> create(serviceClass: Class<T>): T= retrofit.create(serviceClass)

    /**
     * 构建客户端
     */
    private fun buildClient(): OkHttpClient {
        // The connect and read timeouts apply only to this default client, because in debug mode
        // the client from UnsafeHttpClientFactory is returned instead.
        var client = OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)//添加连接超时时长设置
            readTimeout(9, TimeUnit.SECONDS)//添加读取超时时长设置
        }.build()
        //调试模式下改用 UnsafeHttpClientFactory 创建的客户端
        if (VideoApplication.debugEnabled) client = UnsafeHttpClientFactory.createUnsafeClient()
        return client
    }
}
