/*
 * Exposes the received-text message binding's three-argument inflate, taking parent and attach
 * flag, as a function value.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.ui.binding.ReceiveTextMessageBinding

object MessageReceiveTextInflater : (LayoutInflater, ViewGroup?, Boolean) -> ReceiveTextMessageBinding by ReceiveTextMessageBinding::inflate
