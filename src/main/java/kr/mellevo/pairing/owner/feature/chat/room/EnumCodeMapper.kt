/*
 * Turns an enum constant into an integer request code through its RequestCodeProvider.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import app.permissions.RequestCodeProvider

object EnumCodeMapper : (Enum<*>) -> Int {
    override fun invoke(value: Enum<*>): Int {
        val provider = (value as RequestCodeProvider)
        // Falls back to the start offset plus ordinal, e.g. start 100, ordinal 2 gives 102.
        return provider.assignedCode() ?: (provider.codeStartWith + value.ordinal)
    }
}
