/*
 * Retrofit interface mapping three endpoints (GET timestamp, POST version list with a map body,
 * POST feedback with an AddDataRequest body), each returning an RxJava Observable of a
 * BaseResponse.
 */
package unnamed;

import com.dorvimex.editvideo.model.VersionUpdateModel;
import com.dorvimex.editvideo.request.AddDataRequest;
import com.dorvimex.mvvm.http.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    //--------------------------------API接口--------------------------------

    @GET("api/timestamp")
    Observable<BaseResponse<Object>> getTimestamp();

    /**
     * The result nests BaseResponse twice, so callers unwrap two response layers to reach the
     * version list.
     */
    @POST("api/version/list")
    Observable<BaseResponse<BaseResponse<ArrayList<VersionUpdateModel>>>> versionUpdate(@Body Map<String, Object> map);

    @POST("api/feedback/add")
    Observable<BaseResponse<Object>> addData(@Body AddDataRequest data);
}
