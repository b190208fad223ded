package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.setting.base.welcome.WelcomeAudioConfig;
import com.vallenix.android.setting.base.welcome.WelcomeAudioGroup;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 开屏欢迎语音接口：当前的语音活动、活动的语音列表（按科目分组）、记录用户所选的语音（0 为不使用）。
 */
public interface WelcomeAudioApi {

    static WelcomeAudioApi get() {
        return ApiFactory.getInstance().getApi(ApiHost.getHost("api"), WelcomeAudioApi.class);
    }

    @GET("/android/welcome/audio/config")
    Observable<BaseRsp<WelcomeAudioConfig>> getAudioConfig();

    @GET("/android/welcome/audio/groups")
    Observable<BaseRsp<List<WelcomeAudioGroup>>> getAudioGroups(@Query("activityId") int activityId);

    @FormUrlEncoded
    @POST("/android/welcome/audio/select")
    Observable<BaseRsp<Boolean>> updateSelectedAudio(@Field("activityId") int activityId,
                                                     @Field("lastAudioId") long lastAudioId,
                                                     @Field("audioId") long audioId);
}
