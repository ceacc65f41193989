/*
 * Shows a dialog whose cancel and delete buttons each get a ClearRecentClickListener variant bound
 * to this fragment. That lets the listener reach the fragment and its Koin-provided view model.
 */
package ontime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClearRecentDialogFragment : BaseDialogFragment<DialogClearRecentBinding>() {

  /**
   * Resolved lazily by Koin on first access and scoped to this fragment.
   */
  private val viewModel: ClearRecentDialogViewModel by viewModel()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) = DialogClearRecentBinding.inflate(inflater, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.apply {
      cancelBtn.setOnClickListener(ClearRecentClickListener.Cancel(this@ClearRecentDialogFragment))
      deleteBtn.setOnClickListener(ClearRecentClickListener.Delete(this@ClearRecentDialogFragment))
    }
  }
}
