/*
 * Turns an enum constant into an integer request code through its RequestCodeProvider.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import app.permissions.RequestCodeProvider

object EnumCodeMapperThree : (Enum<*>) -> Int {
    override fun invoke(value: Enum<*>): Int {
        val provider = (value as RequestCodeProvider)
        // A non-provider enum fails the cast; otherwise an assigned code wins over start plus
        // ordinal.
        return provider.assignedCode() ?: (provider.codeStartWith + value.ordinal)
    }
}
