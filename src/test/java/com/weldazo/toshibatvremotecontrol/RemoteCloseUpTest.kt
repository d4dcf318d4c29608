/*
 * Checks each close-up remote's IR output. A fake IR service records every transmit; the test
 * presses power and digit7 on all seven remotes and compares what was sent with the pattern worked
 * out from the remote's code table. A second test expects a toast when no emitter is registered.
 */
package com.weldazo.toshibatvremotecontrol

import android.content.Context
import android.hardware.IConsumerIrService
import android.widget.Button
import app.ir.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RemoteCloseUpTest {
    /**
     * Holds each transmit as its carrier frequency and pattern, in the order sent.
     */
    private val sent = mutableListOf<Pair<Int, List<Int>>>()

    // the phone's IR emitter: records what is transmitted
    private val emitter = object : IConsumerIrService.Stub() {
        override fun hasIrEmitter() = true
        override fun transmit(packageName: String, carrierFrequency: Int, pattern: IntArray) {
            sent += carrierFrequency to pattern.toList()
        }
        override fun getCarrierFrequencies(): IntArray? = null
    }

    // The Pronto rules: words 0 to 3 (frequency 006D included) are not sent; each count of
    // carrier cycles is sent as count * 26 microseconds, at 38028 Hz.
    private fun sentFor(remote: Int, key: String): Pair<Int, List<Int>> {
        // Reads the named constant by reflection; IrCodeTable2 to 7 find it on IrCodeTable1.
        val code = Class.forName("app.ir.IrCodeTable${remote + 1}").getField(key).get(null) as String
        // As an example, a word "0018" is 24 cycles, which is sent as 624 microseconds.
        return 38028 to code.split(" ").drop(4).map { it.toInt(16) * 26 }
    }

    @Test
    fun eachCloseUpSendsItsKeysCodesAndGoesBack() {
        // Registered before any screen starts, so the close-ups find this emitter.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService::class.java, emitter)
        val main = startMain()
        for (remote in 0..6) {
            val screen = openCloseUp(main, remote)
            assertEquals(AppState.imageClasses[remote], screen.javaClass)
            screen.findViewById<Button>(R.id.power).performClick()
            screen.findViewById<Button>(R.id.digit7).performClick()
            // Exactly these two sends, in order, and nothing else.
            assertEquals(listOf(sentFor(remote, "power"), sentFor(remote, "digit7")), sent)
            sent.clear()
            screen.findViewById<Button>(R.id.backBtn).performClick()
            // The back button finishes the close-up.
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun withoutAnEmitterAKeyToasts() {
        // No emitter is registered in this test.
        openCloseUp(startMain(), 6).findViewById<Button>(R.id.power).performClick()
        assertEquals("Device does not support IR", ShadowToast.getTextOfLatestToast())
    }
}
