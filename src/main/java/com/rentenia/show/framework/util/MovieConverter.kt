/*
 * Maps between OriginalMovie and Movie in both directions by assigning every shared field one by
 * one. toMovieList and toOriginalMovieList loop over their input and pass each element to toMovie
 * or toOriginalMovie, keeping the input order. The only renamed field is the site code, which
 * OriginalMovie calls siteCode and Movie calls channelCode. The reverse mapping also rebuilds
 * siteName from the global VideoApplication.sites map, so its result depends on that map's
 * contents at call time.
 */
package com.rentenia.show.framework.util

import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.OriginalMovie

/**
 * Holds no state of its own; the only shared state it reads is VideoApplication.sites, in
 * toOriginalMovie.
 */
object MovieConverter {

    /**
     * An empty input yields an empty list. Elements are converted in order, so result index i
     * always matches input index i.
     */
    fun toMovieList(originList: List<OriginalMovie>): List<Movie>{
        val retList = mutableListOf<Movie>()
        for (originMovie in originList){
            retList.add(toMovie(originMovie))
        }
        // toList() returns a copy typed as a read-only List, so callers never hold the mutable
        // working list.
        return retList.toList()
    }

    /**
     * Creates a fresh Movie with its default values and overwrites each field listed below; any
     * Movie property not assigned here keeps that default.
     */
    fun toMovie(originalMovie: OriginalMovie): Movie {
        val movie = Movie()
        // vodId is carried over unchanged in both directions, so a round trip through both
        // converters keeps the same id.
        movie.vodId = originalMovie.vodId
        // The site code moves into channelCode, which toOriginalMovie later uses as the key into
        // VideoApplication.sites. Example: siteCode "lzi" becomes channelCode "lzi".
        movie.channelCode = originalMovie.siteCode
        // No field is checked or defaulted, so null or empty values pass through exactly as they
        // arrive.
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
        // vodPlayFrom, vodPlayServer, vodPlayNote and vodPlayUrl are copied unparsed, so whatever
        // format they share stays intact.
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
        // Keep this list in step with toOriginalMovie: a property added to both classes but mapped
        // in only one direction is lost on a round trip.
        return movie
    }

    /**
     * Mirrors toMovieList, but each element also triggers a lookup in VideoApplication.sites. Site
     * names therefore reflect the map as it stands during this call.
     */
    fun toOriginalMovieList(movies: List<Movie>): List<OriginalMovie>{
        val retList = mutableListOf<OriginalMovie>()
        for (movie in movies){
            retList.add(toOriginalMovie(movie))
        }
        return retList.toList()
    }

