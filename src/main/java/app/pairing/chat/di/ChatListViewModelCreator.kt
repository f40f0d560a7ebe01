/*
 * Creator function that returns a fresh ChatListViewModel on each call, typed as BaseViewModel so
 * it can be registered with the factory.
 */
package app.pairing.chat.di

import kr.mellevo.pairing.owner.common.view.model.BaseViewModel
import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel

object ChatListViewModelCreator : () -> BaseViewModel {

    override fun invoke(): BaseViewModel {
        return ChatListViewModel()
    }
}
