/*
 * Thin pass-throughs to ViewStructure and AutofillValue, used to read autofill IDs and value kinds
 * and to set hints, virtual IDs and autofill types on a structure node.
 */
package autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillNodeHelper {

    /**
     * The returned AutofillId may be null if the structure has none.
     */
    fun getAutofillId(structure: ViewStructure)= structure.autofillId

    fun isDate(value: AutofillValue) = value.isDate
    fun isList(value: AutofillValue) = value.isList
    fun isText(value: AutofillValue) = value.isText
    fun isToggle(value: AutofillValue) = value.isToggle
    /**
     * Throws if the value is not text, so check isText first.
     */
    fun getTextValue(value: AutofillValue): CharSequence = value.textValue

    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) = structure.setAutofillHints(hints)
    /**
     * The virtual ID names a child node relative to the parent AutofillId.
     */
    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) = structure.setAutofillId(parent, virtualId)
    fun setAutofillType(structure: ViewStructure, type: Int) = structure.setAutofillType(type)
}
