package kr.mellevo.pairing.owner.feature.chat.room

/**
 * Maps Unit to Unit with no other effect.
 */
internal object UnitFunction : (Unit) -> Unit {
	override fun invoke(unit: Unit) = Unit
}
