package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Result
 *
 * 카드 삭제 결과
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
public class RemovePaymentCardResult : Parcelable
