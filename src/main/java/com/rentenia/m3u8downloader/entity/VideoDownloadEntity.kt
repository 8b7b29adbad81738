/*
 * Fields are filled from Aria's records by AriaFileDownload. taskId stays -1 until a task is
 * created, and downloadVideo treats any id above 0 as a task to resume.
 */
package com.rentenia.m3u8downloader.entity

/**
 * One m3u8 download as the app sees it. status: -1 removed, 0 not started, 1 waiting / preparing,
 * 2 downloading, 3 paused, 4 finished, 5 failed. redirectUrl is the local file, playable once finished.
 */
class VideoDownloadEntity(var originalUrl: String, var name: String?, var status: Int) {
    var taskId: Long = -1
    var currentProgress: Int? = 0
    var currentSpeed: String? = null
    var currentSize: Double = 0.0
    var redirectUrl: String? = null
}
