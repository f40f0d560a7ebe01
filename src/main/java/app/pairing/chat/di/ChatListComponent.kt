/*
 * Injects a chat list view model, or combines with a module to produce an injector.
 */
package app.pairing.chat.di

import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel

interface ChatListComponent {

    operator fun plus(chatListModule: ChatListModule): ChatListInjector

    fun inject(viewModel: ChatListViewModel)

}
