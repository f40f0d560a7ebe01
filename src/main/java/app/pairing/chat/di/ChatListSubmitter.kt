/*
 * Pushes each new list of chat item holders into the fragment's adapter through submitList.
 */
package app.pairing.chat.di

import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel

class ChatListSubmitter(
    val owner: ChatListFragment,
) : (List<ChatListViewModel.ItemHolder>) -> Unit {

    override fun invoke(list: List<ChatListViewModel.ItemHolder>) {
        owner.adapter.submitList(list)
    }
}
