package app.lifecycle.autodispose

import android.view.View
import app.lifecycle.activity.ActivityLifecycleEvent
import app.lifecycle.activity.ActivityLifecycleProvider
import app.lifecycle.component.ComponentLifecycleEvent
import app.lifecycle.component.ComponentLifecycleProvider
import app.lifecycle.component.ComponentViewLifecycleEvent
import app.lifecycle.component.ComponentViewLifecycleProvider
import app.lifecycle.dialog.DialogEvent
import app.lifecycle.dialog.DialogScopeProvider
import app.lifecycle.event.ScopeEvent
import app.lifecycle.event.ScopeProvider
import app.lifecycle.fragment.FragmentEvent
import app.lifecycle.fragment.FragmentScopeProvider
import app.pager.lifecycle.PagerAutoDisposeLifecycle
import app.pager.lifecycle.PagerLifecycleEvent
import app.lifecycle.recycler.ViewLifecycleEvent
import app.lifecycle.recycler.ViewLifecycleProvider
import app.lifecycle.view.ViewScopeFactory
import app.lifecycle.viewmodel.ViewModelEvent
import app.lifecycle.viewmodel.ViewModelScopeProvider
import app.rx.ProcessCompletable
import app.lifecycle.autodispose.AutoDispose
import g.m.a.x
import i.a.l_2

/**
 * Automatic dispose bind activity lifecycle
 */
fun <T : Any> l_2<T>.until(provider: ActivityLifecycleProvider, event: ActivityLifecycleEvent): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind fragment lifecycle
 */
fun <T : Any> l_2<T>.until(
        provider: FragmentScopeProvider,
        event: FragmentEvent,
        suppressOutScope: Boolean = false): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event, suppressOutScope))

/**
 * Automatic dispose bind pager lifecycle
 */
fun <T : Any> l_2<T>.until(
        provider: PagerAutoDisposeLifecycle,
        event: PagerLifecycleEvent,
        suppressOutScope: Boolean = false): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event, suppressOutScope))

/**
 * Automatic dispose bind recycler or RecyclerView lifecycle
 */
fun <T : Any> l_2<T>.until(provider: ViewLifecycleProvider, event: ViewLifecycleEvent): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind scope lifecycle
 */
fun <T : Any> l_2<T>.until(provider: ScopeProvider, event: ScopeEvent): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind view model lifecycle
 */
fun <T : Any> l_2<T>.until(provider: ViewModelScopeProvider, event: ViewModelEvent): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind component lifecycle
 */
fun <T : Any> l_2<T>.until(provider: ComponentLifecycleProvider, event: ComponentLifecycleEvent): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind component view lifecycle
 */
fun <T : Any> l_2<T>.until(provider: ComponentViewLifecycleProvider, event: ComponentViewLifecycleEvent): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind dialog lifecycle
 */
fun <T : Any> l_2<T>.until(provider: DialogScopeProvider, event: DialogEvent): x<T> =
        this.`as`(provider.getAutoDisposeConverter(event))

/**
 * Automatic dispose bind view model clear
 */
fun <T : Any> l_2<T>.untilClear(provider: ViewModelScopeProvider): x<T> =
        until(provider, ViewModelEvent.CLEAR)


/**
 * Automatic dispose bind activity destroy
 */
fun <T : Any> l_2<T>.untilDestroy(provider: ActivityLifecycleProvider): x<T> =
        until(provider, ActivityLifecycleEvent.DESTROY)

/**
 * Automatic dispose bind fragment destroy
 */
fun <T : Any> l_2<T>.untilDestroy(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false): x<T> =
        until(provider, FragmentEvent.DESTROY, suppressOutScope)

/**
 * Automatic dispose bind pager destroy
 */
fun <T : Any> l_2<T>.untilDestroy(
        provider: PagerAutoDisposeLifecycle,
        suppressOutScope: Boolean = false): x<T> =
        until(provider, PagerLifecycleEvent.DESTROY, suppressOutScope)

/**
 * Automatic dispose bind recycler destroy
 */
fun <T : Any> l_2<T>.untilDestroy(provider: ViewLifecycleProvider): x<T> =
        until(provider, ViewLifecycleEvent.DESTROY)

/**
 * Automatic dispose bind scope destroy
 */
fun <T : Any> l_2<T>.untilDestroy(provider: ScopeProvider): x<T> =
        until(provider, ScopeEvent.DESTROY)


/**
 * Automatic dispose bind dialog destroy
 */
fun <T : Any> l_2<T>.untilDestroy(provider: DialogScopeProvider): x<T> =
        until(provider, DialogEvent.DESTROY)

/**
 * Automatic dispose bind fragment destroy view
 */
fun <T : Any> l_2<T>.untilDestroyView(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false): x<T> =
        until(provider, FragmentEvent.DESTROY_VIEW, suppressOutScope)

/**
 * Automatic dispose bind fragment detach
 */
fun <T : Any> l_2<T>.untilDetach(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false
): x<T> =
        until(provider, FragmentEvent.DETACH, suppressOutScope)

/**
 * Automatic dispose bind recycler detach
 */
fun <T : Any> l_2<T>.untilDetach(provider: ViewLifecycleProvider): x<T> =
        until(provider, ViewLifecycleEvent.DETACH)

/**
 * Automatic dispose bind detach
 */
fun <T : Any> l_2<T>.untilDetach(
        view: View,
        suppressOutScope: Boolean = false): x<T> =
        this.`as`(AutoDispose.autoDisposable(ViewScopeFactory.from(view, suppressOutScope)))

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: ActivityLifecycleProvider): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: FragmentScopeProvider): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: PagerAutoDisposeLifecycle): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: ViewLifecycleProvider): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: ScopeProvider): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: ViewModelScopeProvider): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: ComponentLifecycleProvider): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: ComponentViewLifecycleProvider): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind lifecycle
 */
fun <T : Any> l_2<T>.untilLifecycle(provider: DialogScopeProvider): x<T> =
        this.`as`(provider.getAutoDisposeConverter())

/**
 * Automatic dispose bind activity pause
 */
fun <T : Any> l_2<T>.untilPause(provider: ActivityLifecycleProvider): x<T> =
        until(provider, ActivityLifecycleEvent.PAUSE)

/**
 * Automatic dispose bind fragment pause
 */
fun <T : Any> l_2<T>.untilPause(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false): x<T> =
        until(provider, FragmentEvent.PAUSE, suppressOutScope)

/**
 * Automatic dispose bind process lifecycle
 */
fun <T : Any> l_2<T>.untilProcess(): x<T> =
        this.`as`(AutoDispose.autoDisposable(ProcessCompletable()))

/**
 * Automatic dispose bind recycler recycle
 */
fun <T : Any> l_2<T>.untilRecycle(provider: ViewLifecycleProvider): x<T> =
        until(provider, ViewLifecycleEvent.RECYCLE)

/**
 * Automatic dispose bind activity stop
 */
fun <T : Any> l_2<T>.untilStop(provider: ActivityLifecycleProvider): x<T> =
        until(provider, ActivityLifecycleEvent.STOP)

/**
 * Automatic dispose bind fragment stop
 */
fun <T : Any> l_2<T>.untilStop(
        provider: FragmentScopeProvider,
        suppressOutScope: Boolean = false): x<T> =
        until(provider, FragmentEvent.STOP, suppressOutScope)

/**
 * Automatic dispose bind dialog stop
 */
fun <T : Any> l_2<T>.untilStop(provider: DialogScopeProvider): x<T> =
        until(provider, DialogEvent.STOP)
