@file:JvmName("StringFieldExtKt")

package ui.view

import androidx.databinding.ObservableField

/*If no value found empty string will be used*/ 
inline val ObservableField<String>.valueOrEmpty: String
    get() = this.get() ?: ""

/*The same, called as a function*/
fun ObservableField<String>.valueOrEmpty(): String = this.get() ?: ""

/*The field's current value*/
val <T> ObservableField<T>.value: T?
    get() = this.get()

/*Stores the latest result (e.g. a validation) for the views bound to the field*/
fun <T> ObservableField<T>.update(value: T?) = this.set(value)
