/*
 * Offers a choice between camera and album for a new head image, in a sheet that slides in at the
 * bottom of the screen. Each choice calls the matching OnModifyHeadListener method and then
 * dismisses the dialog. Cancel only dismisses. The text views are wired in initView, and the
 * window is set up in onStart.
 */
package com.quamedex.zhw.lite.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.quamedex.zhw.lite.R;

import java.util.HashMap;

public final class ModifyHeadDialog extends BaseDialogFragment implements View.OnClickListener {

    private HashMap viewCache;
    /**
     * Optional; while it is null, both choices only close the dialog.
     */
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
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int animStyle = R.style.DialogAnimationPreview;
        boolean canceledOnTouchOutside = true;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(width, height);
            window.setGravity(gravity);
            window.setWindowAnimations(animStyle);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_modify_head;
    }

    @Override
    public void onClick(View v) {
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_camera) {
            OnModifyHeadListener onModifyHeadListener = this.listener;
            if (onModifyHeadListener != null) {
                onModifyHeadListener.onCameraSelected();
            }
            dismiss();
        } else if (id != null && id == R.id.tv_album) {
            OnModifyHeadListener onModifyHeadListener2 = this.listener;
            if (onModifyHeadListener2 != null) {
                onModifyHeadListener2.onAlbumSelected();
            }
            dismiss();
        } else if (id != null && id == R.id.tv_cancle) {
            dismiss();
        }
    }

    @Override
    public int getThemeId() {
        return R.style.popup_dialog_style;
    }

    /**
     * Caches each lookup by id. It returns null, uncached, while no view exists, and a null search
     * result is looked up again next time.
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
