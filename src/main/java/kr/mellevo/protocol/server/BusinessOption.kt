/*
 * Describes a business option with a required Type and two optional StringValue fields, purpose
 * and bizProfileId, which are null when not passed. The class is Parcelable and serializable by
 * Moshi and by kotlinx.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class BusinessOption(
    val type: Type,
    val purpose: StringValue? = null,
    val bizProfileId: StringValue? = null,
) : Parcelable {

    @KeepClassMembers
    enum class Type {
        @MemberAnnotation
        UNKNOWN_BIZ_TYPE,
        COMMUTE,
        WORK,
    }
}
