package app.network

import com.rentenia.show.app.logic.model.OriginalBaseResponse
import com.rentenia.show.app.logic.model.OriginalMovie
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 视频资源服务接口(原网络地址)
 */
interface OriginalMovieService {
    //根据ID值查询单个视频详情
    @GET
    fun findOriginalMovie(@Url url:String, @Query("ids") id:Long, @Query("ac")ac:String="detail"): Call<OriginalBaseResponse<List<OriginalMovie>>>

    //根据关键词、从指定页面搜索视频
    @GET
    fun searchOriginalMovie(@Url url:String,@Query("wd")wd:String,@Query("pg")pg:Int=1,@Query("ac")ac:String="detail"):
                                Call<OriginalBaseResponse<List<OriginalMovie>>>
}
