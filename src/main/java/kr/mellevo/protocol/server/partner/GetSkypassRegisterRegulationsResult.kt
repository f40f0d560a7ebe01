/*
 * Holds an image URL and two optional parts, terms and information, and moves them through an
 * Android Parcel by hand. writeToParcel writes the URL, then for each optional part a presence int
 * followed by the part's own data. Creator.createFromParcel reads back in exactly that order, so
 * any change to the write order must be mirrored there.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 스카이패스 등록 약관/유의사항 조회 결과
 *
 * @param imageUrl 이미지 URL
 * @param terms 약관 (nullable)
 * @param information 유의사항 (nullable)
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetSkypassRegisterRegulationsResult(
    val imageUrl: String,
    val terms: PartnerRegulationTerms? = null,
    val information: PartnerRegulationInformation? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSkypassRegisterRegulationsResult> = Creator()
    }

    /**
     * Reads fields in write order: a flag of 0 yields null, and any other value reads the nested
     * object; the `!!` throws if the string slot holds null.
     */
    class Creator : Parcelable.Creator<GetSkypassRegisterRegulationsResult> {
        override fun createFromParcel(parcel: Parcel): GetSkypassRegisterRegulationsResult {
            return GetSkypassRegisterRegulationsResult(
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcelableCreator<PartnerRegulationTerms>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) PartnerRegulationInformation.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GetSkypassRegisterRegulationsResult?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        // Writing 1 before the nested data tells the reader to parse it; a lone 0 stands for null.
        if (terms != null) {
            dest.writeInt(1)
            // The nested part is written with flags 0 rather than the caller's flags.
            terms.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (information != null) {
            dest.writeInt(1)
            information.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

}
