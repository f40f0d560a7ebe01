/*
 * Holds one piece of banner text tagged with a Type. The class is Parcelable, serializable through
 * a Moshi-generated adapter and also marked for kotlinx serialization.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class BannerText(val type: Type, val text: String) : Parcelable {
    @KeepClassMembers
    enum class Type {
        /**
         * UNKNOWN_TEXT_TYPE is declared first, so its ordinal is 0.
         */
        @MemberAnnotation
        UNKNOWN_TEXT_TYPE,

        HEADER,
        TEXT,
        FOOTER,
    }
}
