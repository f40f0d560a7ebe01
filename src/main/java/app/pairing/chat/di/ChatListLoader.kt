/*
 * On each Singleton event, calls loadChannelList on the chat list view model.
 */
package app.pairing.chat.di

import app.errors.Singleton
import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel

class ChatListLoader(
    val model: ChatListViewModel,
) : (Singleton) -> Unit {

    override fun invoke(event: Singleton) = model.loadChannelList()
}
