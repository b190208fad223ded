package unnamed;

import com.vallenix.android.business.upgrade.UpgradeLogic;
import com.vallenix.android.business.upgrade.VersionInfo;
import com.vallenix.android.common.FbAppConfig;

/** The red dots: the upgrade one shows while the cached latest version is newer than this app's. */
public class RedDotManager {
    private static final RedDotManager instance = new RedDotManager();
    private boolean upgradeDot;

    public static RedDotManager getInstance() {
        return instance;
    }

    public void refresh() {
        VersionInfo info = UpgradeLogic.UpgradeCache.loadVersionInfo();
        upgradeDot = info != null && VersionUtils.compare(info.currentVersion, FbAppConfig.getInstance().getVersionName()) > 0;
    }

    public boolean hasUpgradeDot() {
        return upgradeDot;
    }
}
