package com.rentenia.show.framework.util

import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.OriginalMovie

/**
 * Copies every field between OriginalMovie and Movie one by one. siteCode and channelCode hold the
 * same value under different names. toMovie drops siteName, so toOriginalMovie rebuilds it.
 */
object MovieConverter {

    /**
     * Keeps the input order, one Movie per entry. An empty input gives an empty list.
     */
    fun toMovieList(originList: List<OriginalMovie>): List<Movie>{
        val retList = mutableListOf<Movie>()
        for (originMovie in originList){
            retList.add(toMovie(originMovie))
        }
        // toList returns a copy, so callers cannot change the list that was built here.
        return retList.toList()
    }

    /**
     * Builds a new Movie on every call and leaves originalMovie unchanged.
     */
    fun toMovie(originalMovie: OriginalMovie): Movie {
        val movie = Movie()
        movie.vodId = originalMovie.vodId
        // The field is renamed here, and toOriginalMovie reverses the rename.
        movie.channelCode = originalMovie.siteCode
        movie.groupId = originalMovie.groupId
        movie.typeId = originalMovie.typeId
        movie.typeIdP = originalMovie.typeIdP
        movie.typeName = originalMovie.typeName
        movie.vodActor = originalMovie.vodActor
        movie.vodArea = originalMovie.vodArea
        movie.vodAuthor = originalMovie.vodAuthor
        movie.vodBehind = originalMovie.vodBehind
        movie.vodBlurb = originalMovie.vodBlurb
        movie.vodClass = originalMovie.vodClass
        movie.vodColor = originalMovie.vodColor
        movie.vodContent = originalMovie.vodContent
        movie.vodCopyright = originalMovie.vodCopyright
        movie.vodDirector = originalMovie.vodDirector
        movie.vodDoubanId = originalMovie.vodDoubanId
        movie.vodDoubanScore = originalMovie.vodDoubanScore
        movie.vodDown = originalMovie.vodDown
        movie.vodDownFrom = originalMovie.vodDownFrom
        movie.vodDownNote = originalMovie.vodDownNote
        movie.vodDownServer = originalMovie.vodDownServer
        movie.vodDownUrl = originalMovie.vodDownUrl
        movie.vodDuration = originalMovie.vodDuration
        movie.vodEn = originalMovie.vodEn
        movie.vodHits = originalMovie.vodHits
        movie.vodHitsDay = originalMovie.vodHitsDay
        movie.vodHitsMonth = originalMovie.vodHitsMonth
        movie.vodHitsWeek = originalMovie.vodHitsWeek
        movie.vodIsend = originalMovie.vodIsend
        movie.vodJumpurl = originalMovie.vodJumpurl
        movie.vodLang = originalMovie.vodLang
        movie.vodLetter = originalMovie.vodLetter
        movie.vodLevel = originalMovie.vodLevel
        movie.vodLock = originalMovie.vodLock
        movie.vodName = originalMovie.vodName
        movie.vodPic = originalMovie.vodPic
        movie.vodPicScreenshot = originalMovie.vodPicScreenshot
        movie.vodPicSlide = originalMovie.vodPicSlide
        movie.vodPicThumb = originalMovie.vodPicThumb
        movie.vodPlayFrom = originalMovie.vodPlayFrom
        movie.vodPlayNote = originalMovie.vodPlayNote
        movie.vodPlayServer = originalMovie.vodPlayServer
        movie.vodPlayUrl = originalMovie.vodPlayUrl
        movie.vodPlot = originalMovie.vodPlot
        movie.vodPlotDetail = originalMovie.vodPlotDetail
        movie.vodPlotName = originalMovie.vodPlotName
        movie.vodPoints = originalMovie.vodPoints
        movie.vodPointsDown = originalMovie.vodPointsDown
        movie.vodPointsPlay = originalMovie.vodPointsPlay
        movie.vodPubdate = originalMovie.vodPubdate
        movie.vodPwd = originalMovie.vodPwd
        movie.vodPwdDown = originalMovie.vodPwdDown
        movie.vodPwdDownUrl = originalMovie.vodPwdDownUrl
        movie.vodPwdPlay = originalMovie.vodPwdPlay
        movie.vodPwdPlayUrl = originalMovie.vodPwdPlayUrl
        movie.vodPwdUrl = originalMovie.vodPwdUrl
        movie.vodRelArt = originalMovie.vodRelArt
        movie.vodRelVod = originalMovie.vodRelVod
        movie.vodRemarks = originalMovie.vodRemarks
        movie.vodReurl = originalMovie.vodReurl
        movie.vodScore = originalMovie.vodScore
        movie.vodScoreAll = originalMovie.vodScoreAll
        movie.vodScoreNum = originalMovie.vodScoreNum
        movie.vodSerial = originalMovie.vodSerial
        movie.vodState = originalMovie.vodState
        movie.vodStatus = originalMovie.vodStatus
        movie.vodSub = originalMovie.vodSub
        movie.vodTag = originalMovie.vodTag
        movie.vodTime = originalMovie.vodTime
        movie.vodTimeHits = originalMovie.vodTimeHits
        movie.vodTimeMake = originalMovie.vodTimeMake
        movie.vodTotal = originalMovie.vodTotal
        movie.vodTpl = originalMovie.vodTpl
        movie.vodTplDown = originalMovie.vodTplDown
        movie.vodTplPlay = originalMovie.vodTplPlay
        movie.vodTrysee = originalMovie.vodTrysee
        movie.vodTv = originalMovie.vodTv
        movie.vodUp = originalMovie.vodUp
        movie.vodVersion = originalMovie.vodVersion
        movie.vodWeekday = originalMovie.vodWeekday
        movie.vodWriter = originalMovie.vodWriter
        movie.vodYear = originalMovie.vodYear
        // A field added to both models needs a line here and in toOriginalMovie. Otherwise it is
        // lost on the round trip with no error.
        return movie
    }

