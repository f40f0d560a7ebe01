/*
 * Holds one page of credit history: an optional list of CreditHistory entries and an optional
 * StringValue token. writeToParcel and Creator.createFromParcel share one Parcel layout, so
 * changing either side needs the matching change in the other.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

/**
 * 차감/적립 내역 정보
 *
 * @param histories 차감/적립 내역 목록이다.
 * @param nextToken 다음 목록의 존재 역부를 알기 위한 토큰이다.
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCreditHistoryResult(

    val histories: List<CreditHistory>? = null,

    val nextToken: StringValue? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetCreditHistoryResult> = Creator()
    }

    class Creator : Parcelable.Creator<GetCreditHistoryResult> {

        /**
         * Reads back the layout that writeToParcel produces. For two entries and no token, the
         * parcel holds 1, 2, entry, entry, 0, and this yields a two-element list and a null
         * nextToken.
         */
        override fun createFromParcel(source: Parcel): GetCreditHistoryResult? {
            return GetCreditHistoryResult(
                histories = when (source.readInt() != 0) {
                    true -> source.readInt().let { size ->
                        ArrayList<CreditHistory>(size).apply {
                            repeat(size) {
                                add(CreditHistory.CREATOR.createFromParcel(source))
                            }
                        }
                    }

                    false -> null
                },
                nextToken = when (source.readInt() != 0) {
                    true -> parcelableCreator<StringValue>().createFromParcel(source)
                    false -> null
                }
            )
        }

        override fun newArray(size: Int): Array<GetCreditHistoryResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A zero flag stands for a null field. An empty list still writes 1 and then size 0, so it
     * comes back as an empty list rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        histories
            ?.also {
                // presence flag, then the list size, then each element
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { instance ->
                    instance.writeToParcel(dest, 0)
                }
            }
            ?: dest.writeInt(0)

        nextToken
            ?.also { instance ->
                dest.writeInt(1)
                // The token's own writeToParcel fills the bytes that
                // parcelableCreator<StringValue>() reads on the receiving side.
                instance.writeToParcel(dest, 0)
            }
            ?: dest.writeInt(0)
    }
}
