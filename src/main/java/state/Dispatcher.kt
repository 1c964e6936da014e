/*
 * DispatcherImpl posts to the main looper only when DispatchingHandler says the caller is on
 * another looper, so a main-thread caller's block runs before dispatch returns.
 */
package state

import android.os.Looper
import app.looper.DispatchingHandler
import app.looper.MainHandler
import kotlin.coroutines.EmptyCoroutineContext

interface Dispatcher {
    fun dispatch(block: Runnable)
}

/**
 * Runs navigation on the main thread: at once when already there, else posted.
 */
class DispatcherImpl : Dispatcher {
    private val handler = DispatchingHandler(MainHandler.createMainHandler(Looper.getMainLooper()))

    override fun dispatch(block: Runnable) {
        if (handler.isDispatchNeeded(EmptyCoroutineContext)) handler.dispatch(EmptyCoroutineContext, block) else block.run()
    }
}
