package unnamed;

import com.vallenix.android.business.upgrade.VersionInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 升级接口：该渠道（品牌）的最新版本、最低版本（低于它强制升级）与提醒版本。
 * (The sources name no path for it; it is the stand-in's.)
 */
public interface UpgradeApi {

    static UpgradeApi getInstance() {
        return ApiFactory.getInstance().getApi(ApiHost.getHost("api"), UpgradeApi.class);
    }

    @GET("/android/upgrade/version")
    Observable<BaseRsp<VersionInfo>> getVersionInfo(@Query("brand") String brand);
}
