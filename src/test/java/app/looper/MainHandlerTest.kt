/*
 * Checks that createMainHandler binds to the given looper and marks the messages it sends as
 * asynchronous.
 */
package app.looper

import android.os.Looper
import android.os.Message
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainHandlerTest {
    @Test
    fun mainHandlerPostsAsyncMessagesOnTheLooper() {
        val looper = Looper.getMainLooper()
        val handler = MainHandler.createMainHandler(looper)
        val message = Message.obtain()
        handler.sendMessage(message)
        assertSame(looper, handler.looper)
        // Asynchronous messages are exempt from the looper's synchronization barriers, so those
        // barriers do not hold them back.
        assertTrue(message.isAsynchronous)
    }
}
