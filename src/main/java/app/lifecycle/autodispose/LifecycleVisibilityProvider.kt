package app.lifecycle.autodispose

import io.reactivex.Flowable

/**
 * The lifecycle visibility provider which currently lifecycle state
 */
interface LifecycleVisibilityProvider {

    /**
     * On invisible lifecycle occurred if lifecycle initialization and lifecycle invisible
     */
    fun isInvisibleLifecycle(): Flowable<Boolean>

    /**
     * On visible lifecycle occurred if lifecycle initialization and lifecycle visible
     */
    fun isVisibleLifecycle(): Flowable<Boolean>

}
