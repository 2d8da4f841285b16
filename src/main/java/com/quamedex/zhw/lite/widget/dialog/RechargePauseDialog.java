/*
 * Shows a centred notice with a single acknowledge button that closes it. There is no listener, so
 * nothing is reported back to the caller. The button is wired in initView, and the window is sized
 * and made cancellable by an outside tap in onStart.
 */
package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quamedex.zhw.lite.R;

import java.util.HashMap;

public final class RechargePauseDialog extends BaseDialogFragment {

    private HashMap viewCache;

    @Override
    public void initView() {
        TextView btn_know = (TextView) findViewById(R.id.btn_know);
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Throws if there is no dialog. The dialog is dismissed only while it is showing,
                // so a second tap after it is hidden does nothing.
                Dialog dialog = getDialog();
                Boolean isShowing = dialog != null ? dialog.isShowing() : null;
                if (isShowing == null) {
                    throw new NullPointerException();
                }
                if (isShowing) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void setupWindow() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.CENTER;
        boolean canceledOnTouchOutside = true;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recharge_pause;
    }

    @Override
    public int getThemeId() {
        return R.style.popup_dialog_style;
    }

    /**
     * Looks up each view id once and then serves it from the cache. It returns null, uncached,
     * while no view exists, and a null search result is searched again.
     */
    public View findViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
