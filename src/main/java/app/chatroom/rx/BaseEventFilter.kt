/*
 * RxJava predicate that passes only BaseViewModel.BlockState events, so a following cast cannot
 * fail.
 */
package app.chatroom.rx

import io.reactivex.functions.Predicate
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

internal object BaseEventFilter : Predicate<Any> {
    override fun test(it: Any): Boolean {
        return it is BaseViewModel.BlockState
    }
}
