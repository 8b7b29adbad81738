/*
 * Every Aria callback ends in post, which maps Aria's DownloadEntity to a VideoDownloadEntity
 * carrying one of the app's status values and publishes it on downloadCallback. That LiveData is
 * the single channel through which screens hear of progress. downloadVideo creates or resumes a
 * task and records the task id on the entity, and stopTask, cancelTask and the extend-field calls
 * then find the task by that id. The two history lists read Aria's stored tasks back through the
 * same toEntity mapping, using each task's saved state.
 */
package com.rentenia.m3u8downloader

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.task.DownloadTask
import com.rentenia.m3u8downloader.entity.VideoDownloadEntity
import com.rentenia.m3u8downloader.utils.Utils
import java.io.File
import java.net.URL

/**
 * Downloads m3u8 videos through Aria: the playlist's .ts segments are fetched and merged into one
 * local .ts file under the app's files dir. Aria keeps the tasks (and their extend field) in its
 * own database, so they are listed again after a restart. Call register(ctx) before anything else.
 */
object AriaFileDownload : DownloadTaskListener {
    /**
     * Holds the latest report of any task, so reports for different tasks share one value and
     * observers see only the most recent one.
     */
    @JvmStatic
    val downloadCallback = MutableLiveData<VideoDownloadEntity>()
    /**
     * Root of all download folders, set by register; reading it before register has run throws.
     */
    private lateinit var dir: File

    /**
     * Lets Java callers reach the object as an instance.
     */
    @JvmStatic
    fun getInstance() = this

    // Segment and variant URLs are resolved against the playlist's URL (Aria's own converters only
    // put the playlist's folder in front, which breaks absolute URLs). Kept here: Aria holds them softly.
    private val option = M3U8VodOption().merge(true).setUseDefConvert(false)
        .setVodTsUrlConvert { m3u8, tsUrls -> tsUrls.map { URL(URL(m3u8), it).toString() } }
        .setBandWidthUrlConverter { m3u8, url -> URL(URL(m3u8), url).toString() }

    // Extend fields of tasks just started, put on the task's own entity with its first report:
    // Aria saves that entity as the task runs, over anything saved beside it meanwhile.
    private val newTaskFields = HashMap<Long, String>()

    /**
     * Uses the application context, so the singleton never holds on to an activity. It must run
     * before downloadVideo, which needs dir.
     */
    fun register(ctx: Context) {
        dir = File(ctx.applicationContext.filesDir, "download")
        Aria.init(ctx.applicationContext)
        Aria.download(this).register()
    }

    /** Starts a new task, or resumes the entity's task when Aria still has it. */
    fun downloadVideo(entity: VideoDownloadEntity?) {
        entity ?: return
        // taskId starts at -1, so a fresh entity goes straight to creating a task; an id that Aria
        // no longer has also falls through to creating a new one.
        if (entity.taskId > 0 && task(entity.taskId).taskExists()) {
            Aria.download(this).load(entity.taskId).m3u8VodOption(option).ignoreCheckPermissions().resume()
        } else {
            // One folder per URL, so equal episode names of different films never share a path.
            val file = File(File(dir, Utils.md5(entity.originalUrl)), (entity.name ?: "video").replace('/', '_') + ".ts")
            // Example: name "Ep/1" gives download/<md5 of the URL>/Ep_1.ts, and a null name gives
            // video.ts; the folder is made before Aria gets the path.
            file.parentFile?.mkdirs()
            // create returns the new task's id, which is stored on the entity so that later stop,
            // cancel and extend-field calls find the task.
            entity.taskId = Aria.download(this).load(entity.originalUrl).setFilePath(file.path)
                .ignoreCheckPermissions().ignoreFilePathOccupy().m3u8VodOption(option).create()
            // An empty string marks the task as new. setExtendField replaces that string, and post
            // moves a non-empty value onto Aria's entity with the first callback.
            newTaskFields[entity.taskId] = ""
        }
    }

    // The files stay in the app's own storage, which needs no storage permission.
    private fun task(id: Long) = Aria.download(this).load(id).ignoreCheckPermissions()

    fun stopTask(entity: VideoDownloadEntity?) {
        // A null entity is ignored. The task is stopped, not removed, so downloadVideo can later
        // resume it by taskId.
        entity?.let { task(it.taskId).stop() }
    }

