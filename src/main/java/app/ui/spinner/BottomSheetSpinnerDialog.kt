/*
 * Dialog that shows a list of text choices, with an optional title row above them and a tail row
 * below. It reports the index of the choice that was clicked. Builder turns a title and a text
 * array into the item list of a new dialog. onViewCreated then submits that list to the adapter,
 * and its view holders bind each row. Clicks on entry rows are pushed into a processor that
 * itemClicks exposes. Items must be set before the view is created, because they are submitted
 * only there.
 */
package app.ui.spinner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.Binder
import app.binding.bindView
import app.binding.throttleUi
import app.lifecycle.autodispose.untilLifecycle
import app.lifecycle.fragment.FragmentLifecycleDialog
import app.lifecycle.fragment.showSilent
import app.recycler.item.DiffItem
import app.rx.subscribe.subscribeBy
import app.rx.view.clicks
import app.ui.adapter.BaseBindingViewHolder
import app.ui.adapter.DefaultRecyclerAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import kr.mellevo.lib.view.design.widget.DesignRecyclerView
import kr.mellevo.pairing.owner.R
import app.request.binding.SpinnerEntryBinding
import app.request.binding.SpinnerTailBinding
import app.request.binding.SpinnerTitleBinding

class BottomSheetSpinnerDialog : FragmentLifecycleDialog() {

  companion object {

    /**
     * Default fragment tag used by Builder.show.
     */
    val TAG: String? = BottomSheetSpinnerDialog::class.qualifiedName

    fun builder(context: Context): Builder {
      return Builder(context = context)
    }
  }

  private val recyclerView by bindView<DesignRecyclerView>(id = R.id.recycler_view)

  private val adapter by lazy {
    SpinnerAdapter()
  }

  /**
   * Starts as the tail row alone. Builder.build replaces this list before the view exists, and
   * onViewCreated submits whatever it holds at that point.
   */
  private var items = listOf<SpinnerItem>(elements = arrayOf(SpinnerItem.TailItem))

  /**
   * A publish processor emits only to current subscribers, so clicks made before anyone subscribes
   * are lost.
   */
  private val itemClickSubject = PublishProcessor.create<Int>()

  /**
   * 클릭된 아이템의 offset을 반환합니다.
   */
  fun itemClicks(): Flowable<Int> {
    // If a subscriber cannot keep up, offsets are dropped instead of raising a backpressure error.
    return itemClickSubject.onBackpressureDrop()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.bottom_sheet_spinner_popup, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Binder.bind(this, view)

    /**
     * setup RecyclerView
     */
    val manager = LinearLayoutManager(context)
    recyclerView.apply {
      adapter = this@BottomSheetSpinnerDialog.adapter
      layoutManager = manager
      // Pool sizes are keyed by the same ordinals that getItemViewType returns. A list holds at
      // most one title row and one tail row, but it may hold many entries.
      recycledViewPool.setMaxRecycledViews(ItemType.TITLE.ordinal, 1)
      recycledViewPool.setMaxRecycledViews(ItemType.ENTRY.ordinal, 10)
      recycledViewPool.setMaxRecycledViews(ItemType.TAIL.ordinal, 1)
    }

    adapter.submitList(items)
  }

  /**
   * 정해진 type 만 허용
   */
  enum class ItemType {
    TITLE, ENTRY, TAIL
  }

  sealed class SpinnerItem : DiffItem {

    object TailItem : SpinnerItem()
    class TitleItem(val title: CharSequence) : SpinnerItem()
    class EntryItem(val content: CharSequence, val offset: Int) : SpinnerItem()
  }

  inner class SpinnerAdapter : DefaultRecyclerAdapter<SpinnerItem>() {

    override fun getItemViewType(position: Int): Int {
      // The enum ordinal serves as the view type. onInstantiateViewHolder maps it back through
      // ItemType.values(), so both sides depend on the same enum order.
      return when (currentList[position]) {
        is SpinnerItem.TitleItem -> ItemType.TITLE
        is SpinnerItem.EntryItem -> ItemType.ENTRY
        is SpinnerItem.TailItem -> ItemType.TAIL
      }.ordinal
    }

    override fun onInstantiateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingViewHolder<SpinnerItem, *, *> {
      return when (ItemType.values()[viewType]) {
        ItemType.TITLE -> TitleViewHolder(parent = parent)
        ItemType.ENTRY -> EntryViewHolder(parent = parent)
        ItemType.TAIL -> TailViewHolder(parent = parent)
      }
    }
  }

  inner class TitleViewHolder(parent: ViewGroup) : BaseBindingViewHolder<SpinnerItem, SpinnerItem.TitleItem, SpinnerTitleBinding>(
    parent,
    SpinnerTitleBinding::inflate
  ) {

    override fun onBind(item: SpinnerItem.TitleItem, position: Int) {
      binding.textView.text = item.title
    }
  }

  inner class EntryViewHolder(parent: ViewGroup) : BaseBindingViewHolder<SpinnerItem, SpinnerItem.EntryItem, SpinnerEntryBinding>(
    parent,
    SpinnerEntryBinding::inflate
  ) {

    override fun onBind(item: SpinnerItem.EntryItem, position: Int) {

      binding.textView.text = item.content
      // Each bind subscribes to clicks again. throttleUi damps rapid repeat taps, and
      // onBackpressureLatest keeps only the newest pending click.
      binding.textView.clicks().throttleUi().onBackpressureLatest()
        .untilLifecycle(this)
        .subscribeBy {
          // Emits the entry's index in the builder's array, not its adapter position. For example,
          // with a title set, the first entry sits at position 1 but emits 0.
          itemClickSubject.onNext(item.offset)
        }
    }
  }

  /**
   * Has no onBind, so it only inflates its layout.
   */
  inner class TailViewHolder(parent: ViewGroup) : BaseBindingViewHolder<SpinnerItem, SpinnerItem.TailItem, SpinnerTailBinding>(
    parent,
    SpinnerTailBinding::inflate
  )

  class Builder(private val context: Context) {

    private var title: CharSequence? = null
    /**
     * Empty by default. The list then holds only the tail row, plus the title row if a title was
     * set.
     */
    private var items: Array<out CharSequence> = emptyArray()

    fun setTitle(@StringRes titleRes: Int): Builder {
      this.title = context.getText(titleRes)
      return this
    }

    fun setItems(@ArrayRes itemsRes: Int): Builder {
      return setItems(context.resources.getTextArray(itemsRes))
    }

    fun setItems(items: Array<out CharSequence>): Builder {
      this.items = items
      return this
    }

    fun build(): BottomSheetSpinnerDialog {
      return BottomSheetSpinnerDialog().apply {
        // listOfNotNull drops the title row when no title was set. For example, a title with items
        // [A, B] gives TitleItem, EntryItem(A, 0), EntryItem(B, 1), TailItem.
        items = listOfNotNull(
          title?.let { SpinnerItem.TitleItem(title = it) },
          *this@Builder.items.mapIndexed { index, item ->
            SpinnerItem.EntryItem(
              content = item,
              offset = index
            )
          }.toTypedArray(),
          SpinnerItem.TailItem
        )
      }
    }

    fun show(manager: FragmentManager, tag: String? = TAG): BottomSheetSpinnerDialog? {
      // Builds a new dialog on every call and returns whatever showSilent returns.
      return build().showSilent(manager, tag)
    }
  }
}
