/*
 * Shows the privacy consent dialog, which can only be left through its two buttons. Links in the
 * text open the protocol or the privacy page in WebActivity. The decline button exits the app
 * through ExitAppClickListener. The accept button notifies the OnAgreeListener, stores
 * "app_privacy_is" as true in the app cache and then dismisses the dialog. setupWindow turns off
 * both back-button and outside-tap cancelling.
 */
package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.ui.web.WebActivity;
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;
import com.noober.background.view.BLTextView;

import java.util.HashMap;

public final class PrivacyDialog extends BaseDialogFragment {
    /**
     * Shared factory; its private constructor makes this the only instance, and it creates dialogs
     * with no arguments.
     */
    public static final PrivacyDialogFactory factory = new PrivacyDialogFactory();
    private HashMap viewCache;
    /**
     * Optional; while it is null, accepting still records consent and dismisses the dialog.
     */
    private OnAgreeListener listener;

    public final void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    public final OnAgreeListener getListener() {
        return listener;
    }

    public interface OnAgreeListener {
        void onAgree();
    }

    @Override
    public void initView() {
        AutoLinkStyleTextView ast_privacy = (AutoLinkStyleTextView) findViewById(R.id.ast_privacy);
        ast_privacy.setOnClickCallBack(new AutoLinkStyleTextView.AutoLinkClickListener() {
            @Override
            public void onLinkClick(int index) {
                // Index 0 opens the protocol page and index 1 the privacy page. Any other index
                // does nothing.
                switch (index) {
                    case 0:
                        WebActivity.Companion.start(getAppContext(), "http://www.app-host.example/Appv2/help/protocol");
                        return;
                    case 1:
                        WebActivity.Companion.start(getAppContext(), "http://www.app-host.example/Appv2/help/privacy");
                        return;
                    default:
                        return;
                }
            }
        });
        BLTextView tv_privacy_n = (BLTextView) findViewById(R.id.tv_privacy_n);
        // Declining clears the activities and kills the process, so no code runs after this click.
        tv_privacy_n.setOnClickListener(ExitAppClickListener.INSTANCE);
        BLTextView tv_privacy_y = (BLTextView) findViewById(R.id.tv_privacy_y);
        tv_privacy_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The order is: notify the listener, then persist consent, then dismiss. The
                // listener runs before the flag is written.
                OnAgreeListener onAgreeListener = PrivacyDialog.this.getListener();
                if (onAgreeListener != null) {
                    onAgreeListener.onAgree();
                }
                PrivacyDialog.this.getAppCache().put("app_privacy_is", true);
                PrivacyDialog.this.dismiss();
            }
        });
    }

    @Override
    public void setupWindow() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.CENTER;
        boolean canceledOnTouchOutside = false;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    public int getThemeId() {
        return R.style.popup_dialog_style;
    }

    /**
     * Caches each lookup by id. It returns null, uncached, while getView is null, and a null
     * search result is searched again on the next call.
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

    public static final class PrivacyDialogFactory {
        private PrivacyDialogFactory() {
        }

        /**
         * Takes no arguments, so the dialog carries no state from its caller.
         */
        public final PrivacyDialog newInstance() {
            return new PrivacyDialog();
        }
    }
}