    /**
     * All fields except siteName are copied straight back.
     */
    fun toOriginalMovie(movie: Movie): OriginalMovie {
        // Starts from a default OriginalMovie, so any property not assigned below keeps that
        // default.
        val originalMovie = OriginalMovie()
        originalMovie.vodId = movie.vodId
        // channelCode goes back into siteCode, reversing the rename in toMovie. Example:
        // channelCode "lzi" gives siteCode "lzi". The next line then takes siteName from the sites
        // entry for "lzi", or null if the map has no such key or that entry's name is null.
        originalMovie.siteCode = movie.channelCode
        // Movie holds no site name, so the name is looked up in VideoApplication.sites by
        // channelCode.
        originalMovie.siteName = VideoApplication.sites[movie.channelCode]?.siteName
        // The remaining assignments follow the same order as in toMovie, so comparing the two
        // methods side by side makes a missing pair easy to spot.
        originalMovie.groupId = movie.groupId
        originalMovie.typeId = movie.typeId
        originalMovie.typeIdP = movie.typeIdP
        originalMovie.typeName = movie.typeName
        originalMovie.vodActor = movie.vodActor
        originalMovie.vodArea = movie.vodArea
        originalMovie.vodAuthor = movie.vodAuthor
        originalMovie.vodBehind = movie.vodBehind
        originalMovie.vodBlurb = movie.vodBlurb
        originalMovie.vodClass = movie.vodClass
        originalMovie.vodColor = movie.vodColor
        originalMovie.vodContent = movie.vodContent
        originalMovie.vodCopyright = movie.vodCopyright
        originalMovie.vodDirector = movie.vodDirector
        originalMovie.vodDoubanId = movie.vodDoubanId
        originalMovie.vodDoubanScore = movie.vodDoubanScore
        originalMovie.vodDown = movie.vodDown
        originalMovie.vodDownFrom = movie.vodDownFrom
        originalMovie.vodDownNote = movie.vodDownNote
        originalMovie.vodDownServer = movie.vodDownServer
        originalMovie.vodDownUrl = movie.vodDownUrl
        originalMovie.vodDuration = movie.vodDuration
        originalMovie.vodEn = movie.vodEn
        originalMovie.vodHits = movie.vodHits
        originalMovie.vodHitsDay = movie.vodHitsDay
        originalMovie.vodHitsMonth = movie.vodHitsMonth
        originalMovie.vodHitsWeek = movie.vodHitsWeek
        originalMovie.vodIsend = movie.vodIsend
        originalMovie.vodJumpurl = movie.vodJumpurl
        originalMovie.vodLang = movie.vodLang
        originalMovie.vodLetter = movie.vodLetter
        originalMovie.vodLevel = movie.vodLevel
        originalMovie.vodLock = movie.vodLock
        originalMovie.vodName = movie.vodName
        originalMovie.vodPic = movie.vodPic
        originalMovie.vodPicScreenshot = movie.vodPicScreenshot
        originalMovie.vodPicSlide = movie.vodPicSlide
        originalMovie.vodPicThumb = movie.vodPicThumb
        originalMovie.vodPlayFrom = movie.vodPlayFrom
        originalMovie.vodPlayNote = movie.vodPlayNote
        originalMovie.vodPlayServer = movie.vodPlayServer
        originalMovie.vodPlayUrl = movie.vodPlayUrl
        originalMovie.vodPlot = movie.vodPlot
        originalMovie.vodPlotDetail = movie.vodPlotDetail
        originalMovie.vodPlotName = movie.vodPlotName
        originalMovie.vodPoints = movie.vodPoints
        originalMovie.vodPointsDown = movie.vodPointsDown
        originalMovie.vodPointsPlay = movie.vodPointsPlay
        originalMovie.vodPubdate = movie.vodPubdate
        originalMovie.vodPwd = movie.vodPwd
        originalMovie.vodPwdDown = movie.vodPwdDown
        originalMovie.vodPwdDownUrl = movie.vodPwdDownUrl
        originalMovie.vodPwdPlay = movie.vodPwdPlay
        originalMovie.vodPwdPlayUrl = movie.vodPwdPlayUrl
        originalMovie.vodPwdUrl = movie.vodPwdUrl
        originalMovie.vodRelArt = movie.vodRelArt
        originalMovie.vodRelVod = movie.vodRelVod
        originalMovie.vodRemarks = movie.vodRemarks
        originalMovie.vodReurl = movie.vodReurl
        originalMovie.vodScore = movie.vodScore
        originalMovie.vodScoreAll = movie.vodScoreAll
        originalMovie.vodScoreNum = movie.vodScoreNum
        originalMovie.vodSerial = movie.vodSerial
        originalMovie.vodState = movie.vodState
        originalMovie.vodStatus = movie.vodStatus
        originalMovie.vodSub = movie.vodSub
        originalMovie.vodTag = movie.vodTag
        originalMovie.vodTime = movie.vodTime
        originalMovie.vodTimeHits = movie.vodTimeHits
        originalMovie.vodTimeMake = movie.vodTimeMake
        originalMovie.vodTotal = movie.vodTotal
        originalMovie.vodTpl = movie.vodTpl
        originalMovie.vodTplDown = movie.vodTplDown
        originalMovie.vodTplPlay = movie.vodTplPlay
        originalMovie.vodTrysee = movie.vodTrysee
        originalMovie.vodTv = movie.vodTv
        originalMovie.vodUp = movie.vodUp
        originalMovie.vodVersion = movie.vodVersion
        originalMovie.vodWeekday = movie.vodWeekday
        originalMovie.vodWriter = movie.vodWriter
        originalMovie.vodYear = movie.vodYear
        // A new object is built on every call; nothing is cached between calls.
        return originalMovie
    }
}
