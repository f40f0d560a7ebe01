/*
 * Has the same shape as the event class: a command type and a message on TimingBase.
 */
package app.bluetooth.pairing

import app.network.request.TimingBase
import kr.mellevo.protocol.server.bluetooth.BluetoothCommand

internal class BluetoothCommandNotice(
    val commandType: BluetoothCommand.Type,
    val commandMessage: String
) : TimingBase()
