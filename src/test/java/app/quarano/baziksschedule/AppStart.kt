/*
 * Walks through the app by hand against the CRM test server and prints each screen, for watching
 * the app work rather than for asserting anything. start() launches the app, fills in first-launch
 * settings if they appear, then runs the step list. step() finds a button or list row by its text
 * and returns the screen that opened. A deque of earlier screens serves the "back" step.
 */
package app.quarano.baziksschedule

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in its host, Robolectric, against a running CRM stand-in: MainActivity from the
 * manifest, the first-launch settings filled in with 127.0.0.1, -Dport, -Dlogin and -Dpassword,
 * then each step of -Dsteps (">" between them) in turn, printing every screen it reaches. A step
 * taps the button or list row that shows that text; "back" returns to the screen before; "check"
 * runs the background check once and prints the notices shown; "wait N" waits N seconds, time to
 * edit the stand-in's data. Not part of the test run; the README says how to start it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : Screens() {

    @Test
    fun start() {
        // Runs the androidx.startup initializers as an app start would, so WorkManager.getInstance
        // in check() finds an instance.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        var current = launch()
        // If MainActivity started another screen, that screen is opened and driven from here on.
        shadowOf(current).nextStartedActivity?.let { current = open(it) }
        if (current is SettingsActivity) {
            type(current, R.id.etServerIp, "127.0.0.1")
            // The port defaults to 8443 when -Dport is not given.
            type(current, R.id.etServerPort, System.getProperty("port", "8443"))
            type(current, R.id.etCrmLogin, System.getProperty("login", ""))
            type(current, R.id.etCrmPassword, System.getProperty("password", ""))
            show(current)
            current = step(current, "Сохранить")
        }
        show(current)
        val back = ArrayDeque<Activity>()
        // Steps are split on ">", trimmed, and empty ones dropped. For example, "A > wait 5 >
        // back" taps A, sleeps 5000 ms, then returns to the screen shown before A.
        for (text in System.getProperty("steps", "").split(">").map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                text == "check" -> check()
                text.startsWith("wait ") -> Thread.sleep(text.removePrefix("wait ").toLong() * 1000)
                // The earlier activity instance is shown again as it stood; a back with no earlier
                // screen left throws NoSuchElementException.
                text == "back" -> current = back.removeLast().also { show(it) }
                else -> {
                    back.addLast(current)
                    // settle gives background loading time to fill the new screen before it is
                    // printed.
                    current = step(current, text).also { settle(); show(it) }
                }
            }
        }
    }

    /** Taps what shows the text: a button, or else a list row; returns the screen it opened. */
    private fun step(activity: Activity, text: String): Activity {
        val buttons = mutableListOf<Button>()
        fun collect(view: View) {
            if (view is Button && view.isShown && view.text.contains(text)) buttons += view
            // Lists are not searched here, because rows are matched below through rowView.
            if (view is ViewGroup && view !is RecyclerView) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        val list = activity.findViewById<RecyclerView?>(R.id.recyclerView)
        val row = list?.let { (0 until it.adapter!!.itemCount).firstOrNull { i -> texts(rowView(it, i)).any { t -> t.contains(text) } } }
        when {
            // A matching button wins over a matching row, and the first button in view order is
            // tapped.
            buttons.isNotEmpty() -> buttons.first().performClick()
            row != null -> rowView(list, row).performClick()
            else -> error("Nothing on ${activity.javaClass.simpleName} shows \"$text\"")
        }
        // If the tap started no activity, the same screen is returned, as with a button that only
        // acts in place.
        return shadowOf(activity).nextStartedActivity?.let { open<Activity>(it) } ?: activity
    }

    private fun show(activity: Activity) {
        println("\n=== ${activity.javaClass.simpleName}")
        screen(activity).forEach { println("  $it") }
        activity.findViewById<RecyclerView?>(R.id.recyclerView)?.takeIf { it.isShown }?.let { list ->
            (0 until list.adapter!!.itemCount).forEach { println("  • " + texts(rowView(list, it)).joinToString(" | ")) }
        }
    }

    private fun check() {
        println("\n=== ScheduleCheckWorker: ${runCheck(WorkManager.getInstance(app))}; notifications shown:")
        // Lists every notification the notification manager holds at this point, which may include
        // ones posted by earlier checks.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            println("  ${it.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }
}
