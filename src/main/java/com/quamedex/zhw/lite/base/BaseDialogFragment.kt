/*
 * Base dialog fragment built on a view binding. onAttach stores the context, onCreate applies
 * STYLE_NO_TITLE with the theme from getDialogStyle, and onCreateView inflates the binding through
 * createBinding. onViewCreated then connects loadingLiveData to a LoadingObserver before calling
 * initView. initData runs on every onStart. binding is valid only between onCreateView and
 * onDestroyView. showDialog and dismissDialog commit with state loss allowed, and onDismiss
 * forwards to an optional OnDismissListener.
 */
package com.quamedex.zhw.lite.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.observer.LoadingObserver
import com.quamedex.zhw.lite.ui.main.JVAuthActivity

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    protected lateinit var mContext: Context
    protected val hostContext: Context get() = mContext
    private var _binding: VB? = null

    /**
     * Throws NullPointerException outside the view lifecycle; async callbacks can check
     * isBindingReleased first.
     */
    protected val binding: VB get() = _binding!!

    protected val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    // 获取Dialog的样式
    abstract fun getDialogStyle(): Int

    // 初始化View的抽象方法
    abstract fun initView()

    abstract fun initData()

    /**
     * Needs the fragment to be attached, because mContext is set only in onAttach.
     */
    protected fun goLogin(pageSource: String) {
        val intent = Intent(mContext, JVAuthActivity::class.java)
        intent.putExtra("pageSource", pageSource)
        startActivity(intent)
    }

    /**
     * The transaction is created first, but when the fragment is already added, a separate removal
     * transaction is committed before it. The fragment is then added again under a new tag.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        if (this.isAdded) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        // The current time in milliseconds is used as the tag, so each show gets a different tag.
        transaction.add(this, System.currentTimeMillis().toString())
        transaction.commitAllowingStateLoss()
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private var dismissListener: OnDismissListener? = null

    fun setDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog is created, so the style and theme take effect when it is
        // built.
        setStyle(STYLE_NO_TITLE, getDialogStyle())
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return _binding?.root
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, for example after the app returns from the background, so
        // initData is repeated each time.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingLiveData.observe(viewLifecycleOwner, LoadingObserver(this.mContext))
        initView()
    }

    override fun onDestroyView() {
        // Drops the binding reference so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
        super.onDestroyView()
    }

    protected fun isBindingReleased(): Boolean = _binding == null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is called after the superclass has handled the dismissal.
        dismissListener?.onDismiss(dialog)
    }

    protected fun isLoggedIn(): Boolean {
        return CommonUtils.userConfig.get("user_login_state",false) as Boolean
    }

    interface OnDismissListener {
        fun onDismiss(dialog: DialogInterface)
    }
}
