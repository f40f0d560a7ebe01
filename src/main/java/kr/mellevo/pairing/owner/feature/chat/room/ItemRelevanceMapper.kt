package kr.mellevo.pairing.owner.feature.chat.room

import app.rx.operators.irrelevant
import com.sendbird.android.User
import io.reactivex.rxkotlin.Singles
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ItemRelevanceMapper<T : Any> : Function<T, SingleSource<out T>> {

	override fun apply(item: T): SingleSource<out T> {
		// The cast throws ClassCastException unless the item is a User.
		item as User

		// Resumes the sync, then emits the item itself
		return Singles.irrelevant(ResumeSyncAction)
			.map(ItemSwitchMapper(item))
	}
}
