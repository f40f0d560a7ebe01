/*
 * Adds the same MELLEVO_SAVE check to three car class types. Each check is true only when its
 * attribute list, treated as empty when null, contains an entry with that name.
 */
package kr.mellevo.protocol

import kr.mellevo.protocol.server.CarClass
import kr.mellevo.protocol.server.CarClassAttributeName
import kr.mellevo.protocol.server.CarClassCompact
import kr.mellevo.protocol.server.CarClassDetail

val CarClass.isMellevoSave: Boolean inline get() = attribute.orEmpty().any { it.name == CarClassAttributeName.MELLEVO_SAVE }
val CarClassCompact.isMellevoSave: Boolean inline get() = attribute.orEmpty().any { it.name == CarClassAttributeName.MELLEVO_SAVE }
val CarClassDetail.isMellevoSave: Boolean inline get() = attribute.orEmpty().any { it.name == CarClassAttributeName.MELLEVO_SAVE }
