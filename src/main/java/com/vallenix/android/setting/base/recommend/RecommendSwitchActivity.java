/*
 * Shows a column of personalized-recommendation switches, chosen from launch parameters, and keeps
 * them in step with the server. All rows are built and added to the layout first. A loading dialog
 * then shows while the settings are fetched. When they arrive, each row is bound to the same
 * RecommendConfig object; if loading fails, the screen closes. Flipping a switch writes that flag
 * into the shared object and uploads the whole object, so each upload carries all four flags.
 */
package com.vallenix.android.setting.base.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ReflectUtils;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.app.ui.dialog.MessageDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import com.vallenix.android.setting.base.R;
import unnamed.ViewIds;
import unnamed.ViewUtils;

@Deprecated
@Route("/settings/recommend/switch")
public class RecommendSwitchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.settings_recommend_switch;
    }

    @RequestParam
    boolean disableAll;

    @RequestParam
    boolean lectureEnable;

    @RequestParam
    boolean notifyEnable;


    /**
     * One labelled switch row tied to a single RecommendConfig field; it ignores changes until
     * bind has supplied the config.
     */
    public static class SwitchItem {

        public View rootView;

        public SwitchView switchView;

        public String title;

        /**
         * Must equal a RecommendConfig field name ("discount", "lecture", "notify" or
         * "community"), because the value is read and written by reflection.
         */
        public String prefKey;

        public FbActivity activity;

        public RecommendConfig config;

        public ReflectUtils reflector;

        public SwitchItem(FbActivity activity, String title, String prefKey) {
            this.activity = activity;
            this.title = String.format("个性化%s", title);
            this.prefKey = prefKey;

            rootView = ViewUtils.inflate(activity, R.layout.settings_switch_item_view);
            this.switchView = rootView.findViewById(ViewIds.switch_view);
            ((TextView) rootView.findViewById(ViewIds.switch_label)).setText(this.title);
        }

        @SensorsDataInstrumented
        private void onSwitchClicked(View view) {
            // Turning a switch on needs no confirmation. Turning it off asks first and only
            // unchecks after the user confirms, so cancelling leaves it on.
            boolean currentEnable = (Boolean) reflector.field(prefKey).get();
            if (!currentEnable) {
                switchView.check();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            new MessageDialog.Builder(activity)
                    .setManager(activity.getDialogManager())
                    .setTitle(String.format("确定要关闭%s吗", title))
                    .setMessage(String.format("关闭后您看到的%s数量将保持不变，" +
                            "但是展示的相关度会降低", title))
                    .setListener(new MessageDialog.ButtonListener() {
                        @Override
                        public void onConfirmClick() {
                            switchView.uncheck();
                        }
                    }).build().show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void onSwitchChanged(RecommendConfig config, boolean on) {
            if (reflector == null) {
                return;
            }

            // reflector wraps the config object itself, so this write changes the object that
            // updateConfig then sends. For example, turning "notify" off sends notify=false with
            // the other three flags unchanged.
            reflector.field(prefKey, on);
            RecommendManager.getInstance().updateConfig(config, null);
        }


        public void bind(RecommendConfig config) {
            this.config = config;
            this.reflector = ReflectUtils.reflect(config);
            // The initial state comes from the loaded config and is set before the click and
            // change listeners are attached.
            switchView.setChecked((Boolean) reflector.field(prefKey).get());
            switchView.setOnClickListener(view -> onSwitchClicked(view));
            switchView.setSwitchListener(on -> onSwitchChanged(config, on));
        }

        public View getRootView() {
            return rootView;
        }
    }


    private void onConfigLoaded(List<SwitchItem> items, RecommendConfig config) {
        // Closes the loading dialog opened in onCreate, on both success and failure.
        getDialogManager().dismissCurrent();
        if (config == null) {
            finish();
        } else {
            for (SwitchItem item : items) {
                item.bind(config);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SwitchItem> items = new ArrayList<>();
        // With disableAll set, only the lecture and notify rows whose flags are true appear, which
        // can leave no rows at all; otherwise all four rows show.
        if (disableAll) {
            if (lectureEnable) {
                items.add(new SwitchItem(this, "课程推荐", "lecture"));
            }
            if (notifyEnable) {
                items.add(new SwitchItem(this, "通知提示", "notify"));
            }
        } else {
            items.add(new SwitchItem(this, "优惠信息", "discount"));
            items.add(new SwitchItem(this, "课程推荐", "lecture"));
            items.add(new SwitchItem(this, "通知提示", "notify"));
            items.add(new SwitchItem(this, "社区内容", "community"));
        }

        ViewGroup container = findViewById(ViewIds.switch_container);
        // Each row is full width and 44 dp tall.
        int height = DensityUtils.dp(44);
        for (SwitchItem item : items) {
            ViewUtils.addView(container, item.getRootView(), ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        getDialogManager().showLoading(this, "");
        RecommendManager.getInstance().fetchConfig(config -> this.onConfigLoaded(items, config));
    }
}
