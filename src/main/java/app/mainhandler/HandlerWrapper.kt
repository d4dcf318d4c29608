package app.mainhandler

import android.os.Handler

/** Keeps the handler that MainHandler made for the main looper. */
class HandlerWrapper(@JvmField val handler: Handler)
