/*
 * Declares a result type with no fields that Moshi, kotlinx.serialization and Android Parcel can
 * all handle.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
class TestSendMigrationMailResult : Parcelable
