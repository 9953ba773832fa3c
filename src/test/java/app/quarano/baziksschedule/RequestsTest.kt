/*
 * Checks that each request uses whatever settings are saved at that moment, changing one setting
 * at a time.
 */
package app.quarano.baziksschedule

import app.quarano.baziksschedule.api.ApiClient
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the stand-in answers only requests that carry the saved key, login, password and Accept. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest : AppTest() {

    private fun drivers() = runBlocking { ApiClient.service.getEmployeesByRole("driver") }

    @Test
    fun everyRequestCarriesTheCurrentSettings() {
        signIn()
        assertEquals(listOf("Иванов Иван", "Петров Пётр", "Соколов Денис"), drivers().body()!!.employees!!.map { it.fullName })
        // With only the password wrong the answer is 403; with only the key wrong it is 401.
        AppPrefs.crmPassword = "wrong"
        assertEquals(403, drivers().code())
        AppPrefs.crmPassword = "secret"
        AppPrefs.apiKey = "ANOTHER_KEY"
        assertEquals(401, drivers().code())
        AppPrefs.apiKey = "YOUR_API_KEY"
        // A port that nothing listens on gives no HTTP answer at all, so the call throws
        // IOException.
        AppPrefs.serverPort = closedPort().toString()
        assertThrows(IOException::class.java) { drivers() }
    }
}
