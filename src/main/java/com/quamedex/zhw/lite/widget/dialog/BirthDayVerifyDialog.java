/*
 * Shows a centred message dialog whose title and confirm-button text depend on a status code. It
 * is built through factory.newInstance, so the status and the message travel in the fragment
 * arguments. initView reads both back and wires the two buttons to onClick. onClick dismisses the
 * dialog and, for the confirm button only, then notifies the OnConfirmListener set by the caller.
 * Views are found through a per-instance id cache that is emptied when the view is destroyed.
 */
package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.quamedex.zhw.lite.R;

import java.util.HashMap;

public final class BirthDayVerifyDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Shared factory; its private constructor makes this the only instance.
     */
    public static final VerifyDialogFactory factory = new VerifyDialogFactory();
    private HashMap viewCache;
    /**
     * Optional; while it is null, the confirm button only closes the dialog.
     */
    private OnConfirmListener listener;

    public final void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public void initView() {
        AppCompatButton btn_cancel = (AppCompatButton) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        AppCompatButton btn_ok = (AppCompatButton) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        Bundle arguments = getArguments();
        // getInt returns 0 when the key is absent, so this is null only when no arguments were set
        // at all.
        Integer verifyStatus = arguments != null ? arguments.getInt("verifyStatus") : null;
        if (verifyStatus != null) {
            // Only 1, 102 and 103 change the texts. For example, 0 from a missing key, or any
            // other code, keeps the layout's own title and button text.
            if (verifyStatus == 1) {
                AppCompatTextView tv_title = (AppCompatTextView) findViewById(R.id.tv_title);
                tv_title.setText("温馨提示");
                AppCompatButton btn_ok2 = (AppCompatButton) findViewById(R.id.btn_ok);
                btn_ok2.setText("好的");
            } else if (verifyStatus == 102) {
                AppCompatTextView tv_title2 = (AppCompatTextView) findViewById(R.id.tv_title);
                tv_title2.setText("温馨提示");
                AppCompatButton btn_ok3 = (AppCompatButton) findViewById(R.id.btn_ok);
                btn_ok3.setText("去实名");
            } else if (verifyStatus == 103) {
                AppCompatTextView tv_title3 = (AppCompatTextView) findViewById(R.id.tv_title);
                tv_title3.setText("信息异常！");
                AppCompatButton btn_ok4 = (AppCompatButton) findViewById(R.id.btn_ok);
                btn_ok4.setText("查看实名信息");
            }
        }
        AppCompatTextView tv_content = (AppCompatTextView) findViewById(R.id.tv_content);
        Bundle arguments2 = getArguments();
        // This is null when there are no arguments or no message, and a TextView shows null as
        // empty text.
        tv_content.setText(arguments2 != null ? arguments2.getString("message") : null);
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
        return R.layout.dialog_birthday_verify;
    }

    @Override
    public void onClick(View v) {
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.btn_cancel) {
            dismiss();
        } else if (id != null && id == R.id.btn_ok) {
            dismiss();
            OnConfirmListener onConfirmListener = this.listener;
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        }
    }

    @Override
    public int getThemeId() {
        return R.style.popup_dialog_style;
    }

    /**
     * Returns the view with this id under the fragment root and caches each lookup, so a second
     * call for btn_ok skips the search. While getView is null it returns null without caching. A
     * null search result is stored, but it reads back as a miss and is searched again.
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
        // Drops cached views so that a recreated view hierarchy is not served views from the old
        // one.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class VerifyDialogFactory {
        private VerifyDialogFactory() {
        }

        /**
         * Packs status and message into arguments, which the fragment framework restores when it
         * recreates the fragment.
         */
        public final BirthDayVerifyDialog newInstance(int type, String message) {
            Bundle bundle = new Bundle();
            bundle.putInt("verifyStatus", type);
            bundle.putString("message", message);
            BirthDayVerifyDialog fragment = new BirthDayVerifyDialog();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
