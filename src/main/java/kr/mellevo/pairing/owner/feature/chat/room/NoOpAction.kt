/*
 * A zero-argument action that does nothing, for callers that require a callback.
 */
package kr.mellevo.pairing.owner.feature.chat.room

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
