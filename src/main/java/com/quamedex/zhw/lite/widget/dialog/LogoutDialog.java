package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.quamedex.zhw.lite.R;

import java.util.HashMap;

/**
 * Logout confirmation with cancel and sure buttons.
 */
public final class LogoutDialog extends BaseDialogFragment implements View.OnClickListener {

    private HashMap viewCache10;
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

    /**
     * Full width, content height, centred; tapping outside closes it.
     */
    @Override
    public void setupWindow() {
        int width = -1;
        int height = -2;
        int gravity = Gravity.CENTER;
        boolean canceledOnTouchOutside = true;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return;
        }
        // Thrown when the dialog has no window.
        throw new NullPointerException();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logout;
    }

    @Override
    public void onClick(View v) {
        Integer i = v != null ? v.getId() : null;
        if (i != null && i == R.id.btn_cancle) {
            dismiss();
        } else if (i != null && i == R.id.btn_sure) {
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
     * Caches views by id; returns null before the view is created.
     */
    public View findViewById(int i) {
        if (this.viewCache10 == null) {
            this.viewCache10 = new HashMap();
        }
        View view = (View) this.viewCache10.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache10.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views along with the destroyed view hierarchy.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache10 != null) {
            this.viewCache10.clear();
        }
    }
}
