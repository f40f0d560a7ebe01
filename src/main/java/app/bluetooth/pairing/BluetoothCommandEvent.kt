/*
 * Carries a Bluetooth command type and its message, along with whatever TimingBase adds.
 */
package app.bluetooth.pairing

import app.network.request.TimingBase
import kr.mellevo.protocol.server.bluetooth.BluetoothCommand

internal class BluetoothCommandEvent(
    val commandType: BluetoothCommand.Type,
    val commandMessage: String
) : TimingBase()
