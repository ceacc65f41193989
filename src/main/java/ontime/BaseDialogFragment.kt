/*
 * Base for dialog fragments whose view binding lives only as long as the fragment's view. The
 * framework's onCreateView calls the subclass's two-argument overload, stores the binding and
 * returns its root. onDestroyView clears the added subscriptions and drops the binding.
 */
package ontime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Dialog fragment whose view is the binding made by onCreateView(inflater, container).
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {
    protected var _binding: T? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: T get() = _binding!!
    private val disposables = CompositeDisposable()

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = onCreateView(inflater, container)
        return binding.root
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun close() = dismiss()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        // Dropped after super so the binding does not hold the destroyed views while the fragment
        // object lives on.
        _binding = null
    }
}
