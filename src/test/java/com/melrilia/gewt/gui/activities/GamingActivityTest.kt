package com.melrilia.gewt.gui.activities

import android.content.Intent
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
class GamingActivityTest {
    private lateinit var backend: StandInBackend

    @Before
    fun startBackend() {
        backend = StandInBackend().serveApp()
        backend.account("google-7").agreementAccepted = true
    }

    @After
    fun stopBackend() = backend.close()

    @Test
    fun theOfferwallsMiniGamesRowOpensTheGameListAndItsLeaderboard() {
        val host = AppHost().launch(Intent(RuntimeEnvironment.getApplication(), InitActivity::class.java))
        host.tap("Menu").tap("Offerwalls").tap("Mini-games")
        assertTrue(host.top is GamingActivity)
        val list = AppHost.describe(host.top!!)
        assertTrue(list, list.contains("Runner") && list.contains("Puzzle"))
        val top = AppHost.describe(host.tap("Leaderboard").top!!)
        assertTrue(top, top.contains("#1") && top.contains("Rewards by place"))
    }
}
