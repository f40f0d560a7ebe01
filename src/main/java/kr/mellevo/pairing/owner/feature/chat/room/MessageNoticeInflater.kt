package kr.mellevo.pairing.owner.feature.chat.room

import android.view.LayoutInflater
import android.view.ViewGroup
import kr.mellevo.common.databinding.LayoutMessageNoticeBinding

/**
 * Named function object for the notice binding's inflate(inflater, parent, attach).
 */
object MessageNoticeInflater : (LayoutInflater, ViewGroup?, Boolean) -> LayoutMessageNoticeBinding by LayoutMessageNoticeBinding::inflate
