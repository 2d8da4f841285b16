package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quamedex.zhw.lite.R;

import java.util.HashMap;

/**
 * Notice dialog closed by its "know" button.
 */
public final class RechargePauseDialog extends BaseDialogFragment {

    private HashMap viewCache19;

    @Override
    public void initView() {
        TextView btn_know = (TextView) findViewById(R.id.btn_know);
        btn_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Dialog dialog = getDialog();
                // getDialog is null once the dialog is gone, and that case throws here.
                Boolean isShowing = dialog != null ? dialog.isShowing() : null;
                if (isShowing == null) {
                    throw new NullPointerException();
                }
                // Dismisses only while showing, so a repeated tap does nothing.
                if (isShowing) {
                    dismiss();
                }
            }
        });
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
        return R.layout.dialog_recharge_pause;
    }

    @Override
    public int getThemeId() {
        return R.style.popup_dialog_style;
    }

    /**
     * Caches views by id; returns null before the view is created.
     */
    public View findViewById(int i) {
        if (this.viewCache19 == null) {
            this.viewCache19 = new HashMap();
        }
        View view = (View) this.viewCache19.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache19.put(Integer.valueOf(i), view);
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
        if (this.viewCache19 != null) {
            this.viewCache19.clear();
        }
    }
}
