/*
 * Contract for views exposing loading, error and five numbered boolean state flags.
 */
package app.view.border

interface ViewStateFlags {

    var isStateLoading: Boolean

    var isStateBoolean0: Boolean

    var isStateError: Boolean

    var isStateBoolean1: Boolean

    var isStateBoolean2: Boolean

    var isStateBoolean3: Boolean

    var isStateBoolean4: Boolean

}
