/*
 * Ends the app when clicked: it clears every activity on ActivityStack and then kills the current
 * process.
 */
package com.quamedex.zhw.lite.widget.dialog;

import android.os.Process;
import android.view.View;

import com.quamedex.zhw.lite.util.ActivityStack;

final class ExitAppClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every view that uses it.
     */
    public static final ExitAppClickListener INSTANCE = new ExitAppClickListener();

    ExitAppClickListener() {
    }

    // Closes all activities and then kills the app process.
    @Override
    public final void onClick(View view) {
        ActivityStack.Companion.getInstance().clear();
        Process.killProcess(Process.myPid());
    }
}
