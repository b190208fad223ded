package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The study materials of the premium class (jingpinban): the download address of one of the user's materials. */
public interface MaterialRepository {

    @GET("/android/jingpinban/userStudyMaterial/downloadUrl")
    Observable<BaseRsp<String>> fetchDownloadUrl(@Query("userStudyMaterialId") String userStudyMaterialId);

    static MaterialRepository getApi() {
        return ApiFactory.getInstance().getApi(ApiHost.getHost("api"), MaterialRepository.class);
    }
}
