package kr.mellevo.pairing.owner.feature.chat.room

import io.reactivex.functions.Predicate

// true 인 값만 통과시키기.
internal object TruePredicate : Predicate<Boolean> {
    /**
     * Keeps true values and drops false ones from the stream.
     */
    override fun test(it: Boolean) = it
}
