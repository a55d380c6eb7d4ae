@file:JvmName("StringFieldExtKt")

package ui.view

import androidx.databinding.ObservableField

/*If no value found empty string will be used*/ 
inline val ObservableField<String>.valueOrEmpty: String
    get() = this.get() ?: ""
