package com.torvato.home

import androidx.test.core.app.ApplicationProvider
import com.dorvevo.common.utils.GlobalCountUtil
import com.google.gson.Gson
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.retrofit.AppConfigResponse
import com.torvato.lib_base.retrofit.applyToAdConfig
import com.torvato.lib_base.retrofit.applyToAppConfig
import com.torvato.lib_base.utils.AdUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GateRulesTest {

    /**
     * A getter, so every use reads the application Robolectric made for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    private var runs = 0

    /** The server's config (pay mode on), a user without VIP, and the gates' counts of a new process. */
    @Before
    fun payModeWithoutVip() {
        val config = Gson().fromJson(File("stubs/app-server/app-config.json").readText(), AppConfigResponse::class.java).data!!
        config.AD.applyToAdConfig()
        config.applyToAppConfig()
        AdConfig.IS_VIP = false
        // These counts are static fields that outlive a test. Zeroing them makes each test start
        // as a new process would, and a leftover count would move the point where the gate closes.
        GlobalCountUtil::class.java.getDeclaredField("adClickCount").apply { isAccessible = true }.setInt(null, 0)
        AdUtils::class.java.getDeclaredField("clickNum").apply { isAccessible = true }.setInt(null, 0)
        routeFromThisApplication()
    }

    @After
    fun noVip() {
        // IS_VIP is global, so a VIP test must not leak into the next one.
        AdConfig.IS_VIP = false
    }

    private fun gatedAction() = GlobalCountUtil.incrementAndJump(app, "激励视频", "插屏") { runs++ }

    /** The activity the last call started, if any. */
    private fun opened(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun withoutTrialsTheGateOpensTheMemberPageFromTheSixthActionOnAndHoldsIt() {
        // With no trials, nothing sits between the five free actions and the member page.
        AdConfig.TRIALTIMES = 0
        repeat(5) { gatedAction() }
        assertEquals(5, runs)
        assertEquals(null, opened())
        // the count read before it moves is 5: the member page; the held action leaves it at 5
        repeat(2) {
            gatedAction()
            assertEquals(MemberCenterActivity::class.java.name, opened())
        }
        assertEquals(5, runs)
    }

    @Test
    fun aTrialRunsTheGatedActionAndStartsTheCountAgain() {
        // One trial gives 5 free actions, the trial, and 5 more after the count restarts, so 11
        // run and the 12th opens the member page.
        AdConfig.TRIALTIMES = 1
        repeat(11) { gatedAction() }
        assertEquals(11, runs)
        assertEquals(null, opened())
        gatedAction()
        assertEquals(11, runs)
        assertEquals(MemberCenterActivity::class.java.name, opened())
    }

    @Test
    fun checkFunctionPassesVipWithoutUsingTrialsThenLetsTheTrialTimesThrough() {
        // VIP passes use no trials. After three of them both trials are still there, so the sixth
        // call overall is the first one held.
        AdConfig.TRIALTIMES = 2
        AdConfig.IS_VIP = true
        repeat(3) { AdUtils.checkFunction(app) { runs++ } }
        assertEquals(3, runs)
        AdConfig.IS_VIP = false
        repeat(2) { AdUtils.checkFunction(app) { runs++ } }
        assertEquals(5, runs)
        assertEquals(null, opened())
        AdUtils.checkFunction(app) { runs++ }
        assertEquals(5, runs)
        assertEquals(MemberCenterActivity::class.java.name, opened())
    }

    @Test
    fun withoutPayModeTheRewardBranchHoldsTheActionUntilAnAdRewardsIt() {
        // With pay mode off the gate takes the ad branch instead of the member page.
        AppConfig.PAYMODEL = false
        AdConfig.IS_READY = false
        repeat(12) { gatedAction() }
        // the sixth runs (an interstitial follows); from the tenth on the reward ad is asked, and
        // an ad SDK that is not ready never rewards
        assertEquals(9, runs)
        // The ad branch never opens the member page.
        assertEquals(null, opened())
    }
}
