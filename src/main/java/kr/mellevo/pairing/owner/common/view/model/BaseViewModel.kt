/*
 * Gives view models a shared base: a stream of one-off signals merged with a UI-blocking state,
 * plus the keys for passing typed start arguments in an Intent. Blocking is reference-counted by
 * LoadingSpec identity. Each blockUi call changes the spec list under a lock and then emits a
 * BlockState. Screens read both kinds of signal through signals(). appContext and intentExtractor
 * are lateinit, so they must be set before any call that uses them.
 */
package kr.mellevo.pairing.owner.common.view.model

import android.content.Context
import android.content.Intent
import io.reactivex.Flowable
import kotlin.reflect.KClass
import kotlin.reflect.jvm.jvmName
import app.bundle.BundleExtras
import app.bundle.ContextSupplier
import app.permissions.StartIntentKeys
import app.lifecycle.viewmodel.LifecycleViewModel
import app.rx.operators.onBackpressureBufferLatest
import app.relay.PublishRelay
import app.relay.StateRelay
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.OwnerApplication
import app.di.OwnerComponent

abstract class BaseViewModel : LifecycleViewModel() {

    companion object {

        const val SIGNAL_BUFFER_SIZE = 128

        val app get() = OwnerApplication.context

    }

    lateinit var appContext: Context

    lateinit var intentExtractor: BundleExtras

    /**
     * Carries one-off signals that subclasses send through emitSignal.
     */
    private val signalSubject: PublishRelay<Signal> = PublishRelay.create()
    /**
     * Starts unblocked, so the first BlockState a subscriber can see says false.
     */
    private val blockStateSubject: StateRelay<BlockState> = StateRelay.create(BlockState(false))

    /**
     * Specs that are blocking now, at most one per identity, guarded by the monitor of this
     * object.
     */
    private var loadingSpecs: List<LoadingSpec> = listOf()

    open fun onCreate() {}

    fun blockUi(
        toBlock: Boolean,
        spec: LoadingSpec = LoadingSpec()
    ) {
        // The list change and the choice of spec happen under one lock, so concurrent calls cannot
        // emit a state built from a half-updated list.
        val blockState = synchronized(this) {
            if (toBlock) {
                // Add only if it not contains in list.
                loadingSpecs += spec

                // distinctBy keeps the first occurrence, so blocking twice with identity 1 leaves
                // the older spec in place and drops the new one.
                loadingSpecs = loadingSpecs.asSequence().distinctBy { it.identity }.toList()

                BlockState(
                    toBlock,
                    getHighestPriorityLoadingSpec()
                )
            } else {
                // Remove all matched specs in list.
                loadingSpecs = loadingSpecs.asSequence().filter { it.identity != spec.identity }.toList()

                // If any spec remains in [loadingSpecs], keep blocking with the highest priority one.
                if (loadingSpecs.isEmpty()) {
                    BlockState(
                        toBlock,
                        spec = spec
                    )
                } else {
                    BlockState(true, spec = getHighestPriorityLoadingSpec())
                }
            }
        }

        blockStateSubject.onNext(blockState)
    }

    /**
     * Reports whether this identity is still in the list; the default 0 checks specs created
     * without an explicit identity only if LoadingSpec defaults identity to 0.
     */
    fun isBlockingUi(identity: Int = 0): Boolean {
        synchronized(this) {
            return loadingSpecs.asSequence().any { it.identity == identity }
        }
    }

    fun getHighestPriorityLoadingSpec(): LoadingSpec {
        // The list must not be empty, because first() throws NoSuchElementException. blockUi calls
        // this only after an add or when specs remain. The lock is reentrant, so calling it from
        // inside blockUi does not deadlock.
        return synchronized(this) {
            var spec = loadingSpecs.first()
            loadingSpecs.forEach { anotherSpec ->
                if (spec.priority.ordinal < anotherSpec.priority.ordinal) {
                    spec = anotherSpec
                }
            }
            spec
        }
    }

    abstract fun onInject(appComponent: OwnerComponent, contextSupplier: ContextSupplier)

    fun emitSignal(signal: Signal) {
        signalSubject.onNext(signal)
    }

    open class ParamNotFoundException : IllegalStateException()

    fun <ArgsType : StartIntentKeys> KClass<ArgsType>.extractFrom(intent: Intent): ArgsType {
        /**
         * This key must match the one putStartArgs builds, or extraction finds nothing and throws.
         */
        val type = "${qualifiedName ?: jvmName}<start-intent-args>"
        return intentExtractor.extractStartIntent(intent, type, this) ?: throw ParamNotFoundException()
    }

    inline fun <reified ArgsType : StartIntentKeys> Intent.putStartArgs(args: ArgsType): Intent {
        val type = "${ArgsType::class.qualifiedName ?: ArgsType::class.jvmName}<start-intent-args>"
        intentExtractor.putToStartIntent(this, type, args, ArgsType::class)
        return this
    }

    fun signals(): Flowable<Signal> {
        // Block states and other signals share one stream, so consumers tell them apart by type.
        return Flowable.merge(
            signalSubject.flowable(),
            blockStateSubject.flowable()
        ).onBackpressureBufferLatest(SIGNAL_BUFFER_SIZE)
    }

    open class BlockState(
        val toBlock: Boolean,
        val spec: LoadingSpec = LoadingSpec()
    ) : Signal

    interface Signal

    open class EmptySignal : Signal

}
