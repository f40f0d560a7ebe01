/*
 * Declares a parameter type with no properties, which Moshi, kotlinx serialization and Android
 * parceling can each handle.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
class CreateInvoicesParams: Parcelable
