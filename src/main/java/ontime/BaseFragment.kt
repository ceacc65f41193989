/*
 * Base for screen fragments whose view binding exists only between onCreateView and onDestroyView.
 * The subclass inflates the binding, its root becomes the fragment's view, and any subscription
 * passed to addDisposable is cleared when that view is destroyed.
 */
package ontime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Screen fragment whose view is the binding made by inflateBinding.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment() {
    protected var _binding: T? = null
    /**
     * Throws NullPointerException when read outside the view's lifetime.
     */
    val binding: T get() = _binding!!
    private val disposables = CompositeDisposable()

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        // A fragment on the back stack can outlive its view, so the reference is released here
        // rather than in onDestroy.
        _binding = null
    }
}
