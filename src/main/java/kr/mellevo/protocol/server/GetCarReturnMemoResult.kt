/*
 * Wraps an optional car return memo, defaulting to null, so it can be parcelled and serialized as
 * JSON.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetCarReturnMemoResult(
    val memo: CarReturnMemo? = null,
) : Parcelable
