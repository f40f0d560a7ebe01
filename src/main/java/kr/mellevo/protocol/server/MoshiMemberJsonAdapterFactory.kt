/*
 * Gives Moshi the Member adapter only when exactly Member is requested, ignoring annotations,
 * wrapped to accept null values and lenient JSON.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MoshiMemberJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(requestedType: Type, annotations: Set<Annotation?>, moshi: Moshi): JsonAdapter<*>? =
        if (Member::class.java != requestedType) {
            null
        } else {
            MoshiMemberJsonAdapter(moshi).nullSafe().lenient()
        }
}
