/*
 * Empty result type with no properties, serializable through Moshi, kotlinx.serialization and
 * Android parcels.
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
class ProcessCarRentalReturnTasksResult : Parcelable
