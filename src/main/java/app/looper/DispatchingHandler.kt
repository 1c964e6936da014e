/*
 * Coroutine dispatcher over a Handler: a caller already on the handler's looper needs no dispatch,
 * and any other block is posted to that looper.
 */
package app.looper

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class DispatchingHandler(private val handler: Handler) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
