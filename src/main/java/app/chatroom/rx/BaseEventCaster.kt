/*
 * Casts an untyped event to BaseViewModel.BlockState; any other type throws ClassCastException, so
 * filter first.
 */
package app.chatroom.rx

import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

internal object BaseEventCaster : Function<Any, BaseViewModel.BlockState> {
    override fun apply(it: Any): BaseViewModel.BlockState {
        return it as BaseViewModel.BlockState
    }
}
