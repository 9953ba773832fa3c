/*
 * Gives each Robolectric test a fresh copy of the CRM server's data and one shared server process.
 * It also offers helpers to edit the data, to save credentials directly or through the settings
 * screen, and to install a new WorkManager. layFreshData runs before every test: it starts the
 * server on first use, resets the data file, and initialises AppPrefs and ScheduleCache.
 */
package app.quarano.baziksschedule

import android.app.Activity
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.ServerSocket
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app in Robolectric against the CRM stand-in (stubs/crm_server.py) over HTTPS. The JVM
 * trusts the stand-in's certificate through javax.net.ssl.trustStore, set in the pom.
 */
abstract class AppTest : Screens() {
    companion object {
        /** The stand-in's data for this run: a copy of stubs/crm_data.json, laid anew for each test. */
        val dataFile: File = File.createTempFile("crm_data", ".json").apply { deleteOnExit() }

        /** One stand-in for the whole run, on a free port. */
        val port: Int by lazy {
            val server = ProcessBuilder("python3", "stubs/crm_server.py", "--port", "0", "--data", dataFile.path)
                .redirectError(File("target/crm-stand-in.log"))
                .start()
            // The hook stops the server when the JVM exits, because one process serves every test
            // class.
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            val output = server.inputStream.bufferedReader()
            generateSequence { output.readLine() }.first { it.startsWith("serving") }
                .substringAfter("127.0.0.1:").substringBefore(" ").toInt()
        }

        /** A port on this machine that nothing listens on: the server is off. */
        fun closedPort(): Int = ServerSocket(0).use { it.localPort }
    }

    @Before
    fun layFreshData() {
        // Reading port starts the server once, before the first data copy.
        port
        // Overwriting removes edits made by the previous test.
        File("stubs/crm_data.json").copyTo(dataFile, overwrite = true)
        AppPrefs.init(app)
        ScheduleCache.init(app)
    }

    /** Changes the stand-in's data; it reads the file again on every request. */
    fun editData(edit: JsonObject.() -> Unit) {
        // The whole file is read, changed and written back, so the server's next request sees the
        // edit.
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
        val first = launch()
        // Assumes no credentials are saved yet, so that MainActivity's first start opens
        // SettingsActivity.
        val settings = open<SettingsActivity>(shadowOf(first).nextStartedActivity)
        type(settings, R.id.etServerIp, "127.0.0.1")
        type(settings, R.id.etServerPort, port.toString())
        type(settings, R.id.etCrmLogin, "manager")
        type(settings, R.id.etCrmPassword, "secret")
        return tap(settings, R.id.btnSave)
    }

    /**
     * Starts WorkManager as androidx.startup's InitializationProvider does when the app starts.
     * WorkManager keeps its instance in a static, so each test sets up its own.
     */
    fun startWorkManager(): WorkManager {
        val configuration = Configuration.Builder().build()
        // setDelegate replaces the static instance, so getInstance below returns this test's
        // WorkManager.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        return WorkManager.getInstance(app)
    }
}
