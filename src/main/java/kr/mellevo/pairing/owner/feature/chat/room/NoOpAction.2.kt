package kr.mellevo.pairing.owner.feature.chat.room

/**
 * Calling this has no effect; the empty body is suppressed from lint.
 */
internal object NoOpAction : () -> Unit {

	@Suppress("EmptyFunctionBlock")
	override fun invoke() {}
}
