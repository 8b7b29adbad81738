/*
 * Holds one video record decoded by Gson from JSON whose snake_case keys are bound to properties
 * through @SerializedName, and it can also pass through Java object serialization as a
 * java.io.Serializable. Every property is a nullable var, so a key missing from the JSON leaves
 * that property at its initializer value. Apart from the JSON fields, siteCode and siteName
 * describe the source site, and siteCode is read from VideoApplication.currentSite when the
 * instance is built.
 */
package com.rentenia.show.app.logic.model

import com.google.gson.annotations.SerializedName
import com.rentenia.show.VideoApplication
import java.io.Serializable

/**
 * No constructor is declared, so Kotlin supplies a public no-argument one. Gson uses such a
 * constructor when one exists, so the property initializers run before any JSON values are written
 * over them.
 */
class OriginalMovie : Serializable{


    var siteCode: String? = VideoApplication.currentSite.siteCode
    /**
     * Starts null and has no snake_case key mapped to it. Gson fills it only from a key spelled
     * siteName, so otherwise it has to be assigned in code.
     */
    var siteName: String? = null

    @SerializedName("group_id")
    var groupId: Long? = null

    @SerializedName("type_id")
    var typeId: Long? = null

    /**
     * Filled from the key type_id_1 and kept apart from typeId above. Both are Long, so the JSON
     * has to carry a number or a numeric string for Gson to parse them.
     */
    @SerializedName("type_id_1")
    var typeIdP: Long? = null

    @SerializedName("type_name")
    var typeName: String? = null

    @SerializedName("vod_actor")
    var vodActor: String? = null

    @SerializedName("vod_area")
    var vodArea: String? = null

    @SerializedName("vod_author")
    var vodAuthor: String? = null

    @SerializedName("vod_behind")
    var vodBehind: String? = null

    @SerializedName("vod_blurb")
    var vodBlurb: String? = null

    @SerializedName("vod_class")
    var vodClass: String? = null

    @SerializedName("vod_color")
    var vodColor: String? = null

    @SerializedName("vod_content")
    var vodContent: String? = null

    /**
     * Declared as Int, like vodIsend, while most counters here are Long. A non-numeric value or
     * one outside Int range for this key makes Gson fail on the whole record, not just this field.
     */
    @SerializedName("vod_copyright")
    var vodCopyright: Int? = null

    @SerializedName("vod_director")
    var vodDirector: String? = null

    @SerializedName("vod_douban_id")
    var vodDoubanId: Long? = null

    /**
     * Kept as a String, like vodScore, so any comparison or arithmetic has to parse it first and
     * handle null or blank text.
     */
    @SerializedName("vod_douban_score")
    var vodDoubanScore: String? = null

    @SerializedName("vod_down")
    var vodDown: Long? = null

    @SerializedName("vod_down_from")
    var vodDownFrom: String? = null

    @SerializedName("vod_down_note")
    var vodDownNote: String? = null

    @SerializedName("vod_down_server")
    var vodDownServer: String? = null

    @SerializedName("vod_down_url")
    var vodDownUrl: String? = null

    @SerializedName("vod_duration")
    var vodDuration: String? = null

    @SerializedName("vod_en")
    var vodEn: String? = null

    @SerializedName("vod_hits")
    var vodHits: Long? = null

    @SerializedName("vod_hits_day")
    var vodHitsDay: Long? = null

    @SerializedName("vod_hits_month")
    var vodHitsMonth: Long? = null

    @SerializedName("vod_hits_week")
    var vodHitsWeek: Long? = null

    @SerializedName("vod_id")
    var vodId: Long? = null

    @SerializedName("vod_isend")
    var vodIsend: Int? = null

    @SerializedName("vod_jumpurl")
    var vodJumpurl: String? = null

    @SerializedName("vod_lang")
    var vodLang: String? = null

    @SerializedName("vod_letter")
    var vodLetter: String? = null

    @SerializedName("vod_level")
    var vodLevel: Long? = null

    @SerializedName("vod_lock")
    var vodLock: Long? = null

    @SerializedName("vod_name")
    var vodName: String? = null

    @SerializedName("vod_pic")
    var vodPic: String? = null

