/*
 * Backs a developer screen that edits five endpoint addresses (rnd, pairing, web2, web4,
 * pairingWeb). On creation it fetches a debug endpoint dictionary into `dictionary`, which the
 * five getDictionary flows map into per-field choices. While the UI is blocked, it also reads the
 * stored overwrite endpoint and hands it to EndpointAddressHandler. Input flows through the five
 * editing relays, which isWelFormed watches. onConfirm saves the trimmed values to the developer
 * preference and restarts the app.
 */
package kr.mellevo.pairing.owner.feature.developer.endpoint

import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.error.handling.ErrorHandler as Api2ErrorFunctions
import app.endpoint.debug.getPairing
import app.endpoint.debug.getPairingWeb
import app.endpoint.debug.getRnd
import app.endpoint.debug.getWeb2
import app.endpoint.debug.getWeb4
import app.permissions.Save
import app.bundle.ContextSupplier
import app.lifecycle.autodispose.untilLifecycle
import app.relay.StateRelay
import app.rx.subscribe.subscribeBy
import app.rx.operators.subscribeOnIo
import app.rx.operators.observeOnMain
import app.rx.operators.wrapOption
import app.errors.Counter
import app.errors.ErrorHandler
import app.errors.emptyString
import app.errors.plus
import app.developer.endpoint.factory.EndpointAddressHandler
import app.developer.endpoint.factory.EndpointDictionaryForwarder
import app.developer.endpoint.factory.EndpointErrorHandler
import app.developer.endpoint.factory.EndpointErrorResetHandler
import app.developer.endpoint.factory.ErrorModule
import app.di.OwnerComponent
import app.chat.connection.SignOutManager as ApplicationController
import app.chat.connection.DebugEndpointDictionaryRepository
import app.pref.DeveloperPref
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import kr.mellevo.common.network.endpoint.EndpointAddress
import kr.mellevo.common.network.endpoint.debug.model.EndpointInfo
import kr.mellevo.common.network.endpoint.debug.model.GetDebugEndpointDictionaryResult
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.common.view.model.BaseViewModel

class EndpointViewModel : BaseViewModel() {
    /**
     * Lazy, so the preference object is first obtained by get() in onCreate or onConfirm, not at
     * injection.
     */
    @Inject lateinit var developerPref: Lazy<DeveloperPref>
    @Inject lateinit var applicationController: ApplicationController
    @Inject lateinit var debugInfoController: DebugEndpointDictionaryRepository
    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler
    @Inject lateinit var logErrorFunctions: DebugErrorHandler
    @Inject lateinit var api2ErrorFunctions: Api2ErrorFunctions

    /**
     * Starts as none; while it is none, each getDictionary flow passes null to its debug getter.
     */
    @JvmField
    val dictionary: StateRelay<Optional<GetDebugEndpointDictionaryResult>> = StateRelay.create(Optional.none())
    /**
     * Each editing field starts as the empty string, so isWelFormed yields false until all five
     * are filled.
     */
    @Save
    val editingRnd: StateRelay<String> = StateRelay.create(emptyString())
    @Save
    val editingPairing: StateRelay<String> = StateRelay.create(emptyString())
    @Save
    val editingWeb2: StateRelay<String> = StateRelay.create(emptyString())
    @Save
    val editingWeb4: StateRelay<String> = StateRelay.create(emptyString())
    @Save
    val editingPairingWeb: StateRelay<String> = StateRelay.create(emptyString())

    fun getDictionaryRnd(): Flowable<List<EndpointInfo>> = dictionary.flowable().map { getRnd(it.getOrNull()) }
    fun getDictionaryPairing(): Flowable<List<EndpointInfo>> = dictionary.flowable().map { getPairing(it.getOrNull()) }
    fun getDictionaryWeb2(): Flowable<List<EndpointInfo>> = dictionary.flowable().map { getWeb2(it.getOrNull()) }
    fun getDictionaryWeb4(): Flowable<List<EndpointInfo>> = dictionary.flowable().map { getWeb4(it.getOrNull()) }
    fun getDictionaryPairingWeb(): Flowable<List<EndpointInfo>> = dictionary.flowable().map { getPairingWeb(it.getOrNull()) }

    override fun onCreate() {
        super.onCreate()
        // The dictionary result is wrapped in an Optional before EndpointDictionaryForwarder
        // receives it. Errors run EndpointErrorHandler, then the toast handler joined to it by
        // plus. Unlike the storage read below, this chain does not switch to the main thread.
        debugInfoController.getDebugEndpointDictionary()
            .wrapOption()
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                onError = (ErrorHandler.fromOnError(coreFunction = EndpointErrorHandler(this)) + dialogErrorFunctions).onError,
                onSuccess = EndpointDictionaryForwarder(this)
            )

