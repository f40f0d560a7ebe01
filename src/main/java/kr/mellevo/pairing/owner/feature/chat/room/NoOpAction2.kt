/*
 * Zero-argument callback that performs no work when invoked.
 */
package kr.mellevo.pairing.owner.feature.chat.room

internal object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
