package unnamed;

import java.util.List;

/**
 * Storage for event points; both the insert result and the count are long.
 */
public interface EventPointDao {

    /**
     * 添加事件打点数据
     * @param data data
     */
    long insertEventPoint(EventPoint data);


    /**
     * 获取全部打点数据
     * @return EventPoint
     */
    List<EventPoint> getAllEventPoint();

    /**
     * 删除全部打点数据
     */
    void deleteAllEventPoint();

    /**
     * 获取打点数据的条数
     * @return long
     */
    long getEventPointCount();
}
