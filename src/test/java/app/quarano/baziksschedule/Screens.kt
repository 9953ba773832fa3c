/*
 * Drives Robolectric activities the way a user would and reads back what they display. Screens are
 * opened from intents, and after a tap by following the next started activity. Anything that waits
 * on the network idles the main looper in a loop until a condition holds, for at most 15 seconds.
 * Rows of a RecyclerView are read by binding a fresh view holder for each position, not from the
 * views on screen.
 */
package app.quarano.baziksschedule

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.quarano.baziksschedule.worker.ScheduleCheckWorker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app's screens in Robolectric as a user does, and reads what they show. */
open class Screens {
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the app as the launcher does: the manifest's MAIN / LAUNCHER activity. */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Runs ScheduleCheckWorker once, as WorkManager runs it, and returns how it ended. */
    fun runCheck(workManager: WorkManager): WorkInfo.State {
        // A one-time request runs the worker once, outside any schedule.
        val request = OneTimeWorkRequestBuilder<ScheduleCheckWorker>().build()
        workManager.enqueue(request)
        // Polling idles the main looper each round, so callbacks that WorkManager posts there also
        // run.
        waitFor { workManager.getWorkInfoById(request.id).get().state.isFinished }
        return workManager.getWorkInfoById(request.id).get().state
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * The activity class comes from the intent's component, so only explicit intents work; setup
     * takes the activity through create, start and resume.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Taps a button and returns the screen it opened. */
    fun <T : Activity> tap(activity: Activity, id: Int): T {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity is consumed here. If the tap started nothing it is null, and open
        // fails.
        return open(shadowOf(activity).nextStartedActivity)
    }

    /** Taps a row of a list and returns the screen it opened. */
    fun <T : Activity> tapRow(activity: Activity, position: Int): T {
        rowView(activity.findViewById(R.id.recyclerView), position).performClick()
        return open(shadowOf(activity).nextStartedActivity)
    }

    /** Runs the main looper until the condition holds, while the app talks to the server. */
    fun waitFor(condition: () -> Boolean) {
        // Fifteen seconds in all. Each round idles the main looper, then sleeps 20 ms so network
        // threads can progress.
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Lets the app run for a while, where the test expects nothing to change. */
    fun settle() {
        val end = System.currentTimeMillis() + 1_500
        // Only time is awaited, for 1.5 s, while the looper keeps running.
        waitFor { System.currentTimeMillis() > end }
    }

    /** Waits until a list screen shows its rows, and returns what each row shows. */
    fun loadedRows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for a visible list with at least one row, so an empty list times out here.
        waitFor { list.visibility == View.VISIBLE && list.adapter!!.itemCount > 0 }
        return (0 until list.adapter!!.itemCount).map { texts(rowView(list, it)).joinToString(" | ") }
    }

    /** Waits until a screen shows its empty or error state, and returns all that the screen shows. */
    fun loadedMessage(activity: Activity, stateId: Int = R.id.emptyState): List<String> {
        // stateId defaults to the empty-state view; pass another id to wait for an error view.
        waitFor { activity.findViewById<View>(stateId).visibility == View.VISIBLE }
        return screen(activity)
    }

    fun rowView(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A new holder is created and bound on each call, so the view is not attached to the list;
        // clicks on it still reach whatever listeners the adapter set on it.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** The visible texts of a screen, its action bar's title among them; list rows aside. */
    fun screen(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Walks depth-first. A view that is not VISIBLE hides its whole subtree, RecyclerViews are
     * skipped, and empty texts are dropped. Buttons and edit fields count as TextViews.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RecyclerView -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A date `days` from today as the app shows it. */
    fun shown(days: Int = 0): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() + days * 86_400_000L))
}
