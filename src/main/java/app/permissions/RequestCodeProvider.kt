/*
 * Supplies a starting request code (default 0x101) and an optional assigned code (default null).
 */
package app.permissions

interface RequestCodeProvider {
    val codeStartWith: Int
        get() = DEFAULT_REQUEST_INT_BASE

    fun assignedCode(): Int? {
        return null
    }

    companion object {
        const val DEFAULT_REQUEST_INT_BASE = 0x101
    }
}
