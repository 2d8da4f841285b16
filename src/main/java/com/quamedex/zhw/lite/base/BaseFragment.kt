/*
 * Base fragment built on a view binding. onAttach stores the context and onCreateView inflates the
 * binding through createBinding. onViewCreated connects loadingLiveData to a LoadingObserver, then
 * calls onPreInit, initView and onPostInit in that order. The binding is cleared in onDestroyView,
 * so binding may be used only while the view exists. isLoggedIn reads the login flag from
 * CommonUtils.userConfig.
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
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.observer.LoadingObserver

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    protected lateinit var mContext: Context
    protected val hostContext: Context get() = mContext
    private var _binding: VB? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    protected val binding: VB get() = _binding!!

    protected val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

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
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed and
        // restarts when the view is recreated.
        loadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this.mContext))

        // onPreInit runs before initView and onPostInit after it, both with the binding already
        // set.
        onPreInit()

        initView()

        onPostInit()
    }

    override fun onDestroyView() {
        // Cleared before super so the old view is not retained while the fragment sits on the back
        // stack.
        _binding = null
        super.onDestroyView()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    protected open fun onPreInit() {}

    // 初始化View的抽象方法
    abstract fun initView()

    protected open fun onPostInit() {}

    protected fun isLoggedIn(): Boolean {
        return CommonUtils.userConfig.get("user_login_state",false) as Boolean
    }
}
