/*
 * Immutable record holding an id, a car rental id, memo text and an optional photo list that
 * defaults to null, set up for Moshi, kotlinx serialization and Android parcelling.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ImageFileDTO
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class CarReturnMemo(
    val id: String,
    val carRentalId: String,
    val photos: List<ImageFileDTO>? = null,
    val memo: String,
) : Parcelable
