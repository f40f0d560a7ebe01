package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.price.ChargedChargeSubType
import kr.mellevo.protocol.server.price.ChargedChargeType
import proguard.annotation.KeepClassMembers

/**
 * # ChargedItem (세부 항목)
 */
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class ChargedItem(
  val name: String,
  val price: Int,
  val description: StringValue? = null,
  val createdAt: Long,
  val chargeType: ChargedChargeType,
  val chargeSubType: ChargedChargeSubType,
  val drivingFee: DrivingFeeChargedItem? = null
) : Parcelable
