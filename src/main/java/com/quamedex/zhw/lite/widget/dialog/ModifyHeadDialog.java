package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.quamedex.zhw.lite.R;

import java.util.HashMap;

/**
 * Bottom sheet for picking a new head image from the camera or the album.
 */
public final class ModifyHeadDialog extends BaseDialogFragment implements View.OnClickListener {

    private HashMap viewCache11;
    private OnModifyHeadListener listener;

    public final void setListener(OnModifyHeadListener listener) {
        this.listener = listener;
    }

    public interface OnModifyHeadListener {
        void onAlbumSelected();

        void onCameraSelected();
    }

    @Override
    public void initView() {
        AppCompatTextView tv_camera = (AppCompatTextView) findViewById(R.id.tv_camera);
        tv_camera.setOnClickListener(this);
        AppCompatTextView tv_album = (AppCompatTextView) findViewById(R.id.tv_album);
        tv_album.setOnClickListener(this);
        AppCompatTextView tv_cancle = (AppCompatTextView) findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public void setupWindow() {
        int width = -1;
        int height = -2;
        // Anchored to the bottom and centred horizontally, using its own window animation.
        int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int animStyle = R.style.DialogAnimationPreview;
        boolean canceledOnTouchOutside = true;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
            window.setWindowAnimations(animStyle);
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
        return R.layout.dialog_modify_head;
    }

    @Override
    public void onClick(View v) {
        Integer i = v != null ? v.getId() : null;
        if (i != null && i == R.id.tv_camera) {
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            OnModifyHeadListener onModifyHeadListener = this.listener;
            if (onModifyHeadListener != null) {
                onModifyHeadListener.onCameraSelected();
            }
            dismiss();
        } else if (i != null && i == R.id.tv_album) {
            OnModifyHeadListener onModifyHeadListener2 = this.listener;
            if (onModifyHeadListener2 != null) {
                onModifyHeadListener2.onAlbumSelected();
            }
            dismiss();
        } else if (i != null && i == R.id.tv_cancle) {
            dismiss();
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
        if (this.viewCache11 == null) {
            this.viewCache11 = new HashMap();
        }
        View view = (View) this.viewCache11.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache11.put(Integer.valueOf(i), view);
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
        if (this.viewCache11 != null) {
            this.viewCache11.clear();
        }
    }
}
