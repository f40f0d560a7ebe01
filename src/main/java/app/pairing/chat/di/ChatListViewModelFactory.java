/*
 * Supplies ChatListViewModel instances, not a ViewModelProvider.Factory. Each get() calls
 * ChatListModule.provideChatListViewModel, and checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package app.pairing.chat.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel;

public final class ChatListViewModelFactory implements Provider {
  public final ChatListModule module;

  public ChatListViewModelFactory(ChatListModule module) {
    this.module = module;
  }

  public static ChatListViewModelFactory create(ChatListModule module) {
    return new ChatListViewModelFactory(module);
  }

  /**
   * Static form for callers that hold the module directly.
   */
  public static ChatListViewModel provideChatListViewModel(ChatListModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideChatListViewModel());
  }

  @Override
  public ChatListViewModel get() {
    return provideChatListViewModel(module);
  }
}
