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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app in Robolectric against the CRM stand-in (stubs/crm_server.py) over HTTPS. The JVM
 * trusts the stand-in's certificate through javax.net.ssl.trustStore, set in the pom.
 */
abstract class AppTest {
    companion object {
        /** The stand-in's data for this run: a copy of stubs/crm_data.json, laid anew for each test. */
        val dataFile: File = File.createTempFile("crm_data", ".json").apply { deleteOnExit() }

        /** One stand-in for the whole run, on a free port. */
        val port: Int by lazy {
            File("stubs/crm_data.json").copyTo(dataFile, overwrite = true)
            val server = ProcessBuilder("python3", "stubs/crm_server.py", "--port", "0", "--data", dataFile.path)
                .redirectError(File("target/crm-stand-in.log"))
                .start()
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            val output = server.inputStream.bufferedReader()
            generateSequence { output.readLine() }.first { it.startsWith("serving") }
                .substringAfter("127.0.0.1:").substringBefore(" ").toInt()
        }

        /** A port on this machine that nothing listens on: the server is off. */
        fun closedPort(): Int = ServerSocket(0).use { it.localPort }
    }

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun layFreshData() {
        port
        File("stubs/crm_data.json").copyTo(dataFile, overwrite = true)
        AppPrefs.init(app)
        ScheduleCache.init(app)
    }

    /** Changes the stand-in's data; it reads the file again on every request. */
    fun editData(edit: JsonObject.() -> Unit) {
        val json = JsonParser.parseString(dataFile.readText()).asJsonObject
        json.edit()
        dataFile.writeText(json.toString())
    }

    fun signIn(serverPort: Int = port) {
        AppPrefs.serverIp = "127.0.0.1"
        AppPrefs.serverPort = serverPort.toString()
        AppPrefs.crmLogin = "manager"
        AppPrefs.crmPassword = "secret"
    }

    /** Launches the app from its manifest and signs in on the first-launch settings screen. */
    fun startApp(): MainActivity {
        val first = open<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val settings = open<SettingsActivity>(shadowOf(first).nextStartedActivity)
        type(settings, R.id.etServerIp, "127.0.0.1")
        type(settings, R.id.etServerPort, port.toString())
        type(settings, R.id.etCrmLogin, "manager")
        type(settings, R.id.etCrmPassword, "secret")
        return tap(settings, R.id.btnSave)
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Taps a button and returns the screen it opened. */
    fun <T : Activity> tap(activity: Activity, id: Int): T {
        activity.findViewById<View>(id).performClick()
        return open(shadowOf(activity).nextStartedActivity)
    }

    /** Taps a row of a list and returns the screen it opened. */
    fun <T : Activity> tapRow(activity: Activity, position: Int): T {
        rowView(activity.findViewById(R.id.recyclerView), position).performClick()
        return open(shadowOf(activity).nextStartedActivity)
    }

    /** Runs the main looper until the condition holds, while the app talks to the server. */
    fun waitFor(condition: () -> Boolean) {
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
        waitFor { System.currentTimeMillis() > end }
    }

    /** Waits until a list screen shows its rows, and returns what each row shows. */
    fun loadedRows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.visibility == View.VISIBLE && list.adapter!!.itemCount > 0 }
        return (0 until list.adapter!!.itemCount).map { texts(rowView(list, it)).joinToString(" | ") }
    }

    /** Waits until a screen shows its empty or error state, and returns all that the screen shows. */
    fun loadedMessage(activity: Activity, stateId: Int = R.id.emptyState): List<String> {
        waitFor { activity.findViewById<View>(stateId).visibility == View.VISIBLE }
        return screen(activity)
    }

    fun rowView(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** The visible texts of a screen, its action bar's title among them. */
    fun screen(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A date `days` from today as the app shows it. */
    fun shown(days: Int = 0): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() + days * 86_400_000L))
}
