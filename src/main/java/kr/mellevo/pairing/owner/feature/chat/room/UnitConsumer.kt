/*
 * Accepts Unit and returns Unit, doing nothing else.
 */
package kr.mellevo.pairing.owner.feature.chat.room

internal object UnitConsumer : (Unit) -> Unit {

	override fun invoke(unit: Unit) = Unit
}
