/*
 * Inspects one ViewModel property by reflection and precomputes what saving it needs: a bundle
 * key, which wrapper the property uses (StateRelay, BehaviorProcessor, Optional, or a nesting of
 * these), and the inner value type. ViewModelPropertyBinder reads these flags to pick how to read
 * and write the value.
 */
package app.permissions

import app.relay.StateRelay
import androidx.lifecycle.ViewModel
import io.reactivex.processors.BehaviorProcessor
import kotlin.reflect.KProperty1
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.jvm.jvmErasure
import kr.mellevo.lib.common.Optional

internal class StateProperty<ModelType: ViewModel>(
    viewModel: ModelType,
    property: KProperty1<ModelType, *>
) {

    companion object {

        const val STATE_POSTFIX_KEY = "<instance-state-auto>"

    }

    /**
     * The cast is unchecked, so the property can be read as Any? without knowing its declared
     * type.
     */
    val property = property as KProperty1<ModelType, Any?>
    /**
     * Example: property email of com.x.LoginViewModel gives
     * "com.x.LoginViewModel.email<instance-state-auto>"; for a local or anonymous class,
     * qualifiedName is null and the key starts with "null".
     */
    val stateKey = viewModel::class.qualifiedName.toString()+"."+property.name+ STATE_POSTFIX_KEY

    val isOptional = property.returnType.jvmErasure.isSubclassOf(Optional::class)
    val isFlowable = property.returnType.jvmErasure.isSubclassOf(BehaviorProcessor::class)
    /**
     * arguments[0] is the processor's element type; it is null for a star projection, which makes
     * this false.
     */
    val isOptionalInFlowable = isFlowable && property.returnType.arguments[0].type?.let { type ->
        type.jvmErasure.isSubclassOf(Optional::class)
    } ?: false

    val isBehaviorProperty = property.returnType.jvmErasure.isSubclassOf(StateRelay::class)
    val isOptionalInBehaviorProperty = isBehaviorProperty && property.returnType.arguments[0].type?.let { type ->
        type.jvmErasure.isSubclassOf(Optional::class)
    } ?: false

    /**
     * Strips wrappers down to the stored type. For example, StateRelay<Optional<String>> takes the
     * relay argument, then the Optional argument, giving String. The result is nullable because a
     * star-projected argument has no type.
     */
    val valueType = when {
        isOptionalInBehaviorProperty -> {
            property.returnType.arguments[0].type!!.arguments[0].type
        }
        isBehaviorProperty -> {
            property.returnType.arguments[0].type!!
        }
        isOptionalInFlowable -> {
            property.returnType.arguments[0].type!!.arguments[0].type
        }
        isFlowable -> {
            property.returnType.arguments[0].type!!
        }
        isOptional -> {
            property.returnType.arguments[0].type!!
        }
        else -> {
            property.returnType
        }
    }

}
