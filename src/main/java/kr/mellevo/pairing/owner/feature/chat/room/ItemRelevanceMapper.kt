package kr.mellevo.pairing.owner.feature.chat.room

import app.rx.operators.irrelevant
import g.k.a.j4
import i.a.d1.d_2
import i.a.q0
import io.reactivex.functions.Function

internal class ItemRelevanceMapper<T> : Function<T, q0<out T>> {

	override fun apply(item: T): q0<out T> {
		// The cast throws ClassCastException unless the item is a j4.
		item as j4

		// Resumes the sync, then emits the item itself
		return d_2.irrelevant(ResumeSyncAction)
			.map(ItemSwitchMapper(item))
	}
}
