/*
 * Exposes the chat room binding's inflate function as a plain function value.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import android.view.LayoutInflater
import app.request.binding.ActivityChatRoomBinding

object ActivityChatRoomInflater : (LayoutInflater) -> ActivityChatRoomBinding by ActivityChatRoomBinding::inflate
