/*
 * Supplies ChatRoomViewModel instances rather than a ViewModelProvider.Factory. Each get() calls
 * ChatRoomModule.provideChatRoomViewModel again, and a null result throws NullPointerException.
 */
package app.chatroom.rx;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.mellevo.pairing.owner.feature.chat.room.ChatRoomViewModel;

public final class ChatRoomViewModelFactory implements Provider {
  public final ChatRoomModule module;

  public ChatRoomViewModelFactory(ChatRoomModule module) {
    this.module = module;
  }

  public static ChatRoomViewModelFactory create(ChatRoomModule module) {
    return new ChatRoomViewModelFactory(module);
  }

  /**
   * Static form for callers that hold the module directly.
   */
  public static ChatRoomViewModel provideChatRoomViewModel(ChatRoomModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideChatRoomViewModel());
  }

  @Override
  public ChatRoomViewModel get() {
    return provideChatRoomViewModel(module);
  }
}