        // The LOAD_STORAGE spec blocks the UI for this read. Both the success and reset handlers
        // receive the same spec, keeping this block apart from the CONFIRM one.
        LoadingSpec(LoadingKey.LOAD_STORAGE).let { spec ->
            blockUi(true, spec)
            developerPref.get().overwriteEndpoint
                .get()
                .subscribeOnIo()
                // The screen subscribes to signals after the model is made: ForceLoaded waits for it on the main thread.
                .observeOnMain()
                .untilLifecycle(this)
                .subscribeBy(
                    onError = (ErrorHandler.fromOnError(coreFunction = EndpointErrorResetHandler(this, spec)) + dialogErrorFunctions).onError,
                    onSuccess = EndpointAddressHandler(this, spec)
                )
        }
    }

    /**
     * A null address, or a null part of it, clears the matching field to the empty string.
     */
    fun fillEditingFields(address: EndpointAddress?) {
        editingRnd.onNext(address?.rnd ?: emptyString())
        editingPairing.onNext(address?.pairing ?: emptyString())
        editingWeb2.onNext(address?.web2 ?: emptyString())
        editingWeb4.onNext(address?.web4 ?: emptyString())
        editingPairingWeb.onNext(address?.pairingWeb ?: emptyString())
    }

    /**
     * Emits only after all five relays have each emitted a value, and yields true only when every
     * trimmed field is non-blank. For example, a web4 value of "  " trims to "", which makes the
     * whole result false.
     */
    fun isWelFormed(): Flowable<Boolean> {
        return Flowables.combineLatest(
            editingRnd.flowable().map { it.trim().trimEnd() }.map { it.isNotBlank() },
            editingPairing.flowable().map { it.trim().trimEnd() }.map { it.isNotBlank() },
            editingWeb2.flowable().map { it.trim().trimEnd() }.map { it.isNotBlank() },
            editingWeb4.flowable().map { it.trim().trimEnd() }.map { it.isNotBlank() },
            editingPairingWeb.flowable().map { it.trim().trimEnd() }.map { it.isNotBlank() }
        ) { rnd, pairing, web2, web4, pairingWeb -> rnd && pairing && web2 && web4 && pairingWeb }
    }

    /**
     * Fills the fields from a default-constructed address and emits ForceLoaded with that same
     * address.
     */
    fun loadDefault() {
        val address = EndpointAddress()
        fillEditingFields(address)
        emitSignal(ForceLoaded(address))
    }

    /**
     * first() reads each field's current value. A field that is blank after trimming leaves its
     * Maybe empty, and the zip then completes without a value. For example, with pairing set to "
     * ", nothing is written, and onComplete just unblocks the UI. When all five are present, the
     * address is written through setSingle and passed on unchanged, and onSuccess restarts the app
     * without unblocking. On an error, the UI is unblocked first and then the toast handler runs.
     */
    fun onConfirm() {
        LoadingSpec(LoadingKey.CONFIRM).also { spec ->
            blockUi(toBlock = true, spec = spec)
            Maybe.zip(
                editingRnd.first().map { it.trim() }.filter { it.isNotBlank() },
                editingPairing.first().map { it.trim() }.filter { it.isNotBlank() },
                editingWeb2.first().map { it.trim() }.filter { it.isNotBlank() },
                editingWeb4.first().map { it.trim() }.filter { it.isNotBlank() },
                editingPairingWeb.first().map { it.trim() }.filter { it.isNotBlank() },
                Function5<String, String, String, String, String, EndpointAddress> { rnd, pairing, web2, web4, pairingWeb ->
                    EndpointAddress(rnd, pairing, web2, web4, pairingWeb)
                }
            ).flatMapSingleElement { item -> developerPref.get().overwriteEndpoint.setSingle(item).map { item } }
                .subscribeOnIo()
                .untilLifecycle(this)
                .subscribeBy(
                    onError = (ErrorHandler.fromOnError(coreFunction = { _: Throwable -> blockUi(toBlock = false, spec = spec) }) + dialogErrorFunctions).onError,
                    onComplete = { blockUi(toBlock = false, spec = spec) },
                    onSuccess = { applicationController.restartApp() }
                )
        }
    }

    /**
     * Injects through a component extended with an ErrorModule built from the given context
     * supplier.
     */
    override fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier) {
        appComponent.plus(ErrorModule(contextSupplier)).inject(this)
    }

    /**
     * A signal carrying the five field texts.
     */
    data class ForceLoaded(
        val rnd: String, val pairing: String, val web2: String, val web4: String, val pairingWeb: String
    ): BaseViewModel.Signal {
        /**
         * Maps a null address, or any null part of it, to empty strings, in the same way as
         * fillEditingFields.
         */
        constructor(address: EndpointAddress?) : this(
            address?.rnd ?: emptyString(),
            address?.pairing ?: emptyString(),
            address?.web2 ?: emptyString(),
            address?.web4 ?: emptyString(),
            address?.pairingWeb ?: emptyString()
        )

    }

    /**
     * Loading keys come from successive next() calls on a Counter created with 1, giving one key
     * for the storage load and one for confirm.
     */
    object LoadingKey: Counter(1) {
        val LOAD_STORAGE: Int = next()
        val CONFIRM: Int = next()
    }

}
