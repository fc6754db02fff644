/*
 * Opens the member page and waits until the three goods from the server are shown. A tap on buy
 * must then show the unpaid message and post a pre-order for goods_id=1, and the user must still
 * lack VIP afterwards.
 */
package com.torvato.home

import com.torvato.lib_base.constant.AdConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberCenterTest {

    @Test
    fun theMemberPageListsTheServersGoodsAndABuyEndsUnpaid() {
        server.requests.clear()
        val page = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        assertTrue("goods", waitUntil { listOf("月度会员", "年度会员", "永久会员").all { nodesWithText(page, it).isNotEmpty() } })
        click(page, "购买")
        assertTrue("unpaid", waitUntil { nodesWithText(page, "支付未完成").isNotEmpty() })
        // The whole request log is the failure message, so a missing pre-order shows what was
        // posted instead.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /pay/preOrder?") && "goods_id=1" in it })
        assertFalse(AdConfig.IS_VIP)
    }
}