    @SerializedName("vod_pic_screenshot")
    var vodPicScreenshot: String? = null

    @SerializedName("vod_pic_slide")
    var vodPicSlide: String? = null

    @SerializedName("vod_pic_thumb")
    var vodPicThumb: String? = null

    /**
     * Gson reads the key "vod_play_from" as written here, not the property name. Changing the key
     * changes which JSON field fills this.
     */
    @SerializedName("vod_play_from")
    var vodPlayFrom: String? = null

    @SerializedName("vod_play_note")
    var vodPlayNote: String? = null

    @SerializedName("vod_play_server")
    var vodPlayServer: String? = null

    /**
     * Stored as the raw string sent under vod_play_url. Nothing in this class splits or checks it.
     */
    @SerializedName("vod_play_url")
    var vodPlayUrl: String? = null

    @SerializedName("vod_plot")
    var vodPlot: Long? = null

    @SerializedName("vod_plot_detail")
    var vodPlotDetail: String? = null

    @SerializedName("vod_plot_name")
    var vodPlotName: String? = null

    @SerializedName("vod_points")
    var vodPoints: Long? = null

    @SerializedName("vod_points_down")
    var vodPointsDown: Long? = null

    @SerializedName("vod_points_play")
    var vodPointsPlay: Long? = null

    @SerializedName("vod_pubdate")
    var vodPubdate: String? = null

    @SerializedName("vod_pwd")
    var vodPwd: String? = null

    @SerializedName("vod_pwd_down")
    var vodPwdDown: String? = null

    @SerializedName("vod_pwd_down_url")
    var vodPwdDownUrl: String? = null

    @SerializedName("vod_pwd_play")
    var vodPwdPlay: String? = null

    @SerializedName("vod_pwd_play_url")
    var vodPwdPlayUrl: String? = null

    @SerializedName("vod_pwd_url")
    var vodPwdUrl: String? = null

    @SerializedName("vod_rel_art")
    var vodRelArt: String? = null

    @SerializedName("vod_rel_vod")
    var vodRelVod: String? = null

    @SerializedName("vod_remarks")
    var vodRemarks: String? = null

    /**
     * The property name does not match the key vod_relurl letter for letter. Gson binds by the
     * annotation, so renaming the property keeps parsing intact, but editing the key string
     * changes which JSON field fills it.
     */
    @SerializedName("vod_relurl")
    var vodReurl: String? = null

    @SerializedName("vod_score")
    var vodScore: String? = null

    @SerializedName("vod_score_all")
    var vodScoreAll: Long? = null

    @SerializedName("vod_score_num")
    var vodScoreNum: Long? = null

    @SerializedName("vod_serial")
    var vodSerial: String? = null

    @SerializedName("vod_state")
    var vodState: String? = null

    @SerializedName("vod_status")
    var vodStatus: Long? = null

    @SerializedName("vod_sub")
    var vodSub: String? = null

    @SerializedName("vod_tag")
    var vodTag: String? = null

    /**
     * vodTime is a String, while vodTimeAdd, vodTimeHits and vodTimeMake below are Long. Code that
     * compares these timestamps has to convert between the two forms.
     */
    @SerializedName("vod_time")
    var vodTime: String? = null

    @SerializedName("vod_time_add")
    var vodTimeAdd: Long? = null

    @SerializedName("vod_time_hits")
    var vodTimeHits: Long? = null

    @SerializedName("vod_time_make")
    var vodTimeMake: Long? = null

    @SerializedName("vod_total")
    var vodTotal: Long? = null

    @SerializedName("vod_tpl")
    var vodTpl: String? = null

    @SerializedName("vod_tpl_down")
    var vodTplDown: String? = null

    @SerializedName("vod_tpl_play")
    var vodTplPlay: String? = null

    @SerializedName("vod_trysee")
    var vodTrysee: Long? = null

    @SerializedName("vod_tv")
    var vodTv: String? = null

    @SerializedName("vod_up")
    var vodUp: Long? = null

    @SerializedName("vod_version")
    var vodVersion: String? = null

    @SerializedName("vod_weekday")
    var vodWeekday: String? = null

    @SerializedName("vod_writer")
    var vodWriter: String? = null

    @SerializedName("vod_year")
    var vodYear: String? = null
}
