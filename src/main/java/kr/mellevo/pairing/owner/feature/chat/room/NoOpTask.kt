/*
 * A zero-argument function that does nothing when invoked.
 */
package kr.mellevo.pairing.owner.feature.chat.room

internal object NoOpTask : () -> Unit {

	@Suppress("EmptyFunctionBlock")
	override fun invoke() {}
}
