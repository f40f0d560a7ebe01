/*
 * Models a corporate group (id, owning corp id, name, group type, card type and an optional card
 * id) and moves it through Moshi, kotlinx.serialization and Android parcels. The parcel format is
 * hand-written, so writeToParcel and CREATOR.createFromParcel must keep the same field order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class CorpGroup(val id: String,
    val corpId: String,
    val name: String,
    val type: Type,
    val cardType: CardType,
    val cardId: StringValue? = null): Parcelable {
    @KeepClassMembers
    enum class Type {
        @app.annotations.MemberAnnotation
        UNKNOWN_TYPE,

        // default group
        DEFAULT,

        // 슈퍼어드민, 어드민 등이 아닌 일반 계정인 경우
        NORMAL
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.corpId)
        dest.writeString(this.name)
        // Both enums are stored by name and restored with valueOf, which throws if the name is not
        // a constant of that enum.
        dest.writeString(this.type.name)
        dest.writeString(this.cardType.name)
        // A 1/0 flag tells the reader whether a StringValue follows, so a null cardId writes only
        // 0.
        if (cardId != null) {
            dest.writeInt(1)
            cardId.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorpGroup> = object : Parcelable.Creator<CorpGroup> {
            override fun createFromParcel(source: Parcel): CorpGroup {
                // The reads follow the write order exactly, and each !! throws if a string slot
                // holds null.
                return CorpGroup(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    Type.valueOf(source.readString()!!),
                    CardType.valueOf(source.readString()!!),
                    if (source.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<CorpGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
