/*
 * Queues dialog fragments by priority and shows them one at a time on the main looper, acting as
 * its own Handler. show and showDelayed post to the main thread, where showInQueue filters the
 * entry and enqueue inserts it, trims the queue and schedules a NEW_DIALOG message for the head.
 * Showing attaches the fragment with a dismiss listener that sends a REMOVE message, and removing
 * the head schedules the next entry. A newcomer that outranks the head schedules a DISMISS for the
 * old head and a show for itself.
 */
package com.quamedex.zhw.lite.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quamedex.zhw.lite.base.BaseDialogFragment;
import com.quamedex.zhw.lite.context.ContextProvider;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 在主线程按优先级排队显示对话框，优先级数值越小越靠前，队列最多保留 3 个。
 */
public class DialogQueueManager extends Handler {

    /**
     * Kept in ascending priority-number order, since only insertByPriority adds to it; the head is
     * the dialog shown or about to be shown.
     */
    private final LinkedList<DialogEntry> queue = new LinkedList<>();

    private DialogQueueManager() {
        super(Looper.getMainLooper());
    }

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation runs
     * once, so there is a single instance.
     */
    private static class SingletonHolder {

        private static final DialogQueueManager INSTANCE = new DialogQueueManager();
    }

    public static DialogQueueManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Inserts before the first entry whose priority number is not smaller, because startIndex
     * counts only entries with strictly smaller numbers. For queue [2, 5, 5] and a new 5, only the
     * 2 is counted, so the entry lands at index 1, ahead of the existing 5s; a new 1 lands at
     * index 0.
     */
    private void insertByPriority(DialogEntry entry) {
        if (queue.isEmpty()) {
            queue.add(entry);
            return;
        }
        Map<Integer, Integer> map = new HashMap<Integer, Integer>();
        for (int i = 0; i < queue.size(); i++) {
            DialogEntry item = queue.get(i);
            final int priority = item.getPriority();
            final Integer oldValue = map.get(priority);
            if (!map.containsKey(priority) || oldValue == null) {
                map.put(priority, 1);
            } else {
                map.put(priority, oldValue + 1);
            }
        }

        int startIndex = 0;
        for (Map.Entry<Integer, Integer> item : map.entrySet()) {
            int priority = item.getKey();
            int count = item.getValue();
            if (entry.getPriority() > priority) {
                startIndex += count;
            }
        }
        queue.add(startIndex, entry);
    }

    private void logDebug(String content) {
    }

    private boolean containsPriority(int priority) {
        for (DialogEntry entry : queue) {
            if (priority == entry.getPriority()) {
                return true;
            }
        }
        return false;
    }

    private boolean isQueueNotEmpty() {
        return !queue.isEmpty();
    }

    private void onDialogDismissed(DialogEntry entry, DialogInterface dialogInterface) {
        sendRemoveMessage(entry);
    }

    private void runDelayedShow(DialogEntry entry) {
        showInQueue(entry);
    }

    private void runShow(DialogEntry entry) {
        showInQueue(entry);
    }

