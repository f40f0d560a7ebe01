package app.view.border

/**
 * Getters and setters for loading, error and five numbered boolean view states.
 */
interface ViewStateFlags {

    fun isStateLoading(): Boolean
    fun setStateLoading(value: Boolean)

    fun isStateBoolean0(): Boolean
    fun setStateBoolean0(value: Boolean)

    fun isStateError(): Boolean
    fun setStateError(value: Boolean)

    fun isStateBoolean1(): Boolean
    fun setStateBoolean1(value: Boolean)

    fun isStateBoolean2(): Boolean
    fun setStateBoolean2(value: Boolean)

    fun isStateBoolean3(): Boolean
    fun setStateBoolean3(value: Boolean)

    fun isStateBoolean4(): Boolean
    fun setStateBoolean4(value: Boolean)

}
