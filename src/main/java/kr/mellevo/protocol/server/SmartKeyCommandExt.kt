/*
 * Extension members that translate a SmartKeyCommand into a completion-message string resource and
 * into the Bluetooth command type to send. Both use exhaustive when expressions, so adding a
 * SmartKeyCommand constant requires updating both.
 */
package kr.mellevo.protocol.server

import kr.mellevo.pairing.owner.R.string as AppStrings
import kr.mellevo.protocol.server.bluetooth.BluetoothCommand

public val SmartKeyCommand.successNotificationMessageId: Int
  get() = when (this) {
    // Zero marks actions with no completion message; Android never assigns 0 as a resource id, so
    // callers can test for it.
    SmartKeyCommand.UNKNOWN_SMARTKEY_ACTION -> 0
    // OPEN_DOOR and UNLOCK_DOOR share the same completion string here and the same Bluetooth type
    // below.
    SmartKeyCommand.OPEN_DOOR -> AppStrings.noti_widget_smartkey_unlock_complete
    SmartKeyCommand.LOCK_DOOR -> AppStrings.noti_widget_smartkey_lock_complete
    SmartKeyCommand.HAZARD_ON -> AppStrings.noti_widget_smartkey_light_complete
    SmartKeyCommand.HORN_ON -> AppStrings.noti_widget_smartkey_horn_complete
    SmartKeyCommand.UNLOCK_DOOR -> AppStrings.noti_widget_smartkey_unlock_complete
    SmartKeyCommand.GET_STATUS -> 0
  }

/**
 * Returns null only for UNKNOWN_SMARTKEY_ACTION, so callers must handle a command that has no
 * Bluetooth equivalent.
 */
public fun SmartKeyCommand.toBluetoothCommandType(): BluetoothCommand.Type? = when (this) {
  SmartKeyCommand.UNKNOWN_SMARTKEY_ACTION -> null
  SmartKeyCommand.OPEN_DOOR -> BluetoothCommand.Type.UNLOCK_DOOR
  SmartKeyCommand.LOCK_DOOR -> BluetoothCommand.Type.LOCK_DOOR
  SmartKeyCommand.HAZARD_ON -> BluetoothCommand.Type.HAZARD_ON
  SmartKeyCommand.HORN_ON -> BluetoothCommand.Type.HORN_ON
  SmartKeyCommand.UNLOCK_DOOR -> BluetoothCommand.Type.UNLOCK_DOOR
  SmartKeyCommand.GET_STATUS -> BluetoothCommand.Type.GET_STATUS
}
