/*
 * Returns a dispatcher posting to the current thread's Looper, or the main dispatcher when that
 * thread has none.
 */
package com.twilio.util

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher

internal actual fun currentThreadDispatcher(): CoroutineDispatcher {
    val myLooper =  Looper.myLooper() ?: return Dispatchers.Main
    return Handler(myLooper).asCoroutineDispatcher()
}
