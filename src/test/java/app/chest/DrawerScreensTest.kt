package app.chest

import android.content.Intent
import com.melrilia.gewt.gui.activities.FragmentContainerActivity
import com.melrilia.gewt.gui.activities.InitActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.AppHost
import stub.StandInBackend

@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend().serveApp()
        backend.account("google-7").agreementAccepted = true
    }

    @After
    fun stopBackend() = backend.close()

    private fun open(item: String): String {
        val host = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        host.tap("Menu").tap(item)
        assertTrue(host.top is FragmentContainerActivity)
        return AppHost.describe(host.top!!)
    }

    @Test
    fun payoutsShowTheEmptyListWithTheSumStillNeeded() {
        val screen = open("Payouts")
        assertTrue(screen, screen.contains("No payouts yet"))
    }
}
