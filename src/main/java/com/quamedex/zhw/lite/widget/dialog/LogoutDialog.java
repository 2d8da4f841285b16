/*
 * Asks the user to confirm logging out. btn_cancle dismisses the dialog. btn_sure calls the
 * OnLogoutListener and leaves the dialog open, so the listener or the caller has to close it. The
 * buttons are wired in initView, and the window is sized in onStart.
 */
package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.quamedex.zhw.lite.R;

import java.util.HashMap;

public final class LogoutDialog extends BaseDialogFragment implements View.OnClickListener {

    private HashMap viewCache;
    /**
     * Optional; while it is null, btn_sure does nothing at all.
     */
    private OnLogoutListener listener;

    public final void setListener(OnLogoutListener listener) {
        this.listener = listener;
    }

    public interface OnLogoutListener {
        void onLogout();
    }

    @Override
    public void initView() {
        AppCompatButton btn_cancle = (AppCompatButton) findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        AppCompatButton btn_sure = (AppCompatButton) findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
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
        return R.layout.dialog_logout;
    }

    @Override
    public void onClick(View v) {
        // A null view or any other id is ignored.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.btn_cancle) {
            dismiss();
        } else if (id != null && id == R.id.btn_sure) {
            // Unlike cancel, this branch never calls dismiss.
            OnLogoutListener onLogoutListener = this.listener;
            if (onLogoutListener != null) {
                onLogoutListener.onLogout();
            }
        }
    }

    @Override
    public int getThemeId() {
        return R.style.popup_dialog_style;
    }

    /**
     * Caches view lookups by id. It returns null, uncached, when getView is null, and a null
     * search result is searched again the next time.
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
