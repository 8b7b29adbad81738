/*
 * Exposes each video network query as LiveData holding a Result for observers. Every search method
 * runs its VideoRepository call on the IO dispatcher through fire, and wrapResponse converts the
 * BaseResponse. Non-200 statuses and thrown exceptions therefore both reach callers as
 * Result.failure.
 */
package com.rentenia.show.app.logic

import androidx.lifecycle.liveData
import app.network.VideoRepository
import com.rentenia.show.app.logic.model.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object Repository {
    // Runs the block and emits its result, turning thrown exceptions into a failure.
    fun <T> fire(
            context: CoroutineContext, block: suspend () ->
            Result<T>
    ) = liveData<Result<T>>(context) {
        // Only Exception is caught, so an Error thrown by the block still propagates instead of
        // becoming a failure.
        val result = try {
            block()
        } catch (e: Exception) {
            Result.failure(e)
        }
        // One Result is emitted per run of the block, whether success or failure.
        emit(result)
    }

    fun <T> wrapResponse(response: BaseResponse<T>): Result<T> {
        // Any status other than 200 fails; a status of 404 yields the message "response status is
        // 404".
        if (response.status == 200) {
            return Result.success(response.result)
        }
        return Result.failure(RuntimeException("response status is ${response.status}"))
    }

    fun searchBanners(classify: String) = fire(Dispatchers.IO) {
        wrapResponse(VideoRepository.getBanners(classify, "common"))
    }

    fun searchCategorys(classify: String,category:String, pg: Int) = fire(Dispatchers.IO) {
        wrapResponse(VideoRepository.getCategoryList(classify,category, pg))
    }

    fun searchMoviesByTopicId(topicId: String) = fire(Dispatchers.IO) {
        wrapResponse(VideoRepository.getResourceListByCategory(topicId))
    }

    fun searchRelatedResource(classify: Long, area: String, oldResId: Long) = fire(Dispatchers.IO) {
        wrapResponse(VideoRepository.findRelatedResource(classify, area, oldResId))
    }

    fun searchResourceByActor(keyword: String, pg: Int) = fire(Dispatchers.IO) {
        wrapResponse(VideoRepository.getResourcesByActor(keyword, pg))
    }

    fun searchResourceByKeyword(keyword: String, pg: Int) = fire(Dispatchers.IO) {
        wrapResponse(VideoRepository.getResourcesByKeyword(keyword, pg))
    }

    fun searchResourceForFilter(
        classifyId: Int?,
        parentId: Int?,
        area: String?,
        year: String?,
        pg: Int
    ) = fire(Dispatchers.IO) {
        // Null filter values are passed through unchanged, leaving their handling to
        // VideoRepository.
        wrapResponse(VideoRepository.getResourcesForFilter(classifyId, parentId, area, year, pg))
    }

}
