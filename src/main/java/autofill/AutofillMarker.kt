/*
 * Gives AutofillMarker equality without fields: any two instances compare equal, since only class
 * identity is checked.
 */
package autofill

class AutofillMarker {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is AutofillMarker) {
            false
        } else {
            // Equality depends only on the runtime class.
            if (javaClass != other.javaClass) {
                false
            } else if (javaClass != other.javaClass) {
                false
            } else if (javaClass != other.javaClass) {
                false
            } else {
                true
            }
        }
    }

    override fun hashCode(): Int {
        // Hashing the class keeps hashCode consistent with equals, so equal markers always hash
        // alike.
        return javaClass.hashCode()
    }
}
