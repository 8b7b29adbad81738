/*
 * Turns the OriginalMovieService calls into suspend functions: each public method builds a Call,
 * and await enqueues it and suspends until a callback resumes the caller with the decoded body or
 * an exception.
 */
package app.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object OriginalMovieRepository {
    //创建服务实例
    private val service = OriginalServiceFactory.create<OriginalMovieService>()


    //处理异步网络请求
    private suspend fun <T> Call<T>.await(): T {
        // Retrofit invokes exactly one of the callback methods per enqueued call, so the
        // continuation is resumed only once.
        return suspendCoroutine { continuation -> enqueue(OriginalMovieCallback(continuation)) }
    }

    /**
     * 返回当前 suspend 函数的结果，必须放在 suspend 函数中
     */
    suspend fun findOriginalMovie(url:String,id:Long)= service.findOriginalMovie(url, id).await()
    suspend fun searchOriginalMovie(url:String,wd:String,pg:Int)= service.searchOriginalMovie(url, wd, pg).await()

    private class OriginalMovieCallback<T>(private val continuation: Continuation<T>) : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            continuation.resumeWithException(t)
        }
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // Retrofit also returns a null body for non-2xx responses, so HTTP errors reach the
            // caller as this RuntimeException.
            if (body != null) continuation.resume(body)
            else continuation.resumeWithException(
                RuntimeException(
                    "response body is null"
                )
            )

        }
    }
}
