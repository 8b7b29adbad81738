/*
 * Holds one Retrofit instance, built from an OkHttpClient and a Gson converter, and creates
 * service proxies from it. Fields initialize in declaration order on first access, so client and
 * gson exist before retrofit uses them.
 */
package app.network

import com.google.gson.GsonBuilder
import com.rentenia.show.VideoApplication
import com.rentenia.show.framework.util.UnsafeHttpClientFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit构造器，用于生成具体的服务代理对象
 */
object OriginalServiceFactory {
    private val client = buildClient()

    private val gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()

    private val retrofit = Retrofit.Builder()
        .baseUrl("https://test.example/")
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
        //调试模式下改用 UnsafeHttpClientFactory 创建的客户端
        if (VideoApplication.debugEnabled) return UnsafeHttpClientFactory.createUnsafeClient()
        return OkHttpClient.Builder().build()
    }
}
