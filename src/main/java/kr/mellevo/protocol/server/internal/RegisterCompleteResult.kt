/*
 * Holds six response values, of which only result may be null and defaults to null; the
 * annotations let Moshi, kotlinx.serialization and Parcelable handle it.
 */
package kr.mellevo.protocol.server.internal

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class RegisterCompleteResult(
    val result: Result? = null,
    val reserveId: String,
    val tempReceiptId: String,
    val recurrentId: String,
    val actionType: String,
    val preRecurrentId: String
) : Parcelable
