/*
 * Exposes the sent-text message binding's three-argument inflate, taking parent and attach flag,
 * as a function value.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.ui.binding.SendTextMessageBinding

object MessageSendTextInflater : (LayoutInflater, ViewGroup?, Boolean) -> SendTextMessageBinding by SendTextMessageBinding::inflate
