package kr.mellevo.pairing.owner.feature.chat.room

import android.view.LayoutInflater
import android.view.ViewGroup
import kr.mellevo.common.databinding.LayoutMessageSendTextBinding

/**
 * Named function object for the sent-text binding's inflate(inflater, parent, attach).
 */
object MessageSendTextInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutMessageSendTextBinding by LayoutMessageSendTextBinding::inflate
