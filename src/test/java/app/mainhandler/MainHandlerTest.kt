/*
 * Checks that MainHandler.createHandler binds its handler to the given looper and that the handler
 * marks the messages it sends as asynchronous. A started HandlerThread supplies that looper.
 */
package app.mainhandler

import android.os.HandlerThread
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainHandlerTest {
    @Test
    fun createHandlerGivesAnAsynchronousHandlerOnTheLooper() {
        val thread = HandlerThread("test").apply { start() }
        val handler = MainHandler.createHandler(thread.looper)
        assertSame(thread.looper, handler.looper)
        val message = handler.obtainMessage()
        // The asynchronous flag is set when the message is queued. The long delay keeps the
        // message in the queue while the flag is read.
        handler.sendMessageDelayed(message, 60_000)
        assertTrue(message.isAsynchronous)
        thread.quit()
    }
}
