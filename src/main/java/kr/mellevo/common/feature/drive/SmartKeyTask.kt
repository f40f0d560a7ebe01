/*
 * Bundles a smart key command with its task id, rental id, log event type and a creation time in
 * milliseconds.
 */
package kr.mellevo.common.feature.drive

import kr.mellevo.protocol.server.SmartKeyCommand
import kr.mellevo.protocol.server.log.LogSmartKeyEventParams.LogSmartKeyEventType

data class SmartKeyTask(
    val id: String,
    val rentalId: String,
    val command: SmartKeyCommand,
    val createdElapsedMillis: Long,
    val type: LogSmartKeyEventType
)
