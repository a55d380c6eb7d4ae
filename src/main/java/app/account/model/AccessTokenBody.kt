package app.account.model

// Both fields are always null, so all instances are equal.
class AccessTokenBody {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AccessTokenBody
    }

    /**
     * Constant hash matches equals treating every instance as equal.
     */
    override fun hashCode(): Int {
        return 0
    }

    /**
     * Fixed text; the instance holds no state to print.
     */
    override fun toString(): String {
        return "AccessTokenBody(flicence=null, roles=null)"
    }
}
