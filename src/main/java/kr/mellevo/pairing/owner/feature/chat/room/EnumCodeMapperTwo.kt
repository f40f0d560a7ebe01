/*
 * Turns an enum constant into an integer request code through its RequestCodeProvider.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import app.permissions.RequestCodeProvider

object EnumCodeMapperTwo : (Enum<*>) -> Int {
    override fun invoke(value: Enum<*>): Int {
        val provider = (value as RequestCodeProvider)
        // The assigned code takes priority; only when it is null does the ordinal offset apply.
        return provider.assignedCode() ?: (provider.codeStartWith + value.ordinal)
    }
}