    private void dismissDialog(@Nullable DialogEntry entry) {
        if (entry == null) {
            return;
        }
        try {
            Dialog dialog = entry.getFragment().getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRemoveMessage(DialogEntry entry) {
        Message message = obtainMessage(MESSAGE_TYPE_REMOVE_DIALOG);
        message.obj = entry;
        sendMessage(message);
    }

    private void displayDialog(@Nullable DialogEntry entry) {
        logDebug("displayDialog");
        if (entry == null) {
            return;
        }
        BaseDialogFragment fragment = entry.getFragment();
        // The listener turns a dismissal reported by the fragment into a REMOVE message, which is
        // what advances the queue.
        fragment.setDismissListener((dialog) -> onDialogDismissed(entry, dialog));
        try {
            Activity act = entry.getActivity();
            if (act == null || act.isDestroyed()) {
                // 原 Activity 不可用时改用当前 Activity
                act = ContextProvider.getCurrentActivity();
            }
            if (act instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) act).getSupportFragmentManager();
                // A fragment still attached from an earlier showing is removed first, because a
                // FragmentTransaction refuses to add a fragment that is already added.
                if (fragment.isAdded()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment).commitNow();
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                String tag = fragment.getTag();
                transaction.add(fragment, TextUtils.isEmpty(tag) ? String.valueOf(System.currentTimeMillis()) : tag);
                transaction.commitNow();
            } else {
                // With no FragmentActivity to host it, the entry is dropped through a REMOVE
                // message so the queue can move on.
                sendRemoveMessage(entry);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed commit, such as one made after the activity's state is saved, also removes
            // the entry rather than leaving the head stuck.
            sendRemoveMessage(entry);
        }
    }

    private void enqueue(@NonNull DialogEntry entry) {
        if (isQueueNotEmpty()) {
            DialogEntry top = queue.peekFirst();
            if (top == null) {
                insertByPriority(entry);
                return;
            } else if (entry.getPriority() < top.getPriority()) {
                // 比当前显示的 dialog 的优先级更高，立刻切换
                insertByPriority(entry);
                // Cancels every pending show, not only this entry's. The old head is then
                // dismissed after 1000 ms and the newcomer shown after its own delay.
                removeMessages(MESSAGE_TYPE_NEW_DIALOG);
                scheduleDismiss(top, 1000);
                scheduleShow(entry, entry.getDelayMillis());
            } else {
                insertByPriority(entry);
            }
        } else {
            // The queue held nothing before this, so the entry is now the head. Later arrivals of
            // equal or lower rank wait until a dismissal triggers showNext.
            insertByPriority(entry);
            // 队列为空，直接展示
            showNext(entry.getDelayMillis());
        }

        // 优先级高的可能在队列最前面
        if (queue.size() > 3) {
            // Entries past index 2 are dropped without any message, and because the queue is
            // sorted they are the ones with the largest priority numbers.
            List<DialogEntry> temp = new ArrayList<>();
            // 队列最多保留前 3 个
            for (int i = 0; i < 3; i++) {
                temp.add(queue.get(i));
            }
            queue.clear();
            queue.addAll(temp);
        }

        logDebug("notifyNewDialogComeIn");
    }

    private void showInQueue(DialogEntry entry) {
        if (entry == null) {
            return;
        }

        Logger.t("DFDialogQueueManager").d("call showInQueue => dialog (" + entry.getPriority() + ")");

        if (entry.getFragment() == null) {
            return;
        }

        int priority = entry.getPriority();

        // 优先级 8 和 7 的对话框在队列中只保留一个
        if (priority == 8 && containsPriority(8) ||
                priority == 7 && containsPriority(7)) {
            Logger.t("DFDialogQueueManager").d("DialogQueue already contains priority=" + entry.getPriority() + ", won't add the new dialog.");
            return;
        }

        enqueue(entry);
    }

    private void removeFromQueue(DialogEntry entry) {
        // Only removing the head starts the next dialog, after 100 ms; removing an entry further
        // back leaves whatever is showing alone.
        boolean wasHead = queue.peekFirst() == entry;
        queue.remove(entry);
        if (wasHead) {
            showNext(100);
        }
    }

    private void scheduleDismiss(DialogEntry entry, long delay) {
        // Keeps at most one dismiss pending by cancelling any earlier scheduled one.
        removeMessages(MESSAGE_TYPE_DIALOG_DISMISS);
        Message message = obtainMessage(MESSAGE_TYPE_DIALOG_DISMISS);
        message.obj = entry;
        sendMessageDelayed(message, delay);
    }

    private void scheduleShow(DialogEntry entry, long delay) {
        Message message = obtainMessage(MESSAGE_TYPE_NEW_DIALOG);
        message.obj = entry;
        sendMessageDelayed(message, delay);
    }

    private void showNext(long delayMillis) {
        if (queue.isEmpty()) {
            return;
        }
        // A null head is discarded and the next one tried, so the recursion stops at the first
        // non-null entry or at an empty queue.
        DialogEntry entry = queue.peek();
        if (entry == null) {
            queue.poll();
            showNext(delayMillis);
        } else {
            scheduleShow(entry, delayMillis);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case MESSAGE_TYPE_DIALOG_DISMISS:
                DialogEntry dismissEntry = (DialogEntry) msg.obj;
                dismissDialog(dismissEntry);
                break;
            case MESSAGE_TYPE_NEW_DIALOG:
                DialogEntry newDialog = (DialogEntry) msg.obj;
                displayDialog(newDialog);
                break;
            case MESSAGE_TYPE_REMOVE_DIALOG:
                removeFromQueue((DialogEntry) msg.obj);
                break;
        }
    }

    public void show(DialogEntry entry) {
        showDelayed(entry, 0);
    }

    /**
     * Both branches run the entry on the main looper, so callers on any thread end up changing the
     * queue there. A positive delay postpones entry into the queue, not just the showing.
     */
    public void showDelayed(DialogEntry entry, long delay) {
        if (delay > 0) {
            postDelayed(() -> runDelayedShow(entry), delay);
        } else {
            post(() -> runShow(entry));
        }
    }

    private static final int MESSAGE_TYPE_NEW_DIALOG = 1;
    private static final int MESSAGE_TYPE_REMOVE_DIALOG = 2;
    private static final int MESSAGE_TYPE_DIALOG_DISMISS = 3;
}
