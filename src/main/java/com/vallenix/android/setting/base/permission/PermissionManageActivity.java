/*
 * Shows a screen with a back button and a list backed by a PermissionAdapter, and redraws that
 * list each time the screen resumes.
 */
package com.vallenix.android.setting.base.permission;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingPermissionManageActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.PermissionAdapter;

@Route("/setting/permission")
public class PermissionManageActivity extends BaseActivity {
    @ViewBinding
    SettingPermissionManageActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back action runs first, and then the click is reported to the analytics click
        // tracker.
        binding.back.setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        PermissionAdapter.setup(binding.permissionList);
        binding.permissionList.setAdapter(new PermissionAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is set in onCreate, which runs before onResume, so this redraws every row
        // each time the activity returns to the foreground.
        if (binding.permissionList.getAdapter() != null) {
            binding.permissionList.getAdapter().notifyDataSetChanged();
        }
    }
}
