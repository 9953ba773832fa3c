package app.quarano.baziksschedule

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun firstStartOpensSettingsWithTheHint() {
        val main = open<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("is_first_launch", false))
        assertTrue(main.isFinishing)
        val settings = open<SettingsActivity>(next)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.tvFirstLaunchHint).visibility)
    }
}
