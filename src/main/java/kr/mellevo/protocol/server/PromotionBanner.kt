/*
 * PromotionBanner is a data record that kotlinx.serialization, Moshi and Android's Parcel can all
 * serialize. Its Parcel support is written by hand, so writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order. Each nullable nested object is preceded by an int
 * presence flag, and the enum is stored by its constant name.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.ImageFileDTO
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
public data class PromotionBanner(
    val title: String,
    val description: String,
    val image: ImageFileDTO? = null,
    val deepLink: String,
    val button: BannerButton? = null,
    val type: Type
) : Parcelable {
    @KeepClassMembers
    public enum class Type {
        @MemberAnnotation UNKNOWN_PROMOTION_BANNER_TYPE,
        PASSPORT_NEW_MEMBER,
        PASSPORT_MIGRATION_TARGET,
    }

    public override fun describeContents(): Int = 0
    /**
     * This field order is the parcel format, and createFromParcel must match it; otherwise every
     * later field is read from the wrong position.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // A 1 means an ImageFileDTO follows and a 0 means null; the reader treats any non-zero
        // value as present.
        if (image != null) {
            parcel.writeInt(1)
            image.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(deepLink)
        if (button != null) {
            parcel.writeInt(1)
            button.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Because the constant is stored by name, reading depends on valueOf, which throws
        // IllegalArgumentException for a name that is not in Type.
        parcel.writeString(type.name)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PromotionBanner> = object : Parcelable.Creator<PromotionBanner> {
            // The required strings use !!, so a parcel with a null in one of those slots throws
            // NullPointerException.
            public override fun createFromParcel(source: Parcel): PromotionBanner = PromotionBanner(
                title = source.readString()!!,
                description = source.readString()!!,
                image = if (source.readInt() != 0) {
                    parcelableCreator<ImageFileDTO>().createFromParcel(source)
                } else null,
                deepLink = source.readString()!!,
                button = if (source.readInt() != 0) {
                    parcelableCreator<BannerButton>().createFromParcel(source)
                } else null,
                type = Type.valueOf(source.readString()!!)
            )

            public override fun newArray(size: Int): Array<PromotionBanner?> = arrayOfNulls(size)
        }
    }
}
