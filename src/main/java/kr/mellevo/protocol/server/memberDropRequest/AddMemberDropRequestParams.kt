/*
 * Declares the parameters for adding a member drop request, a single required comment string, made
 * parcelable and serializable for Moshi and kotlinx.serialization.
 */
package kr.mellevo.protocol.server.memberDropRequest

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
data class AddMemberDropRequestParams(
    val comment: String
) : Parcelable
