package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import com.quamedex.zhw.lite.R;

import java.util.HashMap;

/**
 * Dialog with cancel and help buttons; only the help button notifies the listener.
 */
public final class ClosedDialog extends BaseDialogFragment implements View.OnClickListener {
    private HashMap viewCache6;
    private OnCloseListener listener;

    public final void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public interface OnCloseListener {
        void onClose();
    }

    @Override
    public void initView() {
        AppCompatButton btn_cancle = (AppCompatButton) findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(this);
        AppCompatButton btn_help = (AppCompatButton) findViewById(R.id.btn_help);
        btn_help.setOnClickListener(this);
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
        return R.layout.dialog_closed;
    }

    @Override
    public void onClick(View v) {
        Integer i = v != null ? v.getId() : null;
        if (i != null && i == R.id.btn_cancle) {
            dismiss();
        } else if (i != null && i == R.id.btn_help) {
            // Dismisses before onClose runs, so the listener sees the dialog already closing.
            dismiss();
            OnCloseListener onCloseListener = this.listener;
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        }
    }

    @Override
    public int getThemeId() {
        return R.style.popup_dialog_style;
    }

    /**
     * Caches views by id; returns null when the fragment has no view yet.
     */
    public View findViewById(int i) {
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }
        View view = (View) this.viewCache6.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache6.put(Integer.valueOf(i), view);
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
        if (this.viewCache6 != null) {
            this.viewCache6.clear();
        }
    }
}
