package com.rentenia.show.app.logic.model

import androidx.room.ColumnInfo

import com.chad.library.adapter.base.entity.MultiItemEntity

import com.rentenia.show.VideoApplication

import java.io.Serializable
import java.util.Date

/**
 * 影片
 */
class Movie(override val itemType: Int = 1) : Serializable, MultiItemEntity {
    /**
     * Values for itemType, which the constructor takes and which overrides a member of MultiItemEntity. The
     * default of 1 is written as a literal, so changing type_movie will not change what a plain
     * Movie() reports.
     */
    companion object {
        /**
         * Default itemType for an ordinary film entry. It equals the constructor default, so any
         * Movie built without an argument counts as this type.
         */
        const val type_movie = 1
        /**
         * itemType for an advertisement entry; it must be passed to the constructor explicitly.
         */
        const val type_ad = 2
    }

    /**
     * When Room reads or writes this class, vodId maps to the column "vod_id". The other
     * properties carry no ColumnInfo, so Room names their columns after the property names.
     * Renaming one of those properties therefore renames its column, while renaming vodId does
     * not.
     */
    @ColumnInfo(name = "vod_id")
    var vodId: Long? = null

    //影片名称
    var vodName: String? = null

    //影片子名称
    var vodSub: String? = null

    //影片索引名称
    var vodEn: String? = null

    //状态
    var vodStatus: Long? = null

    //分类ID
    var typeId: Long? = null

    //上级分类ID
    var typeIdP: Long? = null

    // 影片类型
    var typeName: String? = null

    //期数
    var vodSerial: String? = null

    // 标签
    var vodTag: String? = null

    // 分类
    var vodClass: String? = null

    //封面图
    var vodPic: String? = null

    //缩略图
    var vodPicThumb: String? = null

    //幻灯片
    var vodPicSlide: String? = null

    //影片截图
    var vodPicScreenshot: String? = null

    //豆瓣id
    var vodDoubanId: Long? = null

    // 豆瓣评分
    var vodDoubanScore: String? = null

    //影片地址
    var vodReurl: String? = null

    //跳转地址
    var vodJumpurl: String? = null

    //关联影片
    var vodRelVod: String? = null

    //关联文章
    var vodRelArt: String? = null

    //查看权限
    var vodPwd: String? = null

    //查看权限-链接
    var vodPwdUrl: String? = null

    //播放权限
    var vodPwdPlay: String? = null

    //播放权限-链接
    var vodPwdPlayUrl: String? = null

    //下载权限
    var vodPwdDown: String? = null

    //下载权限-链接
    var vodPwdDownUrl: String? = null

    //推荐等级
    var vodLevel: Long? = null

    //是否锁定
    var vodLock: Long? = null

    //系列
    var groupId: Long? = null

    //首字母
    var vodLetter: String? = null

    // 最新一集名称
    var vodRemarks: String? = null

    //总集数
    var vodTotal: Long? = null

    //连载状态
    var vodState: String? = null

    //上映时间
    var vodTime: String? = null

    // 更新星期
    var vodWeekday: String? = null

    // 导演
    var vodDirector: String? = null

    // 评分
    var vodScore: String? = null

    //号外
    var vodBehind: String? = null

    //封面色
    var vodColor: String? = null

    //是否完结
    var vodIsend: Int? = null

    //节目版权
    var vodCopyright: Int? = null

    //模板
    var vodTpl: String? = null

    //播放模板
    var vodTplPlay: String? = null

    //下载模板
    var vodTplDown: String? = null

    //数据来源
    var channelId: Long? = null

    //数据来源(编码)
    var channelCode: String? = VideoApplication.currentSite.siteCode

    //热门
    var vodHits: Long? = null

    //今日热门
    var vodHitsDay: Long? = null

    //本周热门
    var vodHitsWeek: Long? = null

    //本月热门
    var vodHitsMonth: Long? = null

    //影片播放地址
    var vodPlayUrl: String? = null

    //影片播放源
    var vodPlayFrom: String? = null

    //影片简介
    var vodBlurb: String? = null

    //影片内容

    var vodContent: String? = null

    //剧情
    var vodPlot: Long? = null

    //剧情详情
    var vodPlotDetail: String? = null

    //剧情名称
    var vodPlotName: String? = null

    //播放备注
    var vodPlayNote: String? = null

    //播放服务器
    var vodPlayServer: String? = null

    //下载链接
    var vodDownUrl: String? = null

    //下载来源
    var vodDownFrom: String? = null

    //下载服务器
    var vodDownServer: String? = null

    //下载备注
    var vodDownNote: String? = null

    //影片主演
    var vodActor: String? = null

    //编剧
    var vodWriter: String? = null

    //影片作者
    var vodAuthor: String? = null

    //影片播放时长
    var vodDuration: String? = null

    //语言
    var vodLang: String? = null

    //地区
    var vodArea: String? = null

    //年份
    var vodYear: String? = null

    //版本
    var vodVersion: String? = null

    //总评分
    var vodScoreAll: Long? = null

    //评分次数
    var vodScoreNum: Long? = null

    //添加时间
    var vodTimeAdd: Date? = null

    //采集时间
    var vodTimeMake: Long? = null

    //发布日期
    var vodPubdate: String? = null

    //点击时间
    var vodTimeHits: Long? = null

    //试看
    var vodTrysee: Long? = null

    //顶（顶的数量）
    var vodUp: Long? = null

    //被踩
    var vodDown: Long? = null

    //访问权限积分
    var vodPoints: Long? = null

    //播放权限积分
    var vodPointsPlay: Long? = null

    //下载权限积分
    var vodPointsDown: Long? = null

    //电视频道
    var vodTv: String? = null

}
