package com.vallenix.android.business.upgrade;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenronia.android.gongwen.R;
import com.vallenix.android.business.upgrade.databinding.UpgradeDefaultDialogBinding;

import unnamed.Browser2;
import unnamed.RedDotManager;

/**
 * 升级弹窗 (UpgradeDefaultDialogBinding)：新版本号、更新说明、"立即升级"打开下载地址。强制升级不可关闭；
 * 提醒升级关闭后记下已提醒的版本 (UpgradeCache.saveDialogTime)，同一版本不再弹窗，只显示红点。
 * It is the UpgradeLogic listener the app sets after the privacy consent.
 */
public class UpgradeDialog extends Dialog {

    public UpgradeDialog(Context context, VersionInfo versionInfo, boolean force) {
        super(context);
        UpgradeDefaultDialogBinding binding = UpgradeDefaultDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.upgradeAppVersion.setText(context.getString(R.string.upgrade_version, versionInfo.getCurrentVersion()));
        binding.upgradeDesc.setText(versionInfo.getChangeLog());
        binding.upgradeBtn.setOnClickListener(v -> Browser2.openBrowser(context, versionInfo.getUrl(), true));
        binding.closeButton.setVisibility(force ? View.GONE : View.VISIBLE);
        binding.closeButton.setOnClickListener(v -> dismiss());
        setCancelable(!force);
        setCanceledOnTouchOutside(false);
        if (!force) {
            setOnDismissListener(d -> UpgradeLogic.UpgradeCache.saveDialogTime(versionInfo.versionId));
        }
    }

    public static class Listener implements UpgradeLogic.UpgradeListener {
        @Override
        public void onForceUpgrade(Context context, VersionInfo versionInfo) {
            new UpgradeDialog(context, versionInfo, true).show();
        }

        @Override
        public void onWarnUpgrade(Context context, VersionInfo versionInfo) {
            new UpgradeDialog(context, versionInfo, false).show();
        }

        @Override
        public void onUpgradeAvailable(Context context, VersionInfo versionInfo) {
            // already warned of this version: only the red dot shows it
            RedDotManager.getInstance().refresh();
        }
    }
}
