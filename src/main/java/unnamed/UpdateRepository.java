/*
 * Lazily creates one shared repository around an HttpDataSource and forwards each ApiService call
 * to it unchanged. The service passed at first creation is kept, and later getInstance arguments
 * are ignored until destroyInstance clears the instance.
 */
package unnamed;

import com.dorvimex.editvideo.model.VersionUpdateModel;
import com.dorvimex.editvideo.request.AddDataRequest;
import com.dorvimex.mvvm.http.BaseResponse;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;

public class UpdateRepository implements ApiService {

    private static volatile UpdateRepository instance = null;

    private HttpDataSource service;

    private UpdateRepository(HttpDataSource service) {
        this.service = service;
    }

    public static void destroyInstance() {
        instance = null;
    }

    public static UpdateRepository getInstance(HttpDataSource service) {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the lock stops two threads from creating two.
        if (instance == null) {
            synchronized (UpdateRepository.class) {
                if (instance == null) {
                    instance = new UpdateRepository(service);
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<BaseResponse<Object>> getTimestamp() {
        return service.getTimestamp();
    }

    @Override
    public Observable<BaseResponse<BaseResponse<ArrayList<VersionUpdateModel>>>> versionUpdate(Map<String, Object> map) {
        return service.versionUpdate(map);
    }

    @Override
    public Observable<BaseResponse<Object>> addData(AddDataRequest addDataRequest) {
        return service.addData(addDataRequest);
    }
}
