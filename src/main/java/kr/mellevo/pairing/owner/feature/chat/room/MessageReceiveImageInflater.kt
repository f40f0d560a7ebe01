/*
 * Exposes the received-image message binding's three-argument inflate, taking parent and attach
 * flag, as a function value.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.ui.binding.ReceiveImageMessageBinding

object MessageReceiveImageInflater : (LayoutInflater, ViewGroup?, Boolean) -> ReceiveImageMessageBinding by ReceiveImageMessageBinding::inflate
