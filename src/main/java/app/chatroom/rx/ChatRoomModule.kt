/*
 * Supplies the chat room's view model and the factory that can create it.
 * provideViewModelProviderFactory builds a ViewModelProviderFactory from the saved state, the init
 * function and the two injected helpers, and registers ChatRoomViewModelCreator for
 * ChatRoomViewModel.
 */
package app.chatroom.rx

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.di.ViewModelProviderFactory
import app.ui.base.BaseActivity
import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel

class ChatRoomModule(
    private val activity: BaseActivity,
    private val savedInstanceState: Bundle?,
    private val initFunction: (ViewModel) -> Unit = DefaultInitFunction
) {
    /**
     * Goes through ViewModelProvider, so repeated calls for the same activity return the instance
     * kept in its ViewModelStore instead of a new one; creation uses the activity's own factory.
     */
    fun provideChatRoomViewModel(): ChatRoomViewModel =
        ViewModelProvider(activity, activity.viewModelProviderFactory).get(ChatRoomViewModel::class.java)

    fun provideViewModelProviderFactory(
        intentExtractor: BundleExtras,
        contextSupplier: ContextSupplier
    ): ViewModelProvider.Factory =
        ViewModelProviderFactory(savedInstanceState, initFunction, intentExtractor, contextSupplier)
            .provides(ChatRoomViewModel::class, ChatRoomViewModelCreator)
}
