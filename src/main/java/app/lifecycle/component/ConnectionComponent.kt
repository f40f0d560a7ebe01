/*
 * Abstract base for a component that sends timed requests and ties streams to its own
 * CREATE/DESTROY lifecycle. Lifecycle events reach support only when a caller invokes onCreate and
 * then onDestroy, and currentLifecycle and lifecycleObservable read back from it. Three relays
 * hold finishing, BLE connection and last-response state for subclasses and observers. Subclasses
 * supply request.
 */
package app.lifecycle.component

import app.lifecycle.autodispose.LifecycleSubject
import app.network.request.TimingBase
import app.network.request.ResponseTiming
import app.relay.StateRelay
import com.polidea.rxandroidble2.RxBleConnection
import com.uber.autodispose.AutoDisposeConverter
import io.reactivex.Observable
import io.reactivex.Single
import kr.mellevo.lib.common.Optional

abstract class ConnectionComponent: ComponentLifecycleProvider {
    internal val support = LifecycleSubject.create<ComponentLifecycleEvent>()
    /**
     * Starts false; finish sets it to true.
     */
    val isFinishing: StateRelay<Boolean> = StateRelay.create(false)
    val connectState: StateRelay<RxBleConnection.RxBleConnectionState> = StateRelay.create(RxBleConnection.RxBleConnectionState.DISCONNECTED)
    val lastResponse: StateRelay<Optional<ResponseTiming>> = StateRelay.create(Optional.none())

    override fun <T : Any> getAutoDisposeConverter(): AutoDisposeConverter<T> {
        return ComponentLifecycleProvider.ComponentAutoDisposeConverters.getAutoDisposeConverter(this)
    }

    override fun <T : Any> getAutoDisposeConverter(until: ComponentLifecycleEvent): AutoDisposeConverter<T> {
        return ComponentLifecycleProvider.ComponentAutoDisposeConverters.getAutoDisposeConverter(this,
            until)
    }

    fun isFinished(): Boolean = isFinishing.first().blockingGet()

    open fun finish() = isFinishing.onNext(true)

    final override fun currentLifecycle(): ComponentLifecycleEvent? {
        return support.currentLifecycle()
    }

    /**
     * A subclass that overrides onCreate or onDestroy must call super, or the event never reaches
     * support and bound streams never end.
     */
    open fun onCreate() {
        support.onLifecycle(ComponentLifecycleEvent.CREATE)
    }

    open fun onDestroy() {
        support.onLifecycle(ComponentLifecycleEvent.DESTROY)
    }

    final override fun lifecycleObservable(): Observable<ComponentLifecycleEvent> {
        return support.lifecycleObservable()
    }

    abstract fun request(request: TimingBase): Single<ResponseTiming>
}
