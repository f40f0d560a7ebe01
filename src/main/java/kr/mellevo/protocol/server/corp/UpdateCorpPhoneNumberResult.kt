/*
 * Has no fields and, as a plain class, keeps identity equality; in JSON it is the empty object {}.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class UpdateCorpPhoneNumberResult : Parcelable
