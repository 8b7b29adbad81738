/*
 * Shared startup for the app-level tests. build points VideoApplication.apiHost at StandInServer,
 * installs a new WorkManager and returns an uncreated MainActivity controller from a launcher
 * intent; main runs that controller through setup. until and idle advance the main looper and its
 * clock, and settle also gives background threads wall time. sections and filled read a tab's
 * MovieFragment, found by the tag "f" plus its index. host is computed when Launch is first used,
 * and every test going through Launch shares it.
 */
package com.rentenia.show

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.rentenia.show.app.ui.activity.MainActivity
import com.rentenia.show.app.ui.activity.Ui
import com.rentenia.show.app.ui.fragment.MovieFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer
import java.time.Duration

/** Starts the app as the launcher does (VideoApplication, then MainActivity) against the stand-in server. */
object Launch {
    val host: String = StandInServer.start()
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("search_video", Context.MODE_PRIVATE)

    /** MainActivity from the launcher intent, not yet created; [work] false leaves enqueued work unrun. */
    fun build(work: Boolean = true): ActivityController<MainActivity> {
        VideoApplication.apiHost = host
        // WorkManager as its startup initializer sets it up on a device (where the process is named after the
        // package; Robolectric leaves that name out), new for each launch
        val c = Configuration.Builder().setDefaultProcessName(app.packageName).apply { if (!work) setTaskExecutor {} }.build()
        // setDelegate replaces the instance that WorkManager.getInstance returns, so each build
        // gets its own WorkManager instead of one left by an earlier launch.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, c, WorkManagerTaskExecutor(c.taskExecutor), true))
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app.packageName, MainActivity::class.java.name)
        // Only built here; callers choose how far to drive the lifecycle, as main does with setup.
        return Robolectric.buildActivity(MainActivity::class.java, intent)
    }

    fun main(work: Boolean = true): ActivityController<MainActivity> = build(work).setup()

    /** Runs the main looper (and its clock) until [done] holds. */
    fun until(done: () -> Boolean) = Ui.until(1200, done)

    fun idle(ms: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the app run a while (main looper, its clock, and the threads it waits on). */
    fun settle() = repeat(30) { idle(100); Thread.sleep(30) }

    fun page(a: MainActivity, i: Int) = a.supportFragmentManager.findFragmentByTag("f$i") as MovieFragment

    /** Section titles of a tab and the film names shown in each. */
    fun sections(a: MainActivity, tab: Int): Map<String, List<String>> =
        Ui.views(page(a, tab).binding.movieCategoryLayout).filter { it.id == R.id.category_title }.associate {
            // Each category_title view becomes one entry. Its first module_title text is the key,
            // and the non-empty movie_name texts under its parent are the films. As associate
            // does, a repeated title keeps the later section.
            Ui.texts(it, R.id.module_title)[0] to Ui.texts(it.parent as View, R.id.movie_name).filter(String::isNotEmpty)
        }

    /**
     * A tab counts as filled only when the page is added, has at least one section, and every
     * section has a film, so headings without cards do not count.
     */
    fun filled(a: MainActivity, tab: Int) = page(a, tab).isAdded && sections(a, tab).let { s ->
        s.isNotEmpty() && s.values.all { it.isNotEmpty() }
    }
}
