/*
 * Guards a DialogFragment against double showing and against state-loss crashes. Each show method
 * records the manager, sets the shown flag and adds the fragment with a state-loss-tolerant
 * commit, after setting DialogFragment's private mDismissed and mShownByMe fields by reflection as
 * the library's own show does. The flag is cleared on dismiss, cancel and destroy, and isShown
 * also counts the fragment as shown while it is added, so either a pending add or an attached
 * fragment blocks a second show.
 */
package com.ximalaya.ting.android.tool.risk;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

/**
 * Tracks its own shown flag and remembers the FragmentManager it was shown with. dismiss() uses
 * the fragment's current manager when no show method has stored one.
 */
public class RickVerifyBaseDialogFragment extends DialogFragment {
    public boolean shown = false;
    public FragmentManager fragmentManager;

    public RickVerifyBaseDialogFragment() {
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return this.shown || this.isAdded();
    }

    /**
     * Commits synchronously through showNowSafely, so it behaves like showNow; when already shown
     * it only updates fragmentManager.
     */
    public void show(FragmentManager manager, String tag) {
        this.fragmentManager = manager;
        if (!this.isShown()) {
            this.setShown(true);
            this.showNowSafely(manager, tag);
        }

    }

    public void showNow(FragmentManager manager, String tag) {
        this.fragmentManager = manager;
        if (!this.isShown()) {
            this.setShown(true);
            this.showNowSafely(manager, tag);
        }

    }

    /**
     * Unlike show, this adds the fragment even when isShown is already true.
     * commitAllowingStateLoss queues the transaction for the main thread and does not throw if
     * state was already saved. Reflection and transaction errors are printed and swallowed.
     */
    public void showSafely(FragmentManager manager, String tag) {
        this.fragmentManager = manager;
        if (!this.isShown()) {
            this.setShown(true);
        }

        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.setBoolean(this, false);
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.setBoolean(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showNowSafely(FragmentManager manager, String tag) {
        this.fragmentManager = manager;
        if (!this.isShown()) {
            this.setShown(true);
        }

        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.setBoolean(this, false);
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.setBoolean(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Runs the add immediately instead of queueing it, so isAdded is true once this
            // returns.
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts from the host activity, so the result arrives in the activity's onActivityResult, not
     * this fragment's; returns silently when detached.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        if (this.getActivity() == null) {
            return;
        }

        this.getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * Does nothing unless the fragment is added. When no manager was recorded, the fragment's
     * current manager is recorded before dismissing.
     */
    public void dismiss() {
        if (this.isAdded()) {
            if (this.fragmentManager == null) {
                this.fragmentManager = this.getFragmentManager();
            }
            if (this.fragmentManager != null) {
                // Calls the override below, which repeats these checks before the library
                // dismissal.
                this.dismissAllowingStateLoss();
            }

            this.setShown(false);
        }
    }

    public void dismissAllowingStateLoss() {
        if (this.isAdded()) {
            if (this.fragmentManager == null) {
                this.fragmentManager = this.getFragmentManager();
            }
            if (this.fragmentManager != null) {
                super.dismissAllowingStateLoss();
            }

            this.setShown(false);
        }
    }

    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        this.setShown(false);
    }

    /**
     * If the library's onStart throws, for example while showing the dialog window, the error is
     * printed and the fragment dismisses itself instead of crashing.
     */
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
            this.dismiss();
        }

    }

    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets this instance pass the isShown check again later.
        this.setShown(false);
    }
}
