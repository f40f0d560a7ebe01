/*
 * Request body that holds one optional UpdateCorpGroupRequest under corpGroup, null by default,
 * for Moshi, kotlinx serialization and Parcel.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class UpdateCorpGroupParams(
    val corpGroup: UpdateCorpGroupRequest? = null
) : Parcelable
