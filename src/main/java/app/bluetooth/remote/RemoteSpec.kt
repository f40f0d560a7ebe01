/*
 * Describes a kind of remote: its id, an optional scan filter, two scan timeouts, and a factory
 * that builds a connection component for a found device. Subclasses must define equals and
 * hashCode themselves, so equality rests on each concrete spec.
 */
package app.bluetooth.remote

import dagger.Lazy
import app.chat.ui.DebugErrorHandler
import app.errors.Singleton
import app.lifecycle.component.ConnectionComponent
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.Flowable
import io.reactivex.Single
import kr.mellevo.common.network.bluetooth.model.ScanFilterOption

abstract class RemoteSpec {

    abstract val id: String
    abstract val scanFilterOption: ScanFilterOption?
    abstract val scanTimeout: Long
    abstract val waitScanTimeout: Long

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    /**
     * Shows only the id and filter; the timeouts are left out.
     */
    override fun toString(): String {
        return "RemoteSpec(id=$id, filter=$scanFilterOption)"
    }

    /**
     * Builds the session for a scanned device from the adapter state flow and error logger. It
     * also receives three functions the session can call: one makes a ping command for an id, one
     * reports a response (possibly null) for an id, and one issues a command.
     */
    abstract fun createBluetoothRemote(
        device: RxBleDevice,
        localState: Flowable<RxBleClient.State>,
        logErrorFunctions: Lazy<DebugErrorHandler>,
        preparePingCommand: (id: String) -> Single<String>,
        reportState: (id: String, response: String?) -> Single<Singleton>,
        issueCommands: (command: String) -> Single<Singleton>
    ): ConnectionComponent
}
