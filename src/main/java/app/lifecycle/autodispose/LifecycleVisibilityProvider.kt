package app.lifecycle.autodispose

import i.a.l_2

/**
 * The lifecycle visibility provider which currently lifecycle state
 */
interface LifecycleVisibilityProvider {

    /**
     * On invisible lifecycle occurred if lifecycle initialization and lifecycle invisible
     */
    fun isInvisibleLifecycle(): l_2<Boolean>

    /**
     * On visible lifecycle occurred if lifecycle initialization and lifecycle visible
     */
    fun isVisibleLifecycle(): l_2<Boolean>

}
