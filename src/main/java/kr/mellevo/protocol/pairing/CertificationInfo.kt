/*
 * Holds display text plus an image URI that defaults to Optional.none().
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonClass
import kr.mellevo.lib.common.Optional

@JsonClass(generateAdapter = true)
data class CertificationInfo(val imageUri: Optional<String> = Optional.none(), val mainText: String, val subText: String)