    /** Removes the task, its record and its files. */
    fun cancelTask(entity: VideoDownloadEntity?) {
        // A null entity is ignored; onTaskCancel then reports status -1 for the task.
        entity?.let { task(it.taskId).cancel(true) }
    }

    /**
     * Gives null when Aria has no task for this URL; when there are several, the first one Aria
     * returns is used.
     */
    fun getDownloadVideo(url: String): VideoDownloadEntity? =
        Aria.download(this).getFirstDownloadEntity(url)?.let { toEntity(it) }

    /**
     * Reads only what Aria has saved for the task, so a value still waiting in newTaskFields is
     * not seen here.
     */
    fun getExtendField(taskId: Long): String? = task(taskId).extendField

    fun setExtendField(entity: VideoDownloadEntity, field: String) {
        // Once the first callback has taken the task out of newTaskFields, the field is saved on
        // the task at once.
        if (newTaskFields.containsKey(entity.taskId)) newTaskFields[entity.taskId] = field
        else task(entity.taskId).setExtendField(field).save()
    }

    /**
     * Gives null when Aria returns no list; each task is mapped through toEntity with its stored
     * state.
     */
    fun selectCompleteHistoryList(): List<VideoDownloadEntity>? =
        Aria.download(this).allCompleteTask?.map { toEntity(it) }

    fun selectDownloadingHistoryList(): List<VideoDownloadEntity>? =
        Aria.download(this).allNotCompleteTask?.map { toEntity(it) }

    // Aria's states -1 (other) .. 7 (cancel), shifted by one, to the app's status values.
    private val states = intArrayOf(0, 5, 4, 3, 1, 2, 1, 1, -1)

    /**
     * status defaults to the table lookup: Aria state 1 reads states[2], which is 4 (finished),
     * while post passes its callback's status instead. The name comes back from the file path, so
     * .../Ep_1.ts gives Ep_1.
     */
    private fun toEntity(e: DownloadEntity, status: Int = states[e.state + 1]) =
        VideoDownloadEntity(e.url, File(e.filePath).nameWithoutExtension, status).apply {
            taskId = e.id
            currentProgress = e.percent
            currentSpeed = Utils.formatFileSize(e.speed.toDouble())
            currentSize = e.currentProgress.toDouble()
            redirectUrl = e.filePath
        }

    private fun post(task: DownloadTask?, status: Int) {
        val e = task?.entity ?: return
        // Runs once per new task. remove clears the task's mark, and only a non-empty field is
        // written to Aria's entity and saved with update, so Aria's next save keeps it.
        newTaskFields.remove(e.id)?.takeIf { it.isNotEmpty() }?.let { e.str = it; e.update() }
        val entity = toEntity(e, status)
        // LiveData allows setValue only on the main thread, so other threads use postValue
        // instead. Several posts made before the main thread runs leave only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) downloadCallback.value = entity
        else downloadCallback.postValue(entity)
    }

    /**
     * Waiting and preparing callbacks all report 1; resume, start and running report 2.
     */
    override fun onWait(task: DownloadTask?) = post(task, 1)
    override fun onPre(task: DownloadTask?) = post(task, 1)
    override fun onTaskPre(task: DownloadTask?) = post(task, 1)
    override fun onTaskResume(task: DownloadTask?) = post(task, 2)
    override fun onTaskStart(task: DownloadTask?) = post(task, 2)
    override fun onTaskRunning(task: DownloadTask?) = post(task, 2)
    override fun onTaskStop(task: DownloadTask?) = post(task, 3)
    override fun onTaskComplete(task: DownloadTask?) = post(task, 4)
    override fun onTaskFail(task: DownloadTask?, e: Exception?) = post(task, 5)
    /**
     * Sends no report, so the task's last status stands.
     */
    override fun onNoSupportBreakPoint(task: DownloadTask?) {}

    override fun onTaskCancel(task: DownloadTask?) {
        // Runs after cancel(true) has removed the files and tries to delete the per-URL folder;
        // File.delete removes a directory only when it is empty.
        task?.let { File(it.filePath).parentFile?.delete() }
        // Status -1 tells observers the task is gone.
        post(task, -1)
    }
}
