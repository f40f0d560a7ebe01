/*
 * Holds a request to update the group identified by corpGroupId. Only corpGroupId and cardType are
 * required; name, cardId and corpGroupCarCugId default to null.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType

import proguard.annotation.KeepClassMembers

/**
 * The same class is annotated for Moshi, kotlinx.serialization and Parcelable, so renaming or
 * reordering properties changes all three formats.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class UpdateCorpGroupRequest(
    val corpGroupId: String,
    val cardType: CardType,
    val name: StringValue? = null,
    val cardId: StringValue? = null,
    val corpGroupCarCugId: List<String>? = null
) : Parcelable
