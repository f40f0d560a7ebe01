/*
 * Holds a rental id, optional photo file keys that default to null, a memo and an AddressType,
 * readable and writable through Moshi, kotlinx.serialization and Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.AddressType
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
@Serializable
data class CarReturnMemoRequest(
    val carRentalId: String,
    val photoFileKeys: List<String>? = null,
    val memo: String,
    val addressType: AddressType
) : Parcelable
