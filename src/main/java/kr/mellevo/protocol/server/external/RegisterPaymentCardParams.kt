/*
 * Holds a member ID and an optional card request; the type can be moved as JSON, kotlinx
 * serialization or an Android Parcel.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class RegisterPaymentCardParams(
    val memberId: String,
    val paymentCard: RegisterPaymentCardRequest? = null,
) : Parcelable
