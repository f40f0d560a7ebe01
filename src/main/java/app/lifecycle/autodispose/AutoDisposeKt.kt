package app.lifecycle.autodispose

import android.view.View
import app.lifecycle.activity.ActivityLifecycleEvent
import app.lifecycle.activity.ActivityLifecycleProvider
import app.lifecycle.component.ComponentLifecycleEvent
import app.lifecycle.component.ComponentLifecycleProvider
import app.lifecycle.component.ViewLifecycleEvent as ComponentViewLifecycleEvent
import app.lifecycle.component.ViewLifecycleProvider as ComponentViewLifecycleProvider
import app.lifecycle.dialog.DialogEvent
import app.lifecycle.dialog.DialogScopeProvider
import app.lifecycle.event.ScopeEvent
import app.lifecycle.event.ScopeProvider
import app.lifecycle.fragment.FragmentEvent
import app.lifecycle.fragment.FragmentScopeProvider
import app.pager.lifecycle.PagerAutoDisposeLifecycle
import app.pager.lifecycle.PagerLifecycleEvent
import app.recycler.lifecycle.ViewLifecycleEvent
import app.recycler.lifecycle.ViewLifecycleProvider
import app.lifecycle.view.ViewScopeFactory
import app.lifecycle.viewmodel.ViewLifecycleEvent as ViewModelEvent
import app.lifecycle.viewmodel.ViewModelScopeProvider
import app.rx.operators.ProcessCompletable
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import io.reactivex.Flowable

/**
 * Automatic dispose bind activity lifecycle
 */
fun <T : Any> Flowable<T>.until(provider: ActivityLifecycleProvider, event: ActivityLifecycleEvent): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind fragment lifecycle
 */
fun <T : Any> Flowable<T>.until(
        provider: FragmentScopeProvider,
        event: FragmentEvent,
        suppressOutScope: Boolean = false): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event, suppressOutScope))

/**
 * Automatic dispose bind pager lifecycle
 */
fun <T : Any> Flowable<T>.until(
        provider: PagerAutoDisposeLifecycle,
        event: PagerLifecycleEvent,
        suppressOutScope: Boolean = false): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event, suppressOutScope))

/**
 * Automatic dispose bind recycler or RecyclerView lifecycle
 */
fun <T : Any> Flowable<T>.until(provider: ViewLifecycleProvider, event: ViewLifecycleEvent): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind scope lifecycle
 */
fun <T : Any> Flowable<T>.until(provider: ScopeProvider, event: ScopeEvent): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind view model lifecycle
 */
fun <T : Any> Flowable<T>.until(provider: ViewModelScopeProvider, event: ViewModelEvent): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind component lifecycle
 */
fun <T : Any> Flowable<T>.until(provider: ComponentLifecycleProvider, event: ComponentLifecycleEvent): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind component view lifecycle
 */
fun <T : Any> Flowable<T>.until(provider: ComponentViewLifecycleProvider, event: ComponentViewLifecycleEvent): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind dialog lifecycle
 */
fun <T : Any> Flowable<T>.until(provider: DialogScopeProvider, event: DialogEvent): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind view model clear
 */
fun <T : Any> Flowable<T>.untilClear(provider: ViewModelScopeProvider): FlowableSubscribeProxy<T> =
        until(provider, ViewModelEvent.CLEAR)


/**
 * Automatic dispose bind activity destroy
 */
fun <T : Any> Flowable<T>.untilDestroy(provider: ActivityLifecycleProvider): FlowableSubscribeProxy<T> =
        until(provider, ActivityLifecycleEvent.DESTROY)

/**
 * Automatic dispose bind fragment destroy
 */
fun <T : Any> Flowable<T>.untilDestroy(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false): FlowableSubscribeProxy<T> =
        until(provider, FragmentEvent.DESTROY, suppressOutScope)

/**
 * Automatic dispose bind pager destroy
 */
fun <T : Any> Flowable<T>.untilDestroy(
        provider: PagerAutoDisposeLifecycle,
        suppressOutScope: Boolean = false): FlowableSubscribeProxy<T> =
        until(provider, PagerLifecycleEvent.DESTROY, suppressOutScope)

