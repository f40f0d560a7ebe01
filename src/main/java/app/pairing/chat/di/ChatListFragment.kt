package app.pairing.chat.di

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.setVisible
import app.binding.throttleUi
import app.bundle.getColorCompat
import app.chat.ui.DebugErrorHandler
import app.chat.ui.ToastErrorHandler
import app.di.OwnerComponent
import app.errors.emptyString
import app.lifecycle.autodispose.untilLifecycle
import app.permissions.getColorCompat
import app.rx.operators.catchErrorFunctions
import app.rx.operators.observeOnMain
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import app.rx.view.clicks
import app.ui.adapter.BaseBindingViewHolder
import app.ui.adapter.DefaultRecyclerAdapter
import app.ui.base.ViewBindingFragment
import com.bumptech.glide.Glide
import app.units.dpToPx
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.rxkotlin.Flowables
import javax.inject.Inject
import app.chat.ui.binding.ItemBlankBinding
import app.chat.ui.binding.ChannelListItemBinding
import app.chat.ui.binding.ChannelListHeaderBinding
import kr.mellevo.pairing.owner.R
import app.request.binding.ChatListBinding
import app.request.binding.ChannelListEmptyBinding
import kr.mellevo.pairing.owner.feature.chat.list.ChatListViewModel
import kr.mellevo.protocol.pairing.guestName
import kr.mellevo.protocol.pairing.recentMessage
import kr.mellevo.protocol.pairing.rentalDuration
import kr.mellevo.protocol.pairing.updateTime
import kr.mellevo.protocol.pairing.isActiveChannel
import kr.mellevo.protocol.pairing.toStringResId

class ChatListFragment : ViewBindingFragment<ChatListBinding>() {

    internal companion object {
        private val itemMargin = dpToPx(24f)
        private val dividerHeight = dpToPx(1f)
    }

    @Inject lateinit var viewModel: ChatListViewModel

    @Inject lateinit var dialogErrorFunctions: ToastErrorHandler

    @Inject lateinit var logErrorFunctions: DebugErrorHandler

    internal val adapter: ChatListAdapter by lazy { ChatListAdapter() }

    override val bindingFactory get() = InflateHolder(ChatListBinding::inflate)

    override fun onInject(appComponent: OwnerComponent, savedInstanceState: Bundle?) {
        appComponent
                .plus(ErrorFunctionsModule { fragment.context ?: appContext })
                .plus(ChatListModule(fragment, savedInstanceState))
                .inject(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadChannelList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .visibilityProvider(FirstItemDividerHider)
                .margin(itemMargin)
                .size(dividerHeight)
                .color(getColorCompat(R.color.grey030))
                .build()
        )
        binding!!.recyclerView.addOnScrollListener(ToolbarScrollListener(this))
        viewModel
                .channelList
                .flowable()
                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                .onCatchResumeNext()
                .repeatWhen(Flowables.whenEnd())
                .onBackpressureLatest()
                .subscribeOnIo()
                .observeOnMain()
                .untilLifecycle(fragment)
                .subscribeBy(onError = dialogErrorFunctions.onError) { items ->
                    adapter.submitList(items)
                }
    }

    enum class ItemViewType {
        HEADER, CHAT_LIST, LOAD_MORE, EMPTY
    }

    inner class ChatListAdapter : DefaultRecyclerAdapter<ChatListViewModel.ItemHolder>() {

        override fun getItemViewType(position: Int): Int {
            return when (currentList[position]) {
                is ChatListViewModel.ItemHolder.Header -> ItemViewType.HEADER
                is ChatListViewModel.ItemHolder.ChatList -> ItemViewType.CHAT_LIST
                is ChatListViewModel.ItemHolder.LoadMore -> ItemViewType.LOAD_MORE
                is ChatListViewModel.ItemHolder.EmptyState -> ItemViewType.EMPTY
            }.ordinal
        }

        override fun onInstantiateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseBindingViewHolder<ChatListViewModel.ItemHolder, *, *> {
            return when (ItemViewType.values()[viewType]) {
                ItemViewType.HEADER -> HeaderViewHolder(parent)
                ItemViewType.CHAT_LIST -> ChatChannelViewHolder(parent)
                ItemViewType.LOAD_MORE -> LoadMoreViewHolder(parent)
                ItemViewType.EMPTY -> EmptyViewHolder(parent)
            }
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) : BaseBindingViewHolder<ChatListViewModel.ItemHolder, ChatListViewModel.ItemHolder.Header, ChannelListHeaderBinding>(
            parent, ChannelListHeaderBinding::inflate
    )

    inner class ChatChannelViewHolder(
        parent: ViewGroup
    ) : BaseBindingViewHolder<ChatListViewModel.ItemHolder, ChatListViewModel.ItemHolder.ChatList, ChannelListItemBinding>(
            parent, ChannelListItemBinding::inflate
    ) {

        val outer: ChatListFragment get() = this@ChatListFragment

        override fun onBind(item: ChatListViewModel.ItemHolder.ChatList, position: Int) {
            item
                    .reservationChatChannel
                    .apply {
                        Glide
                                .with(context)
                                .load(reservation?.guest?.profileImageUrl?.value)
                                .placeholder(R.drawable.gr_none_profile_56)
                                .fitCenter()
                                .circleCrop()
                                .into(binding.profileImage)
                        binding.channelName.text = guestName
                        if (isActiveChannel) {
                            binding.channelMessage.setTextColor(context.getColorCompat(R.color.grey060))
                            binding.channelMessage.text = recentMessage
                            binding.updateTime.text = updateTime
                        } else {
                            binding.channelMessage.setTextColor(context.getColorCompat(R.color.grey040))
                            binding.channelMessage.text = getString(R.string.alpaca_cannot_chat)
                            binding.updateTime.text = emptyString()
                        }
                        binding.channelState.text = getString(progress.toStringResId())
                        binding.rentalSubInform.text = rentalDuration
                        binding.unreadCount.setVisible((channel?.unreadMessageCount ?: 0) > 0)
                        // counts above 99 show the capped label
                        binding.unreadCount.text = when (val unreadMessageCount = channel?.unreadMessageCount) {
                            null -> null
                            else -> if (unreadMessageCount > 99) getString(R.string.max_count) else unreadMessageCount.toString()
                        }
                        binding
                                .channelRoot
                                .clicks()
                                .throttleUi()
                                .filterActivityStable()
                                .filter(ValidChannelFilter(this))
                                .map(ChannelToStartArgsMapper(this))
                                .catchErrorFunctions(errorFunctions = logErrorFunctions)
                                .onCatchResumeNext()
                                .repeatWhen(Flowables.whenEnd())
                                .onBackpressureLatest()
                                .untilLifecycle(this@ChatChannelViewHolder)
                                .subscribeBy(onError = dialogErrorFunctions.onError, onNext = StartChatRoomAction(this@ChatChannelViewHolder))
                    }
        }
    }

    inner class LoadMoreViewHolder(parent: ViewGroup) : BaseBindingViewHolder<ChatListViewModel.ItemHolder, ChatListViewModel.ItemHolder.LoadMore, ItemBlankBinding>(
            parent, ItemBlankBinding::inflate
    ) {

        override fun onBind(item: ChatListViewModel.ItemHolder.LoadMore, position: Int) {
            viewModel.loadMore(item.nextToken)
        }
    }

    inner class EmptyViewHolder(parent: ViewGroup) :BaseBindingViewHolder<ChatListViewModel.ItemHolder, ChatListViewModel.ItemHolder.EmptyState, ChannelListEmptyBinding>(
            parent, ChannelListEmptyBinding::inflate
    )
}
