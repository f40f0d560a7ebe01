package app.permissions

import android.os.Bundle
import app.bundle.BundleExtras
import app.errors.errorDebug
import app.relay.StateRelay
import androidx.lifecycle.ViewModel
import io.reactivex.processors.BehaviorProcessor
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType
import kotlin.reflect.jvm.jvmErasure
import kr.mellevo.lib.common.Optional

/**
 * Binds one ViewModel property to the instance-state Bundle using the flags from its
 * StateProperty. Construction reads the property once per wrapper cast. applyFromInstanceState
 * pushes a restored value into the relay or processor, or assigns it through the setter.
 * saveToInstanceState reads the current value and writes it under the same stateKey, so both
 * directions use the same key.
 */
internal class ViewModelPropertyBinder<ModelType: ViewModel>(
    val viewModel: ModelType,
    val type: StateProperty<ModelType>
) {

    val property = type.property
    /**
     * Null when the property is a val; only then can the restore step not assign a new value.
     */
    val propertyMutable = property as? KMutableProperty1<ModelType, Any?>

    init {
        // The getter must be accessible before the property is read below
        property.getter.isAccessible = true
    }

    /**
     * Generic casts are unchecked, so only the raw class decides each result; a
     * BehaviorProcessor<Optional<X>> also passes the plain flowable cast.
     */
    val optional = property.get(viewModel) as? Optional<Any>
    val flowable = property.get(viewModel) as? BehaviorProcessor<Any>
    /**
     * takeIf keeps this only when the element type really is Optional, since the cast alone cannot
     * check it.
     */
    val optionalFlowable = (property.get(viewModel) as? BehaviorProcessor<Optional<Any>>).takeIf { type.isOptionalInFlowable }
    val behaviorProperty = property.get(viewModel) as? StateRelay<Any>
    val optionalBehaviorProperty = (property.get(viewModel) as? StateRelay<Optional<Any>>).takeIf { type.isOptionalInBehaviorProperty }

    /**
     * When valueType or the extracted state is null, the property is left unchanged.
     */
    fun applyFromInstanceState(intentExtractor: BundleExtras, savedInstanceState: Bundle?) {
        type.valueType?.let { valueType ->
            intentExtractor.extractInstanceState(
                savedInstanceState = savedInstanceState,
                key = type.stateKey,
                clazz = valueType.jvmErasure as KClass<Any>,
                type = valueType.javaType
            )?.let { instanceState ->
                when {
                    // Optional variants are tested first because the plain relay and processor
                    // casts also match them and would push an unwrapped value.
                    optionalBehaviorProperty != null -> {
                        optionalBehaviorProperty.onNext(
                            Optional(instanceState)
                        )
                    }

                    behaviorProperty != null -> {
                        behaviorProperty.onNext(
                            instanceState
                        )
                    }

                    optionalFlowable != null -> {
                        optionalFlowable.onNext(
                            Optional(instanceState)
                        )
                    }

                    flowable != null -> {
                        flowable.onNext(
                            instanceState
                        )
                    }

                    // For a mutable property, a value whose current content is Optional is wrapped
                    // again before assignment, so the declared type is kept.
                    propertyMutable != null -> {
                        when {
                            optional != null -> {
                                // Made accessible on each call so that private setters can be
                                // assigned too.
                                propertyMutable.setter.isAccessible = true
                                propertyMutable.set(
                                    viewModel,
                                    Optional(instanceState)
                                )
                            }

                            else -> {
                                propertyMutable.setter.isAccessible = true
                                propertyMutable.set(
                                    viewModel,
                                    instanceState
                                )
                            }
                        }
                    }

                    else -> {
                        // Reached only for a val that is neither a relay nor a processor.
                        errorDebug("immutable property 에 대해 write 할 수 없다.")
                    }
                }
            }
        }
    }

    /**
     * Chooses how to read the current value in the same order as the restore step. The Optional
     * cases are unwrapped with getOrNull, so the bundle gets the inner value or null.
     */
    fun saveToInstanceState(intentExtractor: BundleExtras, outState: Bundle) {
        val value = when {
            optionalBehaviorProperty != null -> {
                // take(1).blockingFirst() waits for the first emitted value; a BehaviorProcessor
                // replays its latest value at once.
                optionalBehaviorProperty.flowable().take(1)?.blockingFirst()
                    .also { if (it == null) errorDebug("flowable 안에서 null 이 emit 되었다.") }!!
                    .getOrNull()
            }

            behaviorProperty != null -> {
                behaviorProperty.flowable().take(1)?.blockingFirst()
                    ?: errorDebug("flowable 안에서 null 이 emit 되었다.")
            }

            optionalFlowable != null -> {
                optionalFlowable.take(1)?.blockingFirst()
                    .also { if (it == null) errorDebug("flowable 안에서 null 이 emit 되었다.") }!!
                    .getOrNull()
            }

            flowable != null -> {
                // A BehaviorProcessor with a value emits it to the new subscriber at once, so this
                // returns the current state.
                flowable.take(1)?.blockingFirst()
                    ?: errorDebug("flowable 안에서 null 이 emit 되었다.")
            }

            // Reads the property again instead of the cached optional, so a value assigned after
            // construction is saved.
            optional != null -> {
                (property.get(viewModel) as? Optional<Any>)?.getOrNull()
            }

            else -> {
                property.get(viewModel)
            }
        }

        // Arguments are evaluated in order, so a null valueType returns here after the value is
        // read, and nothing is written to outState.
        intentExtractor.putToInstanceState(
            outState = outState,
            key = type.stateKey,
            data = value,
            type = type.valueType?.javaType ?: return
        )
    }
}
