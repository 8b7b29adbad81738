package app.network

import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.AppConfig
import com.rentenia.show.app.logic.model.AppVersion
import com.rentenia.show.app.logic.model.BaseResponse
import com.rentenia.show.app.logic.model.Category
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.Ranking
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 视频资源服务接口
 */
interface VideoService {
    // app开始加载启动页数据
    @POST("getAppConfig")
    fun getAppConfig():Call<BaseResponse<List<AppConfig>>>

    //APP获取版本升级信息
    @POST("getAppVersion")
    fun getAppVersion(@Query("appName") appName: String): Call<BaseResponse<AppVersion>>

    //获取首页热播推荐
    @POST("getBannerList")
    fun getBanners(@Query("classify") classify: String, @Query("category") category: String,
        @Query("channelCode")channelCode: String= VideoApplication.currentSite.siteCode):Call<BaseResponse<List<Movie>>>

    //获取子类分类列表
    @POST("getCatagoryList")
    fun getCategoryList(@Query("classify") classify: String, @Query("category") category: String, @Query("pg") pg: Int,
        @Query("channelCode")channelCode: String= VideoApplication.currentSite.siteCode):Call<BaseResponse<List<Category>>>

    //根据专题分类查询
    @POST("getResourceList")
    fun getResourceListByCategory(@Query("topicId") topicId: String,
        @Query("channelCode")channelCode: String= VideoApplication.currentSite.siteCode):Call<BaseResponse<List<Movie>>>

    //获取所有热搜排行
    @POST("getRankingList")
    fun getRankingList(@Query("channelCode")channelCode: String= VideoApplication.currentSite.siteCode):Call<BaseResponse<List<Ranking>>>

    //获取相关推荐、猜你喜欢
    @POST("findRelatedResource")
    fun findRelatedResource(@Query("classify")classify:Long,@Query("area") area:String,
        @Query("oldResId") oldResId:Long,@Query("channelCode")channelCode: String=
            VideoApplication.currentSite.siteCode):Call<BaseResponse<List<Movie>>>

    //根据演员姓名搜索视频
    @POST("searchByActor")
    fun getResourcesByActor(@Query("wd") keyword: String, @Query("pg") pg: Int,
        @Query("channelCode")channelCode: String= VideoApplication.currentSite.siteCode):Call<BaseResponse<List<Movie>>>

    //根据关键词搜索视频
    @POST("searchByKeywords")
    fun getResourcesByKeyword(@Query("wd") keyword: String, @Query("pg") pg: Int,
        @Query("channelCode")channelCode: String= VideoApplication.currentSite.siteCode):Call<BaseResponse<List<Movie>>>

    //根据分类id,父类id,所属地区,年份筛选查询视频资源
    @POST("filterResource")
    fun getResourcesForFilter(@Query("classifyId") classifyId: Int?, @Query("parentId") parentId: Int?,
                              @Query("area") area: String? = "国产", @Query("year") year: String? = "2022",
                              @Query("pg") pg: Int,
                              @Query("channelCode")channelCode: String= VideoApplication.currentSite.siteCode): Call<BaseResponse<List<Movie>>>

}
