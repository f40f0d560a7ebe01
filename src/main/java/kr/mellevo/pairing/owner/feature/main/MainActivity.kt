package kr.mellevo.pairing.owner.feature.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.squareup.moshi.JsonClass
import io.reactivex.rxkotlin.Flowables
import java.util.WeakHashMap
import javax.inject.Inject
import kotlin.reflect.jvm.jvmName
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.logging.BackPressListener
import app.logging.RefreshListener
import app.logging.RefreshReason
import app.permissions.SchemeIntentKeys
import app.rx.subscribe.subscribeBy
import app.rx.view.clicks
import app.rx.operators.catchErrorFunctions
import app.pager.lifecycle.LifecyclePagerAdapter
import app.lifecycle.autodispose.untilLifecycle
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.throttleLatestMillis
import app.rx.operators.whenEnd
import app.binding.throttleUi
import app.ui.base.ViewBindingActivity
import app.request.binding.ActivityMainBinding
import app.di.OwnerComponent
import app.pairing.chat.di.ChatListFragment
import app.request.inject.RequestFragment
import kr.mellevo.pairing.owner.feature.revenue.RevenueFragment
import app.feature.webview.WebViewFragment

class MainActivity : ViewBindingActivity<ActivityMainBinding>() {
    @Inject lateinit var viewModel: MainViewModel
    @Inject lateinit var logErrorFunctions: DebugErrorHandler
    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler

    override val bindingFactory: ViewBindingActivity<ActivityMainBinding>.InflateHolder
        get() = InflateHolder(ActivityMainBinding::inflate)

    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
            .plus(
                ErrorHandlingModule {
                    activity
                }
            ).plus(
                MainViewModelModule(
                    activity = activity,
                    savedInstanceState = savedInstanceState
                )
            ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity.setResult(ResultCodes.RESULT_CANCELED)

        binding.pager.adapter = PageAdapter()
        binding.pager.offscreenPageLimit = binding.pager.adapter?.let { it.count - 1 } ?: 1

        viewModel.currentPage.flowable()
            .throttleLatestMillis(300L)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError
            ) { page ->
                setPage(page)
            }

        viewModel.unreadMessageCount
            .throttleLatestMillis(1000L)
            .catchErrorFunctions(errorFunctions = logErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .observeOnMain()
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError
            ) { count ->
                if (count > 0) {
                    binding.bottomNavigationOwner.unreadCount.visibility = View.VISIBLE
                } else {
                    binding.bottomNavigationOwner.unreadCount.visibility = View.GONE
                }
            }

        binding.bottomNavigationOwner.requestButton.clicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError
            ) {
                viewModel.currentPage.onNext(MainPage.REQUEST)
            }
        binding.bottomNavigationOwner.messageButton.clicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError
            ) {
                viewModel.currentPage.onNext(MainPage.CHAT)
            }

        binding.bottomNavigationOwner.incomeButton.clicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError
            ) {
                viewModel.currentPage.onNext(MainPage.REVENUE)
            }

        binding.bottomNavigationOwner.settingButton.clicks()
            .throttleUi()
            .catchErrorFunctions(errorFunctions = dialogErrorFunctions)
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .onBackpressureLatest()
            .untilLifecycle(activity)
            .subscribeBy(
                onError = dialogErrorFunctions.onError
            ) {
                viewModel.currentPage.onNext(MainPage.SETTING)
            }

        handleIntent(activity.intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            // Scheme args are stored under the class name followed by a scheme suffix.
            val kClass = SchemeArgs::class
            val args = activity.intentExtractor.extractStartIntent(
                intent,
                (kClass.qualifiedName ?: kClass.jvmName) + "<scheme-intent-args>",
                kClass
            ) as SchemeArgs?
            args?.let {
                viewModel.currentPage.onNext(it.page)
            }
        }
    }

    // Notifies the page shown before the switch: re-selecting it invalidates it, otherwise it is revealed.
    private fun setPage(page: MainPage) {
        if (page == MainPage.values()[binding.pager.currentItem]) {
            refreshCurrentPage(RefreshReason.INVALIDATED)
        } else {
            refreshCurrentPage(RefreshReason.REVEAL)
        }
        binding.pager.setCurrentItem(MainPage.values().indexOf(page), false)
    }

    private fun initChatListFragment(fragment: ChatListFragment): ChatListFragment = fragment

    inner class PageAdapter : LifecyclePagerAdapter(supportFragmentManager) {
        private val createdFragments = WeakHashMap<Int, Fragment>()

        override fun getCount(): Int = MainPage.values().size

        fun getCreatedItem(position: Int): Fragment? = createdFragments[position]

        override fun getItem(position: Int): Fragment {
            val viewBindingFragment = when (MainPage.values()[position]) {
                MainPage.REQUEST -> RequestFragment::class.java.newInstance()
                MainPage.CHAT -> ChatListFragment::class.java.newInstance()
                MainPage.REVENUE -> RevenueFragment::class.java.newInstance()
                MainPage.SETTING -> WebViewFragment::class.java.newInstance()
            }

            createdFragments[position] = viewBindingFragment

            return viewBindingFragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val instantiateItem = super.instantiateItem(container, position)
            when (instantiateItem) {
                is ChatListFragment -> {
                    initChatListFragment(instantiateItem)
                }
            }
            return instantiateItem
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.issueTokenSilently()
    }

    @JsonClass(generateAdapter = true)
    data class SchemeArgs(val page: MainPage) : SchemeIntentKeys()

    object ResultCodes : app.permissions.ResultCodes()

    fun refreshCurrentPage(refreshReason: RefreshReason) {
        ((binding.pager.adapter as? PageAdapter)?.getCreatedItem(binding.pager.currentItem) as? RefreshListener)?.onRefresh(refreshReason)
    }

    override fun onBackPressed() {
        if (!(((binding.pager.adapter as? PageAdapter)?.getCreatedItem(binding.pager.currentItem) as? BackPressListener)?.onBackPressed() ?: false)) {
            super.onBackPressed()
        }
    }
}
