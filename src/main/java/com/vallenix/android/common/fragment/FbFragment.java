/*
 * Base fragment that hooks the fragment lifecycle into a LifecycleHelper, Sensors analytics
 * tracking and a host FbActivity. onCreate builds the helper, a DialogManager tied to the fragment
 * Lifecycle, and a PageHelper, and each later lifecycle callback forwards to the helper after the
 * super call. Views come from the subclass through onCreateContentView, are bound by ButterKnife,
 * and then onViewBound runs. Saving state tells the activity the fragment is detached, and
 * restoring tells it the fragment is attached again, so the host must be an FbActivity.
 */
package com.vallenix.android.common.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BroadcastReceiverMap;
import unnamed.ConfigurationDispatcher;
import unnamed.ConfigurationObserver;
import unnamed.IntentHelper;
import unnamed.LifecycleHelper;
import unnamed.ListenerHolder;
import unnamed.PageHelper;
import unnamed.PageNameUtils;
import unnamed.PropertyProvider;
import unnamed.Trackable;

public class FbFragment extends Fragment 
        implements ListenerHolder,
                    BroadcastReceiverMap.Receiver,
                    PropertyProvider,
                    ScreenAutoTracker,
                    Trackable {
    /**
     * Observers returned by getListeners; the copy-on-write list lets observers be added or
     * removed while a dispatch is iterating without a ConcurrentModificationException.
     */
    public final List<ConfigurationObserver> listeners = new CopyOnWriteArrayList<>();

    /**
     * Created in onCreate, so it is null before that callback.
     */
    public DialogManager dialogManager;
    public PageHelper pageHelper;
    /**
     * When set, it is removed from the lifecycle helper in onDestroy.
     */
    public FbActivity.BackPressInterceptor activityListener;

    public LifecycleHelper lifecycleHelper;

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public FbActivity getFbActivity() {
        // The cast throws ClassCastException if the host is not an FbActivity, and the result is
        // null while the fragment is detached.
        return (FbActivity) getActivity();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration conf) {
        super.onConfigurationChanged(conf);
        dispatchConfigurationChanged(conf);
    }

    public void dispatchConfigurationChanged(Configuration conf) {
        // Passes this fragment, which exposes its observer list through getListeners, together
        // with the new configuration.
        ConfigurationDispatcher.dispatch(this, conf);
    }


    @Deprecated
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on re-creation from saved state and pairs with the onFragmentDetached call
        // made in onSaveInstanceState.
        if (savedInstanceState != null) {
            getFbActivity().onFragmentAttached(this, savedInstanceState);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created and given onCreate first; later callbacks including onDestroy rely
        // on it being non-null.
        lifecycleHelper = new LifecycleHelper(this);
        lifecycleHelper.onCreate(savedInstanceState);
        dialogManager = new DialogManager(getLifecycle());
        pageHelper = new PageHelper(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The default onCreateContentView returns null, so subclasses must override it to supply a
        // view. Binding happens before onViewBound, so bound fields are ready inside that hook.
        View contentView = onCreateContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        onViewBound();
        return contentView;
    }

    @Nullable
    public View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    public void onViewBound() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the back-press interceptor before the helper's own teardown.
        if (activityListener != null) {
            lifecycleHelper.removeBackPressInterceptor(activityListener);
        }
        lifecycleHelper.onDestroy();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Tags the outgoing intent with this page's name before the launch.
        IntentHelper.putPageName(intent, getPageName(), false);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super has written its state into outState, so the activity sees the same
        // bundle.
        getFbActivity().onFragmentDetached(this, outState);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        lifecycleHelper.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleHelper.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleHelper.onStart();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public BroadcastReceiverMap getReceiverMap() {
        // A new map is built on each call and registers this fragment for the "update.theme"
        // broadcast; onBroadcast does nothing by default, so subclasses override it to react.
        return new BroadcastReceiverMap()
                .put("update.theme", this);
    }

    @Override
    public void onBroadcast(Intent intent) {}

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject object = new JSONObject();
        // Sends the page name as the "$title" analytics property.
        object.put("$title", getPageName());
        return object;
    }

    @Override
    public String getScreenUrl() {
        // The fully qualified class name of the concrete subclass is used as the screen URL.
        return getClass().getName();
    }

    public String getPageName() {
        return PageNameUtils.nameOf(this);
    }

    @NonNull
    @Override
    public List<ConfigurationObserver> getListeners() {
        return listeners;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The visibility-tracking overrides below forward each change to the analytics helper
        // after the framework call.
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
}
