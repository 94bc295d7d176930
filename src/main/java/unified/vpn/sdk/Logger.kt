/*
 * Wraps android.util.Log under one tag, with create making a logger per tag and info and error
 * logging at those levels.
 */
package unified.vpn.sdk

import android.util.Log

class Logger private constructor(private val tag: String) {
    fun info(message: String) = Log.i(tag, message)

    fun error(throwable: Throwable, message: String) = Log.e(tag, message, throwable)

    companion object {
        fun create(tag: String) = Logger(tag)
    }
}
