/*
 * Carries an optional page and page size, both Int32Value wrappers defaulting to null, which can
 * be read from JSON and passed as a Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class ListCorpInvitationsParams(
    val page: Int32Value? = null,
    val pageSize: Int32Value? = null
) : Parcelable
