package kr.mellevo.pairing.owner.feature.chat.room

import android.view.LayoutInflater
import android.view.ViewGroup
import kr.mellevo.common.databinding.LayoutMessageReceiveImageBinding

/**
 * Named function object for the received-image binding's inflate(inflater, parent, attach).
 */
object MessageReceiveImageInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutMessageReceiveImageBinding by LayoutMessageReceiveImageBinding::inflate
