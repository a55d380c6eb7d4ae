/*
 * Forwards ViewStructure calls used to build a virtual child hierarchy: reserving child slots,
 * creating children, and setting their bounds and resource IDs.
 */
package autofill

import android.view.ViewStructure

object ViewStructureWrapper {
    fun addChildCount(structure: ViewStructure, childCount: Int) = structure.addChildCount(childCount)
    /**
     * The index must lie within slots already reserved through addChildCount, so reserve them
     * first.
     */
    fun newChild(structure: ViewStructure, index: Int) = structure.newChild(index)
    fun setDimens(
        structure: ViewStructure, left: Int, top: Int, scrollX: Int, scrollY: Int, width: Int, height: Int
    ) = structure.setDimens(left, top, scrollX, scrollY, width, height)

    fun setId(structure: ViewStructure, id: Int, packageName: String?, typeName: String?, entryName: String?) =
        structure.setId(id, packageName, typeName, entryName)
}
