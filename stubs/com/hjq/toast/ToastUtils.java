/*
 * Stand-in for Toaster's ToastUtils (com.hjq.toast, getActivity/Toaster 8.x-9.x). Not served by the
 * registry. The members App and the dialogs call, over android.widget.Toast: init keeps the
 * application, setView a layout that each toast inflates (its text goes into the layout's TextView:
 * the root itself, or the one with id android:id/message, or the first one found), setGravity where
 * the toast shows. show may be called from any thread; the toast is shown on the main thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static int layoutId;
    private static boolean gravitySet;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setView(int id) {
        layoutId = id;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
        gravitySet = true;
    }

    /** Shows text, formatted with args when there are any. */
    public static void show(CharSequence text, Object... args) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init has not been called");
        }
        CharSequence message = args.length == 0 ? text : String.format(String.valueOf(text), args);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showNow(message));
        }
    }

    private static void showNow(CharSequence message) {
        Toast toast;
        TextView textView = null;
        View view = layoutId == 0 ? null : LayoutInflater.from(application).inflate(layoutId, null);
        if (view != null) {
            textView = findTextView(view);
        }
        if (textView != null) {
            textView.setText(message);
            toast = new Toast(application);
            toast.setView(view);
            toast.setDuration(message.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(application, message, message.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        }
        if (gravitySet) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
