package unnamed;

import com.dorvimex.editvideo.model.VersionUpdateModel;
import com.dorvimex.editvideo.request.AddDataRequest;
import com.dorvimex.mvvm.http.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

public interface ApiService {

    //--------------------------------API接口--------------------------------

    io.reactivex.g<BaseResponse<Object>> getTimestamp();

    /**
     * The body nests one BaseResponse inside another, so callers unwrap twice to reach the list.
     */
    io.reactivex.g<BaseResponse<BaseResponse<ArrayList<VersionUpdateModel>>>> versionUpdate(Map<String, Object> map);

    io.reactivex.g<BaseResponse<Object>> addData(AddDataRequest data);
}
