/*
 * Exposes the notice message binding's three-argument inflate, taking the parent and attach flag,
 * as a function value.
 */
package kr.mellevo.pairing.owner.feature.chat.room

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.ui.binding.MessageNoticeBinding

object MessageNoticeInflater : (LayoutInflater, ViewGroup?, Boolean) -> MessageNoticeBinding by MessageNoticeBinding::inflate
