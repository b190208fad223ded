package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 推送接口：上报设备在各厂商推送平台的 token，上报推送统计（到达、点击、token、注册失败）。
 * (The sources name no paths for these; they are the stand-in's.)
 */
public interface PushApi {

    static PushApi get() {
        return ApiFactory.getInstance().getApi(ApiHost.getHost("api"), PushApi.class);
    }

    @FormUrlEncoded
    @POST("/android/push/token")
    Observable<BaseRsp<Boolean>> reportToken(@Field("deviceId") String deviceId, @Field("plat") int plat,
                                             @Field("token") String token);

    @FormUrlEncoded
    @POST("/android/push/statistics")
    Observable<BaseRsp<Boolean>> report(@Field("event") String event, @Field("plat") int plat,
                                        @Field("pushId") String pushId, @Field("messageId") String messageId,
                                        @Field("type") int type, @Field("title") String title,
                                        @Field("description") String description, @Field("url") String url);
}
