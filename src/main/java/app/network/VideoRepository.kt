/*
 * Exposes the VideoService endpoints as suspend functions. Each public method builds a Call from
 * its arguments and leaves channelCode and the other defaulted parameters to the service. await
 * enqueues the Call with a VideoCallback, which resumes the suspended coroutine with the response
 * body or throws. The service proxy is created once, when the object is first used.
 */
package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object VideoRepository {
    //创建服务实例
    private val service = VideoServiceFactory.create<VideoService>()

    //处理异步网络请求
    private suspend fun <T> Call<T>.await(): T {
        // Suspends until Retrofit delivers the single callback for this enqueued call.
        return suspendCoroutine { continuation -> enqueue(VideoCallback(continuation)) }
    }

    /**
     * 返回当前 suspend 函数的结果，必须放在 suspend 函数中
     */
    suspend fun getAppConfig()=service.getAppConfig().await()
    suspend fun getAppVersion(appName: String)=service.getAppVersion(appName).await()
    suspend fun getBanners(classify: String,category:String)=service.getBanners(classify,category).await()
    suspend fun getCategoryList(classify: String,category:String,pg:Int)=service.getCategoryList(classify,category,pg).await()
    suspend fun getResourceListByCategory(topicId: String)=service.getResourceListByCategory(topicId).await()

    suspend fun getRankingList()=service.getRankingList().await()
    suspend fun findRelatedResource(classify:Long,area:String,oldResId:Long)=
        service.findRelatedResource(classify,area,oldResId).await()
    suspend fun getResourcesByActor(keyword: String,pg: Int)=service.getResourcesByActor(keyword,pg).await()
    suspend fun getResourcesByKeyword(keyword: String,pg: Int)=service.getResourcesByKeyword(keyword,pg).await()

    suspend fun getResourcesForFilter(classifyId: Int?,parentId: Int?,area: String?,year: String?,pg: Int)=
        service.getResourcesForFilter(classifyId,parentId,area,year,pg).await()

    private class VideoCallback<T>(private val continuation: Continuation<T>) : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (body != null) continuation.resume(body)
            else continuation.resumeWithException(
                RuntimeException("response body is null")
            )

        }

    }
}
