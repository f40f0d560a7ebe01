/*
 * Base activity that inflates the view binding supplied by a subclass in onCreate and makes its
 * root the content view.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<T : ViewBinding> : BaseActivity() {

  lateinit var binding: T
    private set

  inner class InflateHolder(val inflate: (LayoutInflater) -> T)

  abstract val bindingFactory: InflateHolder

  override val layoutResId = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Reading binding before this assignment throws, because it is lateinit.
    binding = bindingFactory.inflate(layoutInflater)
    setContentView(binding.root)
  }
}
