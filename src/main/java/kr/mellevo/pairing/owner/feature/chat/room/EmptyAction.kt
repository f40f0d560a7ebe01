/*
 * Zero-argument callback that does nothing, usable wherever () -> Unit is expected.
 */
package kr.mellevo.pairing.owner.feature.chat.room

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
