/*
 * Supplies the chat list view model and a view model factory for a fragment. The factory registers
 * ChatListViewModelCreator for ChatListViewModel.
 */
package app.pairing.chat.di

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.ui.base.BaseFragment
import app.di.ViewModelProviderFactory
import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel

class ChatListModule(
    val fragment: BaseFragment,
    val savedInstanceState: Bundle?,
    val initFunction: (ViewModel) -> Unit = DefaultInitFunction,
) {

    /**
     * The lookup goes through the fragment's own viewModelProviderFactory, not the factory built
     * below. ViewModelProvider returns the instance already stored for this fragment if one
     * exists, so repeated calls give the same model.
     */
    fun provideChatListViewModel(): ChatListViewModel =
        ViewModelProvider(fragment.fragment, fragment.viewModelProviderFactory).get(ChatListViewModel::class.java)

    fun provideViewModelProviderFactory(
        intentExtractor: BundleExtras,
        contextSupplier: ContextSupplier,
    ): ViewModelProvider.Factory {
        // savedInstanceState and initFunction go into the factory. initFunction defaults to
        // DefaultInitFunction, which does nothing.
        return ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
            .provides(ChatListViewModel::class, ChatListViewModelCreator)
    }
}
