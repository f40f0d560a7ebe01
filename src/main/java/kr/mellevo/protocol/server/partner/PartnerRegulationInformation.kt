/*
 * Holds a regulation entry made of a title, a URL and an optional list of description lines, and
 * can travel as JSON or inside an Android Parcel. The Creator rebuilds the entry from a Parcel by
 * reading the fields in exactly the order that writeToParcel writes them.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
public data class PartnerRegulationInformation(
    val title: String,
    val url: String,
    val descriptions: List<String>? = null,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PartnerRegulationInformation> = Creator()
    }

    public class Creator : Parcelable.Creator<PartnerRegulationInformation> {
        /**
         * Reads must follow the order title, url, descriptions; a null descriptions list written
         * by writeStringList comes back as null from createStringArrayList.
         */
        public override fun createFromParcel(parcel: Parcel): PartnerRegulationInformation =
            PartnerRegulationInformation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
            )

        public override fun newArray(size: Int): Array<PartnerRegulationInformation?> =
            arrayOfNulls(size)
    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.url)
        dest.writeStringList(this.descriptions)
    }
}
