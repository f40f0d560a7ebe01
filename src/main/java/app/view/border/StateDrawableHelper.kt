/*
 * Lets a custom view add seven boolean states to its drawable state: error, loading and five
 * design states. The view calls beforeSuperCreateDrawableState to enlarge the extraSpace it passes
 * on, then afterSuperCreateDrawableState to get the arrays to merge. Both walk the same properties
 * and count only enabled ones, so the reserved space matches what is returned. Setting any state
 * refreshes the drawable state, which repeats that cycle.
 */
package app.view.border

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.View
import kr.mellevo.pairing.owner.R
import app.bundle.use
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps the error, loading and design states of a view, read from attributes, and adds the enabled ones to its drawable state.
 */
class StateDrawableHelper(val view: () -> View) {

    private var errorState = StateProperty(R.attr.state_error, R.styleable.DesignAttrs_state_error)
    private var loadingState = StateProperty(R.attr.state_loading, R.styleable.DesignAttrs_state_loading)
    private var stateProperties: Array<StateProperty> = arrayOf(
            StateProperty(R.attr.state_design00, R.styleable.DesignAttrs_state_design00),
            StateProperty(R.attr.state_design01, R.styleable.DesignAttrs_state_design01),
            StateProperty(R.attr.state_design02, R.styleable.DesignAttrs_state_design02),
            StateProperty(R.attr.state_design03, R.styleable.DesignAttrs_state_design03),
            StateProperty(R.attr.state_design04, R.styleable.DesignAttrs_state_design04)
    )

    val isStateError: StateProperty get() = errorState

    val isStateLoading: StateProperty get() = loadingState

    val isStateBoolean: Array<StateProperty> get() = stateProperties

    /**
     * Appends the state's one-element array when enabled and returns the same list it received.
     */
    fun addStateIfEnabled(list: ArrayList<IntArray>, state: StateProperty): ArrayList<IntArray> =
            list.apply { if (state.value) add(state.stateArray) }

    /**
     * Order is error, loading, then design states 0 to 4.
     */
    fun afterSuperCreateDrawableState(): Array<IntArray> {
        var arrayList: ArrayList<IntArray> = ArrayList()
        arrayList = addStateIfEnabled(arrayList, errorState)
        arrayList = addStateIfEnabled(arrayList, loadingState)
        stateProperties.forEach { sp -> arrayList = addStateIfEnabled(arrayList, sp) }
        return arrayList.toTypedArray()
    }

    /**
     * Only on API 23 and lower does a press change force a redraw here.
     */
    fun afterSuperSetPressed() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            view().invalidate()
        }
    }

    /**
     * An enabled state counts its array length, which is always 1.
     */
    fun countStates(state: StateProperty): Int = if (state.value) state.stateArray.size else 0

    fun beforeSuperCreateDrawableState(extraSpace: Int): Int {
        var newExtraSpace: Int = extraSpace
        newExtraSpace += countStates(errorState)
        newExtraSpace += countStates(loadingState)
        // Example: error and design02 enabled with extraSpace 0 give 1 + 0 + 1 = 2; the reverse
        // walk does not change the sum.
        val stateList = List(stateProperties.size) { i -> countStates(stateProperties[i]) }
        if (stateList.isNotEmpty()) {
            val iterator = stateList.listIterator(stateList.size)
            while (iterator.hasPrevious())
                newExtraSpace += iterator.previous()
        }
        return newExtraSpace
    }

    @SuppressLint("Recycle")
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        view().context.obtainStyledAttributes(attrs, R.styleable.DesignAttrs, defStyleAttr, defStyleRes).use {
            errorState.loadFrom(this)
            loadingState.loadFrom(this)
            stateProperties.forEach { state ->
                state.loadFrom(this)
            }
        }
        // Needed once because loadFrom bypasses setValue and its refresh.
        view().refreshDrawableState()
    }

    inner class StateProperty(stateRes: Int, private val styleableRes: Int) : ReadWriteProperty<Any?, Boolean> {
        var value = false
        /**
         * Wraps the single state attribute id in the array form the drawable state merge takes.
         */
        val stateArray = intArrayOf(stateRes)

        fun loadFrom(typedArray: TypedArray) {
            value = typedArray.getBoolean(styleableRes, value)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            this.value = value
            view().refreshDrawableState()
        }
    }

}
