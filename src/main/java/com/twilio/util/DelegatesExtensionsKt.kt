/*
 * Creates an AtomicNotNullVar delegate; the receiver is not used.
 */
package com.twilio.util

import h70.a_2
import kotlin.properties.ReadWriteProperty

fun <T : Any> a_2.atomicNotNull(): ReadWriteProperty<Any?, T> = AtomicNotNullVar()
