/*
 * Converts a GetBluetoothCommandsResult into the objects used to talk to a remote device.
 * toRemoteType decides the device kind from whichever device field is set, and both builders
 * branch on it. createRemoteSpec builds the scan and connection spec, and createRequestParams
 * wraps a single command for sending. Each builder throws IllegalArgumentException for any missing
 * value and catches it itself, so callers only ever get null for missing data or an unknown type.
 */
package kr.mellevo.protocol.server.bluetooth

import java.util.UUID

import kr.mellevo.common.network.bluetooth.model.ScanFilterOption
import kr.mellevo.common.network.bluetooth.remote.BluetoothRemoteCsa
import kr.mellevo.common.network.bluetooth.remote.BluetoothRemoteSts

import app.bluetooth.pairing.BluetoothCommandEvent
import app.bluetooth.pairing.BluetoothCommandNotice
import app.bluetooth.remote.RemoteSpec
import app.bluetooth.remote.RemoteType
import app.network.request.TimingBase

/**
 * CSA is checked first, so a result that has both csa and sts set is treated as CSA; a null device
 * or neither field gives UNKNOWN.
 */
fun GetBluetoothCommandsResult.toRemoteType(): RemoteType = when {
    device?.csa != null -> RemoteType.CSA
    device?.sts != null -> RemoteType.STS
    else -> RemoteType.UNKNOWN
}

fun GetBluetoothCommandsResult.createRemoteSpec(rentalId: String): RemoteSpec? {
    return try {
        when (toRemoteType()) {
            RemoteType.CSA -> {
                val csaName = device?.csa?.name ?: throw IllegalArgumentException("Required value was null.")
                // The message of the first PING command becomes the handshake, so a missing PING
                // command or a null message yields a null spec.
                val pingMessage = commands?.find { it.type == BluetoothCommand.Type.PING }?.message ?: throw IllegalArgumentException("Required value was null.")
                BluetoothRemoteCsa.Spec(
                    id = rentalId,
                    scanFilterOption = ScanFilterOption(
                        name = csaName
                    ),
                    handShakeMessage = pingMessage
                )
            }
            RemoteType.STS -> {
                val device = device?.sts ?: throw IllegalArgumentException("Required value was null.")
                val name = device.name
                // UUID.fromString throws IllegalArgumentException for a malformed string, and the
                // catch below turns that into a null spec instead of a crash.
                val uuid = UUID.fromString(device.serviceUuid)
                val requestUuid = UUID.fromString(device.requestCharacteristicUuid)
                val responseUuid = UUID.fromString(device.responseCharacteristicUuid)
                BluetoothRemoteSts.Spec(
                    id = rentalId,
                    scanFilterOption = ScanFilterOption(
                        name = name
                    ),
                    serviceUuid = uuid,
                    requestUuid = requestUuid,
                    responseUuid = responseUuid
                )
            }
            RemoteType.UNKNOWN -> null
        }
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is caught here; any other exception still reaches the
        // caller.
        null
    }
}

/**
 * Returns a BluetoothCommandEvent for CSA, a BluetoothCommandNotice for STS, and null for UNKNOWN
 * or when the requested command type is absent.
 */
fun GetBluetoothCommandsResult.createRequestParams(commandType: BluetoothCommand.Type): TimingBase? {
    return try {
        when (toRemoteType()) {
            RemoteType.CSA -> {
                // find returns the first command of the requested type, so later duplicates of
                // that type are ignored.
                val command = commands?.find { it.type == commandType } ?: throw IllegalArgumentException("Required value was null.")
                // A CSA device also requires a PING command to be present.
                commands?.find { it.type == BluetoothCommand.Type.PING }?.message ?: throw IllegalArgumentException("Required value was null.")
                BluetoothCommandEvent(
                    commandType = command.type,
                    commandMessage = command.message
                )
            }
            RemoteType.STS -> {
                // Unlike CSA, STS needs no PING command, only the requested one.
                val command = commands?.find { it.type == commandType } ?: throw IllegalArgumentException("Required value was null.")
                BluetoothCommandNotice(
                    commandType = command.type,
                    commandMessage = command.message
                )
            }
            RemoteType.UNKNOWN -> null
        }
    } catch (e: IllegalArgumentException) {
        null
    }
}
