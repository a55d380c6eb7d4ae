/*
 * Property delegate that stores a non-null value in an atomic reference, so reads and writes from
 * different threads see the latest assignment.
 */
package com.twilio.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.atomicfu.atomic

internal class AtomicNotNullVar<T: Any>(): ReadWriteProperty<Any?, T> {
    private val valueRef = atomic<T?>(null)

    /**
     * Reading before the first assignment throws IllegalStateException naming the property.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = checkNotNull(
        value) {
            "Property ${property.name} should be initialized before get."
        }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value
    }

    private var value: T?
        get() = valueRef.value
        set(value) {
            valueRef.value = value
        }
}
