/*
 * Base dialog fragment where the subclass builds the Dialog in createDialog. onCreateDialog then
 * gives the window a transparent background, binds ButterKnife to the dialog and calls the
 * onDialogCreated hook. A DialogDelegate made in onCreate receives every lifecycle callback after
 * the super call. It also gets menu items first and posts the cancel and result events. Cancelling
 * through the Dialog posts a CancelEvent tagged with the "component_hash" argument.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.BroadcastReceiverMap;
import unnamed.CancelEvent;
import unnamed.DialogDelegate;
import unnamed.ListenerHolder;

@Deprecated
public abstract class FbDialogFragment extends DialogFragment implements ListenerHolder, BroadcastReceiverMap.Receiver {

    public DialogDelegate delegate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(savedInstanceState);
        // The transparent window lets the layout's own background, such as dialog_bg in the alert
        // subclass, define the visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, dialog);
        onDialogCreated(dialog);
        return dialog;
    }

    public void onDialogCreated(Dialog dialog) {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the dialog exists by now; the listener fires on back-key or
        // outside-touch cancels, not on dismiss().
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyCancelled();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mirrors FbFragment: the host activity is told about the fragment only when it is
        // restored from saved state.
        if (savedInstanceState != null) {
            getFbActivity().onFragmentAttached(this, savedInstanceState);
        }
        delegate = createDelegate();
        delegate.onCreate(savedInstanceState);
        // Returning false from isAutoDismissEnabled makes the dialog ignore back-key and
        // outside-touch cancels.
        setCancelable(isAutoDismissEnabled());
    }

    public boolean isAutoDismissEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delegate gets the item first, and super runs only when the delegate does not handle
        // it; the item is tracked either way.
        if (!delegate.onOptionsItemSelected(item)) {
            boolean stayResult = super.onOptionsItemSelected(item);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return stayResult;
        } else {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        delegate.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        delegate.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public BroadcastReceiverMap getReceiverMap() {
        return new BroadcastReceiverMap();
    }

    @Override
    public void onBroadcast(Intent intent) {}

    public int getComponentHash() {
        // Requires arguments to be set; if the key is absent, getInt returns 0.
        return getArguments().getInt("component_hash");
    }

    public DialogDelegate createDelegate() {
        return new DialogDelegate(this);
    }

    public void notifyCancelled() {
        // Tags the event with the component hash and the concrete dialog class so a receiver can
        // tell which dialog was cancelled.
        delegate.postEvent(new CancelEvent(getComponentHash(), getClass()));
    }

    public FbActivity getFbActivity() {
        return (FbActivity) getActivity();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public abstract Dialog createDialog(Bundle savedInstanceState);
}
