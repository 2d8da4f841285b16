/*
 * Serves as the common base for the app's dialog fragments and fixes the lifecycle order in which
 * subclasses supply their parts. onAttach stores the context, and onCreate applies getThemeId with
 * no title bar. onCreateView inflates getLayoutId, onViewCreated starts a LoadingObserver on
 * loadingState and then calls initView, and onStart calls setupWindow once the dialog window
 * exists. Subclasses push values into getLoadingState to drive that observer, and they use the
 * user and app caches through their getters.
 */
package com.quamedex.zhw.lite.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.quamedex.zhw.lite.observer.LoadingObserver;
import com.quamedex.zhw.lite.cache.CacheArea;
import com.quamedex.zhw.lite.cache.CacheStore;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;

public abstract class BaseDialogFragment extends DialogFragment {
    private HashMap viewCache;
    /**
     * Values posted here reach the LoadingObserver that onViewCreated registers, while this
     * fragment's lifecycle is active.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final CacheStore userCache = new CacheStore(CacheArea.USER);
    private final CacheStore appCache = new CacheStore(CacheArea.APP);
    /**
     * Set in onAttach; it stays null before that.
     */
    protected Context context;

    /**
     * Shows the dialog under a fresh timestamp tag. If the fragment is already added, the same
     * transaction removes it and adds it again. commitAllowingStateLoss lets this run after the
     * host has saved its state, but the change may then be lost if the host is restored.
     */
    public final void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        if (isAdded()) {
            ft.remove(this);
        }
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        ft.commitAllowingStateLoss();
    }

    protected final CacheStore getAppCache() {
        return appCache;
    }

    protected final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Only valid from onAttach on; before that the context is null and this throws.
     */
    protected final Context getAppContext() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException("lateinit property mContext has not been initialized");
        }
        return context;
    }

    protected final CacheStore getUserCache() {
        return userCache;
    }

    public abstract void initView();

    public abstract int getLayoutId();

    public abstract int getThemeId();

    public abstract void setupWindow();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same guard as getAppContext. The observer is tied to this fragment's lifecycle, so it
        // stops getting updates once the fragment is destroyed.
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException("lateinit property mContext has not been initialized");
        }
        loadingState.observe(this, new LoadingObserver(context));
        // Runs after the inflated root is available from getView, so subclass view lookups here
        // succeed.
        initView();
    }

    protected final void showToast(String message) {
        ToastUtils.show(message, new Object[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dispatches to the subclass override, which empties that subclass's own view cache.
        clearViewCache();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
