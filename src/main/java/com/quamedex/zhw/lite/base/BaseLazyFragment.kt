/*
 * Fragment base with the same binding and loading setup as BaseFragment, plus one-time lazy
 * initialisation. onViewCreated calls onPreInit and then initView. On the first onResume of each
 * instance, onLazyInit and then onLazyLoaded run. This defers loading until the fragment is
 * actually resumed, for example inside a pager. The firstResume flag belongs to the instance and
 * is not reset in onDestroyView, so recreating the view does not repeat the lazy hooks. A newly
 * created instance runs them again.
 */
package com.quamedex.zhw.lite.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.quamedex.zhw.lite.observer.LoadingObserver

abstract class BaseLazyFragment<VB : ViewBinding> : Fragment() {
    protected lateinit var mContext: Context
    protected val hostContext: Context get() = mContext

    protected val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts true and becomes false after the first onResume; nothing resets it.
     */
    private var firstResume = true
    private var _binding: VB? = null

    protected val binding: VB get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this.mContext))
        onPreInit()

        initView()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes skip both hooks, so refreshing on every resume must be done in an override
        // of onResume.
        if (firstResume) {
            onLazyInit()
            onLazyLoaded()
            // The flag is cleared only after both hooks return, so an exception thrown in either
            // hook leaves it true.
            firstResume = false
        }
    }

    override fun onDestroyView() {
        // Releases the binding so the destroyed view is not retained.
        _binding = null
        super.onDestroyView()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun onPreInit() {}

    // 初始化View的抽象方法
    abstract fun initView()

    protected open fun onLazyLoaded() {}

    protected open fun onLazyInit() {}
}
