/*
 * Creates a Handler whose messages are asynchronous, meaning they are not held back by sync
 * barriers on the looper, and reaches the platform API for this through reflection. On API 28 and
 * later it calls the static createAsync method. Earlier versions look up the three-argument
 * constructor, with a fallback to an ordinary Handler. The object's init tries this once for the
 * main looper, and any exception there becomes null.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

object MainHandler {
    init {
        val handlerWrapper = runCatching {
            HandlerWrapper(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * Creates an asynchronous handler for the given looper, falling back to a plain handler
     * when the hidden asynchronous constructor is not available.
     */
    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper : Looper) : Handler {
        // API 28 (P) exposes createAsync, so this branch needs no hidden constructor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        else {
            val constructor: Constructor<Handler> = try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
            } catch (e: NoSuchMethodException) {
                // This returns from createHandler itself, so an older platform without the
                // constructor still gets a working, though synchronous, Handler.
                return Handler(looper)
            }
            // The arguments are the looper, no callback, and true for the async flag.
            constructor.newInstance(looper, null, true)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
