/*
 * Holds curated main-page info that kotlinx.serialization, Moshi and Android parcels can all
 * carry, with the parcel format hand-written. writeToParcel writes the fields in a fixed order,
 * and each nullable field is preceded by an int flag, 1 when present and 0 when null. Creator
 * reads the fields back in exactly that order, so any change to one side must be mirrored in the
 * other.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ImageFileDTO
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class GetCuratedMainInfoResult(
    val title: String,
    val description: String,
    val image: ImageFileDTO? = null,
    val url: String,
    val products: List<CarRentalProductSummary>? = null,
    val contentSection: MainContentSection? = null,
    val intro: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is title, description, image, url, products, contentSection, intro, and
     * createFromParcel depends on it position by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            this.writeString(this@GetCuratedMainInfoResult.title)
            this.writeString(this@GetCuratedMainInfoResult.description)
            if (this@GetCuratedMainInfoResult.image != null) {
                this.writeInt(1)
                this@GetCuratedMainInfoResult.image.writeToParcel(this, 0)
            } else {
                this.writeInt(0)
            }
            this.writeString(this@GetCuratedMainInfoResult.url)
            if (this@GetCuratedMainInfoResult.products != null) {
                // presence flag, then the list size, then each item
                this.writeInt(1)
                this.writeInt(this@GetCuratedMainInfoResult.products.size)
                // An empty list writes flag 1 and then size 0, so it reads back as an empty list
                // rather than null.
                this@GetCuratedMainInfoResult.products.forEach { listItem ->
                    listItem.writeToParcel(this, 0)
                }
            } else {
                this.writeInt(0)
            }
            if (this@GetCuratedMainInfoResult.contentSection != null) {
                this.writeInt(1)
                this@GetCuratedMainInfoResult.contentSection.writeToParcel(this, 0)
            } else {
                this.writeInt(0)
            }
            this.writeString(this@GetCuratedMainInfoResult.intro)
        }
    }

    class Creator : Parcelable.Creator<GetCuratedMainInfoResult> {

        /**
         * Any flag other than 0 counts as present, and a null string read for title, description,
         * url or intro makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): GetCuratedMainInfoResult {
            with(parcel) {

                return GetCuratedMainInfoResult(
                    title = this.readString()!!,
                    description = this.readString()!!,
                    image = if (this.readInt() != 0) parcelableCreator<ImageFileDTO>().createFromParcel(this) else null,
                    url = this.readString()!!,
                    products = if (this.readInt() != 0) {
                        val productsSize = this.readInt()
                        // Inside apply, this is the new list, so the parcel has to be reached as
                        // this@with.
                        ArrayList<CarRentalProductSummary>(productsSize).apply {
                            repeat(productsSize) {
                                add(CarRentalProductSummary.CREATOR.createFromParcel(this@with))
                            }
                        }
                    } else null,
                    contentSection = if (this.readInt() != 0) parcelableCreator<MainContentSection>().createFromParcel(this) else null,
                    intro = this.readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<GetCuratedMainInfoResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField turns CREATOR into a static field on the class, which is where Android's parcel
         * code looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetCuratedMainInfoResult> = Creator()
    }
}