/**
 * Automatic dispose bind recycler destroy
 */
fun <T : Any> Flowable<T>.untilDestroy(provider: ViewLifecycleProvider): FlowableSubscribeProxy<T> =
        until(provider, ViewLifecycleEvent.DESTROY)

/**
 * Automatic dispose bind scope destroy
 */
fun <T : Any> Flowable<T>.untilDestroy(provider: ScopeProvider): FlowableSubscribeProxy<T> =
        until(provider, ScopeEvent.DESTROY)


/**
 * Automatic dispose bind dialog destroy
 */
fun <T : Any> Flowable<T>.untilDestroy(provider: DialogScopeProvider): FlowableSubscribeProxy<T> =
        until(provider, DialogEvent.DESTROY)

/**
 * Automatic dispose bind fragment destroy view
 */
fun <T : Any> Flowable<T>.untilDestroyView(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false): FlowableSubscribeProxy<T> =
        until(provider, FragmentEvent.DESTROY_VIEW, suppressOutScope)

/**
 * Automatic dispose bind fragment detach
 */
fun <T : Any> Flowable<T>.untilDetach(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false
): FlowableSubscribeProxy<T> =
        until(provider, FragmentEvent.DETACH, suppressOutScope)

/**
 * Automatic dispose bind recycler detach
 */
fun <T : Any> Flowable<T>.untilDetach(provider: ViewLifecycleProvider): FlowableSubscribeProxy<T> =
        until(provider, ViewLifecycleEvent.DETACH)

/**
 * Automatic dispose bind detach
 */
fun <T : Any> Flowable<T>.untilDetach(
        view: View,
        suppressOutScope: Boolean = false): FlowableSubscribeProxy<T> =
        this.`as`(AutoDispose.autoDisposable(ViewScopeFactory.from(view, suppressOutScope)))

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: ActivityLifecycleProvider): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: FragmentScopeProvider): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: PagerAutoDisposeLifecycle): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: ViewLifecycleProvider): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: ScopeProvider): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: ViewModelScopeProvider): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: ComponentLifecycleProvider): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: ComponentViewLifecycleProvider): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> Flowable<T>.untilLifecycle(provider: DialogScopeProvider): FlowableSubscribeProxy<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind activity pause
 */
fun <T : Any> Flowable<T>.untilPause(provider: ActivityLifecycleProvider): FlowableSubscribeProxy<T> =
        until(provider, ActivityLifecycleEvent.PAUSE)

/**
 * Automatic dispose bind fragment pause
 */
fun <T : Any> Flowable<T>.untilPause(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false): FlowableSubscribeProxy<T> =
        until(provider, FragmentEvent.PAUSE, suppressOutScope)

/**
 * Automatic dispose bind process lifecycle
 */
fun <T : Any> Flowable<T>.untilProcess(): FlowableSubscribeProxy<T> =
        this.`as`(AutoDispose.autoDisposable(ProcessCompletable()))

/**
 * Automatic dispose bind recycler recycle
 */
fun <T : Any> Flowable<T>.untilRecycle(provider: ViewLifecycleProvider): FlowableSubscribeProxy<T> =
        until(provider, ViewLifecycleEvent.RECYCLE)

/**
 * Automatic dispose bind activity stop
 */
fun <T : Any> Flowable<T>.untilStop(provider: ActivityLifecycleProvider): FlowableSubscribeProxy<T> =
        until(provider, ActivityLifecycleEvent.STOP)

/**
 * Automatic dispose bind fragment stop
 */
fun <T : Any> Flowable<T>.untilStop(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false): FlowableSubscribeProxy<T> =
        until(provider, FragmentEvent.STOP, suppressOutScope)

/**
 * Automatic dispose bind dialog stop
 */
fun <T : Any> Flowable<T>.untilStop(provider: DialogScopeProvider): FlowableSubscribeProxy<T> =
        until(provider, DialogEvent.STOP)
