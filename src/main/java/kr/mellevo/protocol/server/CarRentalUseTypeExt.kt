/*
 * Resolves a localized label for a rental use type through the given Context, with UNKNOWN mapping
 * to empty_string. Java callers see the function in CarRentalUseTypeKt.
 */
@file:JvmName("CarRentalUseTypeKt")

package kr.mellevo.protocol.server

import android.content.Context
import kr.mellevo.pairing.owner.R.string as AppStrings

fun CarRentalUseType.toTypeString(context: Context): String {
  val resId: Int = when (this) {
    CarRentalUseType.BUSINESS -> AppStrings.use_history_filter_tag_personalbusiness
    CarRentalUseType.NORMAL -> AppStrings.use_history_filter_tag_general
    CarRentalUseType.CORP_BUSINESS -> AppStrings.use_history_filter_tag_businessprofile
    else -> AppStrings.empty_string
  }
  return context.getString(resId)
}
