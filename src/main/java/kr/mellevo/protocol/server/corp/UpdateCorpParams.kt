/*
 * Wraps an optional UpdateCorpRequest as the parameters of a corp update and carries it through
 * Android parcels, with annotations for kotlinx and Moshi JSON handling.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class UpdateCorpParams(
    val corp: UpdateCorpRequest? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag comes before the request so CREATOR, which reads in the same order, can
        // tell null from present.
        parcel.writeInt(if (corp != null) 1 else 0)
        corp?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCorpParams> = object : Parcelable.Creator<UpdateCorpParams> {
            override fun createFromParcel(parcel: Parcel): UpdateCorpParams {
                // The request is rebuilt through the creator that parcelize generates, and only
                // when the flag is nonzero.
                return UpdateCorpParams(if (parcel.readInt() != 0) parcelableCreator<UpdateCorpRequest>().createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<UpdateCorpParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
