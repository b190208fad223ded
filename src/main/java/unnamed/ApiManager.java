package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.recommend.RecommendConfig;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 个性化推荐设置接口（RecommendManager 用的 ApiManager；与 Retrofit 工厂 ApiFactory 不是一回事）：
 * 读取和保存当前用户的推荐开关。
 */
public interface ApiManager {

    static ApiManager getInstance() {
        return ApiFactory.getInstance().getApi(ApiHost.getHost("api"), ApiManager.class);
    }

    @GET("/android/user/recommend/config")
    Observable<BaseRsp<RecommendConfig>> fetchConfig();

    @POST("/android/user/recommend/config")
    Observable<BaseRsp<Boolean>> updateConfig(@Body RecommendConfig config);
}
