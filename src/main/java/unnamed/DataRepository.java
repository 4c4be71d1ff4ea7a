/*
 * Single access point that forwards network calls to an ApiService and event-point storage calls
 * to an EventPointDao, implementing both interfaces so callers hold one object. Every method is a
 * plain delegation with no caching or mapping.
 */
package unnamed;

import com.dorvimex.editvideo.model.VersionUpdateModel;
import com.dorvimex.editvideo.request.AddDataRequest;
import com.dorvimex.mvvm.http.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 数据仓库
 */
public class DataRepository extends BaseRepository implements ApiService, EventPointDao {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    private static volatile DataRepository instance = null;       //单例模式

    private final ApiService apiService;
    private final EventPointDao eventPointDao;

    private DataRepository(ApiService apiService, EventPointDao eventPointDao) {
        this.apiService = apiService;
        this.eventPointDao= eventPointDao;
    }

    public static void destroyInstance() {
        // After clearing, the next getInstance call builds a new repository from the arguments it
        // is given.
        instance = null;
    }

    /**
     * Arguments are used only on the first call after creation or destroyInstance; later calls
     * return the existing instance and ignore them.
     */
    public static DataRepository getInstance(ApiService cloudDataStore,EventPointDao eventPointDao) {
        if (instance==null) {
            synchronized (DataRepository.class) {
                if (instance==null) {
                    instance = new DataRepository(cloudDataStore,eventPointDao);
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<BaseResponse<Object>> addData(AddDataRequest request) {
        return apiService.addData(request);
    }

    @Override
    public Observable<BaseResponse<Object>> getTimestamp() {
        return apiService.getTimestamp();
    }

    @Override
    public Observable<BaseResponse<BaseResponse<ArrayList<VersionUpdateModel>>>> versionUpdate(Map<String, Object> params) {
        return apiService.versionUpdate(params);
    }

    @Override
    public long insertEventPoint(EventPoint eventPoint) {
        return eventPointDao.insertEventPoint(eventPoint);
    }

    @Override
    public List<EventPoint> getAllEventPoint() {
        return eventPointDao.getAllEventPoint();
    }

    @Override
    public long getEventPointCount() {
        return eventPointDao.getEventPointCount();
    }

    @Override
    public void deleteAllEventPoint() {
        eventPointDao.deleteAllEventPoint();
    }
}
