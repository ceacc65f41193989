/*
 * Base for activities that hold a typed view binding and a set of Rx subscriptions. onCreate asks
 * the subclass for the binding and shows its root, and subscriptions passed to addDisposable are
 * cleared in onDestroy before the superclass runs.
 */
package ontime

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Activity that shows the view binding made by createBinding and disposes its subscriptions when
 * it is destroyed.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    private val disposables = CompositeDisposable()

    abstract fun createBinding(inflater: LayoutInflater): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(layoutInflater)
        setContentView(binding.root)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
