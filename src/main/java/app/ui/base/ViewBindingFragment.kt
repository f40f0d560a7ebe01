/*
 * Base fragment that inflates the view binding supplied by a subclass in onCreateView. It does
 * this only when the superclass returns no view. onDestroyView clears the binding, so it exists
 * only while the view does.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingFragment<T : ViewBinding> : BaseFragment() {

  var bindingOrNull: T? = null
    private set

  inner class InflateHolder(val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T)

  /**
   * Throws if read before onCreateView has inflated the binding, or after onDestroyView has
   * cleared it.
   */
  val binding: T get() = bindingOrNull!!

  abstract val bindingFactory: InflateHolder

  override fun getLayoutId() = 0

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return super.onCreateView(inflater, container, savedInstanceState) ?: bindingFactory.inflate(inflater, container, false).also {
      bindingOrNull = it
    }.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    bindingOrNull = null
  }
}
