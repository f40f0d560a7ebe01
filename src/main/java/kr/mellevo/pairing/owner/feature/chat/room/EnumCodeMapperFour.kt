/*
 * Turns an enum constant into an integer request code through its RequestCodeProvider.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import app.permissions.RequestCodeProvider

object EnumCodeMapperFour : (Enum<*>) -> Int {
    override fun invoke(value: Enum<*>): Int {
        val provider = (value as RequestCodeProvider)
        // Without an assigned code the result is start plus ordinal; start 200, ordinal 1 gives
        // 201.
        return provider.assignedCode() ?: (provider.codeStartWith + value.ordinal)
    }
}
