/*
 * Builds a main-thread Handler whose messages are asynchronous, so synchronization barriers in the
 * looper's queue do not hold them back. The companion runs it once when it loads.
 */
package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class MainHandler {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Built once on class load; any failure is swallowed.
            runCatching {
                DispatchingHandler(createMainHandler(Looper.getMainLooper()))
            }.getOrNull()
        }

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {

            // API 28 and later expose the static Handler.createAsync(Looper), which is called
            // reflectively. A reflection failure on this path is not caught here.
            return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                val constructor: Constructor<Handler>
                try {
                    // Older releases have a hidden constructor whose final boolean makes the
                    // handler asynchronous, and Boolean::class.java is the primitive type needed
                    // to match it. If that constructor is absent, a plain synchronous Handler is
                    // returned.
                    constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                constructor.newInstance(looper, null, true)
            }
        }
    }
}
