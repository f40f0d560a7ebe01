/*
 * Has no properties; its annotations make it Parcelable, kotlinx-serializable and Moshi-adaptable,
 * and keep its members from ProGuard removal.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
public class ListCorpCardsParams() : Parcelable
