/*
 * Provides a base fragment that handles dependency injection, layout inflation, a loading dialog,
 * saving annotated ViewModel state, and activity launching with a guard against launching twice.
 * Each launch helper checks one of two AtomicBoolean gates with compareAndSet and returns a
 * TransitionRequest, which the caller can use to choose the window animation. onResume reopens the
 * plain gate and onActivityResult reopens the for-result gate, and the same gates filter Rx
 * streams through filterActivityStable. In onSaveInstanceState the fragment's own fields are
 * scanned by reflection for ViewModels, and their @Save properties are written through
 * intentExtractor. intentExtractor must be initialized before any extract, put or save helper
 * runs.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import app.bundle.BundleExtras
import app.bundle.isActivity
import app.bundle.isAliveActivity
import app.di.OwnerComponent
import app.lifecycle.fragment.LifecycleFragment
import app.logging.logError
import app.logging.logWarn
import app.permissions.Save
import app.permissions.ResultIntentKeys
import app.permissions.StartIntentKeys
import app.permissions.StateProperty
import app.permissions.ViewModelPropertyBinder
import app.ui.LoadingDialog
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.jvmName
import kr.mellevo.common.view.widget.LoadingSpec
import kr.mellevo.pairing.owner.OwnerApplication
import kr.mellevo.pairing.owner.R

abstract class BaseFragment : LifecycleFragment() {
    /**
     * This is lateinit: onSaveInstanceState checks isInitialized and only logs when it is unset,
     * while the extract and put helpers read it directly and would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var intentExtractor: BundleExtras
    lateinit var appContext: Context

    /**
     * getViewModel uses this factory for both the activity-scoped and the fragment-scoped
     * ViewModelProvider.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Holds at most one dialog, created lazily by showProgress and set back to null by
     * hideProgress, so the next show builds a fresh dialog.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * This is the gate for plain launches. A launch sets it to false, and only onResume sets it
     * back to true, so a second tap before the screen returns is dropped.
     */
    val isEnableRequestActivity = AtomicBoolean(true)
    /**
     * This is the gate for for-result launches. It is reset by onActivityResult, or at once when
     * the launch throws.
     */
    val isEnableRequestActivityForResult = AtomicBoolean(true)

    /**
     * The key is the qualified class name plus a fixed suffix, and falls back to jvmName when
     * qualifiedName is null, as for local or anonymous classes. For example, app.Foo gives
     * "app.Foo<start-intent-args>", which is the same key that putStartArgs writes.
     */
    fun <ArgsType : StartIntentKeys> KClass<ArgsType>.extractFrom(intent: Intent): ArgsType? =
            intentExtractor.extractStartIntent(intent, (qualifiedName ?: jvmName) + "<start-intent-args>", this)

    /**
     * With fromActivity true, every fragment in the same activity gets the same VM instance;
     * otherwise the instance lives and dies with this fragment.
     */
    internal inline fun <reified VM : ViewModel> getViewModel(fromActivity: Boolean = false): VM {
        return if (fromActivity) {
            // Activity 에 바인딩하도록 한다. 여러 Fragment에서 하나의 ViewModel 공유 시 사용한다.
            ViewModelProvider(requireActivity(), viewModelProviderFactory).get(VM::class.java)
        } else {
            // Fragment 에 바인딩한다.
            ViewModelProvider(fragment, viewModelProviderFactory).get(VM::class.java)
        }
    }

    abstract fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?)

    /**
     * The default of 0 means no layout, so onCreateView returns null unless a retained view
     * exists.
     */
    open fun getLayoutId(): Int {
        return 0
    }

    /**
     * onPause / onResume 사이에,
     * (1) activity doesn't stable: not added state or removing
     * (2) pending request exists
     * 상황에서 발생하는 activity launching 요청을 걸러 activity 호출 예외를 방지하기 위한 필터
     */
    fun <T> Flowable<T>.filterActivityStable() = filter { isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() && fragment.isAdded }

    /**
     * Single.filter yields a Maybe, so a Single that fails the check completes empty instead of
     * emitting.
     */
    fun <T> Single<T>.filterActivityStable() = filter { isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() && fragment.isAdded }

    fun <T> Maybe<T>.filterActivityStable() = filter { isEnableRequestActivity.get() && isEnableRequestActivityForResult.get() && fragment.isAdded }

    /**
     * Returns this, so lambdas and inner-class code can reach the fragment by a stable name.
     */
    val fragment: BaseFragment get() = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so the launch flags and reusable view
        // below carry over to the recreated activity.
        retainInstance = true
    }

    /**
     * Because the instance is retained, view may still hold the previous View. It is detached from
     * its old parent first, since adding a View that already has a parent throws
     * IllegalStateException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewById = this.view?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            view
        } ?: getLayoutId().takeIf { it != 0 }?.let {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            inflater.inflate(it, container, false)
        }

        return viewById
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here lets the next onCreateView reuse the view without parent conflicts.
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        // Dismissing here keeps the dialog from outliving the view it was shown over.
        hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super.onViewCreated, on every view creation, so with a retained
        // instance it repeats after each recreation.
        onInject(app.appComponent, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isEnableRequestActivityForResult.set(true) // hook: activity result
    }

    override fun onResume() {
        super.onResume()
        isEnableRequestActivity.set(true) // hook: activity resume
    }

    @Synchronized
    open fun showProgress(spec: LoadingSpec) {
        try {
            context?.let { ctx ->
                if (ctx.isActivity() && !ctx.isAliveActivity()) {
                    return
                }

                progressDialog = progressDialog ?: LoadingDialog(ctx)

                progressDialog?.apply {
                    setCancelable(false)
                    // A second show without a hide only logs a warning, but update still applies
                    // the new message and resource.
                    if (!isShowing) this.show() else "progress 쌍이 잘못 되었습니다.".logWarn(this)
                    update(spec.message, spec.loadingResource)
                }
            }
        } catch (e: Exception) {
            e.logError(this)
        }
    }

    @Synchronized
    open fun hideProgress() {
        try {
            progressDialog?.dismiss()
            // Clearing the field makes a repeated hideProgress a no-op.
            progressDialog = null
        } catch (e: Exception) {
            e.logError(this)
        }
    }

    companion object {
        /**
         * Passes onInject the application's appComponent.
         */
        val app: OwnerApplication get() = OwnerApplication.context

        const val SAVE_STATE_BUG_LEGACY_KEY = "WORKAROUND_FOR_BUG_19917_KEY"
        const val SAVE_STATE_BUG_LEGACY_VALUE = "WORKAROUND_FOR_BUG_19917_VALUE"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Clearing first means the bundle holds only what this method writes, namely the marker
        // pair, the superclass state and the @Save values.
        outState.clear()

        try {
            // The marker pair guarantees at least one entry in outState before the superclass
            // saves.
            outState.putString(SAVE_STATE_BUG_LEGACY_KEY, SAVE_STATE_BUG_LEGACY_VALUE)
            super.onSaveInstanceState(outState)
        } catch (exception: Exception) {
            // Errors from the superclass save are logged and sent to Crashlytics, not rethrown, so
            // the @Save pass below still runs.
            exception.logError(this)
            Firebase.crashlytics.recordException(exception)
        }

        // When injected, this reads public fields, including inherited ones, plus the runtime
        // class's declared fields, made accessible and without duplicates. Each field holding a
        // ViewModel is scanned for member properties annotated @Save, and properties with a null
        // valueType are skipped. Private fields declared in superclasses are not read.
        if (!::intentExtractor.isInitialized)
            "Inject 가 필요합니다.".logError(this)
        else {
            // ViewModel 프로퍼티 중 Save 가 붙은 것들을 상태로 저장한다.
            javaClass
                    .let { (it.fields + it.declaredFields).distinct() }
                    .map { it.apply { isAccessible = true }.get(this) }
                    .mapNotNull { it as? ViewModel }
                    .forEach { viewModel ->
                        viewModel::class.memberProperties
                                .asSequence()
                                .map { it }
                                .filter { it.annotations.any { it is Save } }
                                .map { StateProperty(viewModel, it as KProperty1<ViewModel, *>) }
                                .filter { it.valueType != null }
                                .map { ViewModelPropertyBinder(viewModel, it) }
                                .toList()
                                .forEach { it.saveToInstanceState(intentExtractor, outState) }
                    }
        }
    }

    fun overrideNextPageTransition() =
            activity?.let { it.overridePendingTransition(R.anim.slide_in_right, R.anim.none); }

    fun overrideSceneOpeningTransition() =
            activity?.let { it.overridePendingTransition(R.anim.slide_in_bottom, R.anim.none); }

    fun overrideReplacementTransition() =
            activity?.let { it.overridePendingTransition(0, 0); }

    /** common extract functions */

    fun <ItemType : ResultIntentKeys> KClass<ItemType>.extractResultFrom(intent: Intent?) =
            intentExtractor.extractResultIntent(
                    intent,
                    (qualifiedName ?: jvmName) + "<result-intent-item>",
                    this)

    /**
     * The key matches extractFrom, so an intent built here can be read back with
     * ArgsType::class.extractFrom.
     */
    inline fun <reified ArgsType : StartIntentKeys> Intent.putStartArgs(args: ArgsType): Intent = apply {
        intentExtractor.putToStartIntent(
                this,
                ArgsType::class.let { (it.qualifiedName ?: it.jvmName) + "<start-intent-args>" },
                args,
                ArgsType::class
        )
    }

    /** common start Activity functions */

    inner class TransitionRequest {
        /** Transition for Page Paging */
        fun asPaging() =
                overrideNextPageTransition()

        /** Transition for Scene opening */
        fun asScene() =
                overrideSceneOpeningTransition()

        /** Transition for Page Replacement */
        fun asReplacement() =
                overrideReplacementTransition()

        /** Default Transition */
        fun asDefault() {

        }
    }

    /**
     * These overrides only delegate to super; the generic launch helpers call this.startActivity,
     * which resolves to them.
     */
    override fun startActivity(intent: Intent?) = super.startActivity(intent)
    override fun startActivityForResult(intent: Intent?, requestCode: Int) = super.startActivityForResult(intent, requestCode)
    override fun startActivity(intent: Intent?, options: Bundle?) = super.startActivity(intent, options)
    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) = super.startActivityForResult(intent, requestCode, options)

    /** startActivity */

    fun startActivity(clazz: Class<*>): TransitionRequest =
            requestActivity(clazz)

    /**
     * This goes through requestActivityForResult, so the for-result gate applies.
     */
    fun startActivityForResult(clazz: Class<*>, requestCode: Int): TransitionRequest =
            requestActivityForResult(clazz, requestCode)

    inline fun <reified ArgsType : StartIntentKeys> startActivity(
            clazz: Class<*>,
            args: ArgsType
    ): TransitionRequest {
        // The gate is tested first, so it is cleared even when the fragment is not added, and then
        // stays closed until onResume.
        if (isEnableRequestActivity.compareAndSet(true, false) && fragment.isAdded) {
            val intent = Intent(context, clazz).apply {
                intentExtractor.putToStartIntent(
                        this,
                        ArgsType::class.let { (it.qualifiedName ?: it.jvmName) + "<start-intent-args>" },
                        args,
                        ArgsType::class
                )
            }
            // This launch has no try/catch, so if it throws, the plain gate stays false until the
            // next onResume.
            this.startActivity(intent)
        }
        return TransitionRequest()
    }

    inline fun <reified ArgsType : StartIntentKeys> startActivityForResult(
            clazz: Class<*>,
            args: ArgsType,
            requestCode: Int
    ): TransitionRequest {
        // The for-result gate is separate from the plain one and is reset in onActivityResult, or
        // at once when the launch throws.
        if (fragment.isAdded && isEnableRequestActivityForResult.compareAndSet(true, false)) {
            val intent = Intent(context, clazz).apply {
                intentExtractor.putToStartIntent(
                        this,
                        ArgsType::class.let { (it.qualifiedName ?: it.jvmName) + "<start-intent-args>" },
                        args,
                        ArgsType::class
                )
            }
            try {
                this.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                // Reopening the gate before rethrowing keeps one failed launch from blocking all
                // later ones.
                isEnableRequestActivityForResult.set(true)
                throw e
            }
        }
        return TransitionRequest()
    }

    /** requestActivity */

    fun requestActivity(intent: Intent?): TransitionRequest {
        // This launches through super directly, skipping the delegating overrides.
        if (isEnableRequestActivity.compareAndSet(true, false) && fragment.isAdded) {
            super.startActivity(intent)
        }
        return TransitionRequest()
    }

    fun requestActivityForResult(intent: Intent?, requestCode: Int): TransitionRequest {
        // This follows the same order as the generic for-result version: isAdded is checked first,
        // and the gate is restored on failure.
        if (fragment.isAdded && isEnableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
        }
        return TransitionRequest()
    }

    fun requestActivity(intent: Intent?, options: Bundle?): TransitionRequest {
        if (isEnableRequestActivity.compareAndSet(true, false) && fragment.isAdded) {
            super.startActivity(intent, options)
        }
        return TransitionRequest()
    }

    fun requestActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?): TransitionRequest {
        if (fragment.isAdded && isEnableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(intent, requestCode, options)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
        }
        return TransitionRequest()
    }

    fun requestActivity(clazz: Class<*>): TransitionRequest {
        if (isEnableRequestActivity.compareAndSet(true, false) && fragment.isAdded) {
            // context is non-null here because isAdded has just been checked.
            super.startActivity(Intent(context, clazz))
        }
        return TransitionRequest()
    }

    fun requestActivityForResult(clazz: Class<*>, requestCode: Int): TransitionRequest {
        if (fragment.isAdded && isEnableRequestActivityForResult.compareAndSet(true, false)) {
            try {
                super.startActivityForResult(Intent(context, clazz), requestCode)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
        }
        return TransitionRequest()
    }

    /**
     * This does the same as the generic startActivity with args, under the plain gate.
     */
    inline fun <reified ArgsType : StartIntentKeys> requestActivity(
            clazz: Class<*>,
            args: ArgsType
    ): TransitionRequest {
        if (isEnableRequestActivity.compareAndSet(true, false) && fragment.isAdded) {
            val intent = Intent(context, clazz).apply {
                intentExtractor.putToStartIntent(
                        this,
                        ArgsType::class.let { (it.qualifiedName ?: it.jvmName) + "<start-intent-args>" },
                        args,
                        ArgsType::class
                )
            }
            this.startActivity(intent)
        }
        return TransitionRequest()
    }

    /**
     * This does the same as the generic startActivityForResult with args: the intent key comes
     * from ArgsType, and the gate is reset if the launch throws.
     */
    inline fun <reified ArgsType : StartIntentKeys> requestActivityForResult(
            clazz: Class<*>,
            args: ArgsType,
            requestCode: Int
    ): TransitionRequest {
        if (fragment.isAdded && isEnableRequestActivityForResult.compareAndSet(true, false)) {
            val intent = Intent(context, clazz).apply {
                intentExtractor.putToStartIntent(
                        this,
                        ArgsType::class.let { (it.qualifiedName ?: it.jvmName) + "<start-intent-args>" },
                        args,
                        ArgsType::class
                )
            }
            try {
                this.startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                isEnableRequestActivityForResult.set(true)
                throw e
            }
        }
        return TransitionRequest()
    }
}
