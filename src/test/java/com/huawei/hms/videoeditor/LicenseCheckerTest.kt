/*
 * Initialises AgcConfig with the test context and a null second argument, then checks that
 * checkLicense returns code "2001" and that mapResultCode maps it to "AUTH_ERROR".
 */
package com.huawei.hms.videoeditor

import androidx.test.core.app.ApplicationProvider
import com.huawei.hms.videoeditor.common.agc.AgcConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenseCheckerTest {

    @Test
    fun theLicenceServiceAnswersNotAuthorised() {
        AgcConfig.getInstance().init(ApplicationProvider.getApplicationContext(), null)

        val code = LicenseChecker.getInstance().checkLicense()

        assertEquals("2001", code)
        assertEquals("AUTH_ERROR", LicenseChecker.getInstance().mapResultCode(code))
    }
}