    /**
     * Mirrors toMovieList: same order, one OriginalMovie per entry, and an empty input gives an
     * empty list.
     */
    fun toOriginalMovieList(originList: List<Movie>): List<OriginalMovie>{
        val retList = mutableListOf<OriginalMovie>()
        for (originMovie in originList){
            retList.add(toOriginalMovie(originMovie))
        }
        // Returns a copy, as toMovieList does.
        return retList.toList()
    }

    /**
     * The parameter is a Movie despite its name. All fields except siteName are copied straight
     * back.
     */
    fun toOriginalMovie(originalMovie: Movie): OriginalMovie {
        val movie = OriginalMovie()
        movie.vodId = originalMovie.vodId
        movie.siteCode = originalMovie.channelCode
        // Movie holds no site name, so the name is looked up in VideoApplication.sites by
        // channelCode.
        movie.siteName = VideoApplication.sites[originalMovie.channelCode]?.siteName
        movie.groupId = originalMovie.groupId
        movie.typeId = originalMovie.typeId
        movie.typeIdP = originalMovie.typeIdP
        movie.typeName = originalMovie.typeName
        movie.vodActor = originalMovie.vodActor
        movie.vodArea = originalMovie.vodArea
        movie.vodAuthor = originalMovie.vodAuthor
        movie.vodBehind = originalMovie.vodBehind
        movie.vodBlurb = originalMovie.vodBlurb
        movie.vodClass = originalMovie.vodClass
        movie.vodColor = originalMovie.vodColor
        movie.vodContent = originalMovie.vodContent
        movie.vodCopyright = originalMovie.vodCopyright
        movie.vodDirector = originalMovie.vodDirector
        movie.vodDoubanId = originalMovie.vodDoubanId
        movie.vodDoubanScore = originalMovie.vodDoubanScore
        movie.vodDown = originalMovie.vodDown
        movie.vodDownFrom = originalMovie.vodDownFrom
        movie.vodDownNote = originalMovie.vodDownNote
        movie.vodDownServer = originalMovie.vodDownServer
        movie.vodDownUrl = originalMovie.vodDownUrl
        movie.vodDuration = originalMovie.vodDuration
        movie.vodEn = originalMovie.vodEn
        movie.vodHits = originalMovie.vodHits
        movie.vodHitsDay = originalMovie.vodHitsDay
        movie.vodHitsMonth = originalMovie.vodHitsMonth
        movie.vodHitsWeek = originalMovie.vodHitsWeek
        movie.vodIsend = originalMovie.vodIsend
        movie.vodJumpurl = originalMovie.vodJumpurl
        movie.vodLang = originalMovie.vodLang
        movie.vodLetter = originalMovie.vodLetter
        movie.vodLevel = originalMovie.vodLevel
        movie.vodLock = originalMovie.vodLock
        movie.vodName = originalMovie.vodName
        movie.vodPic = originalMovie.vodPic
        movie.vodPicScreenshot = originalMovie.vodPicScreenshot
        movie.vodPicSlide = originalMovie.vodPicSlide
        movie.vodPicThumb = originalMovie.vodPicThumb
        movie.vodPlayFrom = originalMovie.vodPlayFrom
        movie.vodPlayNote = originalMovie.vodPlayNote
        movie.vodPlayServer = originalMovie.vodPlayServer
        movie.vodPlayUrl = originalMovie.vodPlayUrl
        movie.vodPlot = originalMovie.vodPlot
        movie.vodPlotDetail = originalMovie.vodPlotDetail
        movie.vodPlotName = originalMovie.vodPlotName
        movie.vodPoints = originalMovie.vodPoints
        movie.vodPointsDown = originalMovie.vodPointsDown
        movie.vodPointsPlay = originalMovie.vodPointsPlay
        movie.vodPubdate = originalMovie.vodPubdate
        movie.vodPwd = originalMovie.vodPwd
        movie.vodPwdDown = originalMovie.vodPwdDown
        movie.vodPwdDownUrl = originalMovie.vodPwdDownUrl
        movie.vodPwdPlay = originalMovie.vodPwdPlay
        movie.vodPwdPlayUrl = originalMovie.vodPwdPlayUrl
        movie.vodPwdUrl = originalMovie.vodPwdUrl
        movie.vodRelArt = originalMovie.vodRelArt
        movie.vodRelVod = originalMovie.vodRelVod
        movie.vodRemarks = originalMovie.vodRemarks
        movie.vodReurl = originalMovie.vodReurl
        movie.vodScore = originalMovie.vodScore
        movie.vodScoreAll = originalMovie.vodScoreAll
        movie.vodScoreNum = originalMovie.vodScoreNum
        movie.vodSerial = originalMovie.vodSerial
        movie.vodState = originalMovie.vodState
        movie.vodStatus = originalMovie.vodStatus
        movie.vodSub = originalMovie.vodSub
        movie.vodTag = originalMovie.vodTag
        movie.vodTime = originalMovie.vodTime
        movie.vodTimeHits = originalMovie.vodTimeHits
        movie.vodTimeMake = originalMovie.vodTimeMake
        movie.vodTotal = originalMovie.vodTotal
        movie.vodTpl = originalMovie.vodTpl
        movie.vodTplDown = originalMovie.vodTplDown
        movie.vodTplPlay = originalMovie.vodTplPlay
        movie.vodTrysee = originalMovie.vodTrysee
        movie.vodTv = originalMovie.vodTv
        movie.vodUp = originalMovie.vodUp
        movie.vodVersion = originalMovie.vodVersion
        movie.vodWeekday = originalMovie.vodWeekday
        movie.vodWriter = originalMovie.vodWriter
        movie.vodYear = originalMovie.vodYear
        // The result has the same field values as the OriginalMovie the Movie came from, except
        // siteName, which comes from the lookup.
        return movie
    }
}
