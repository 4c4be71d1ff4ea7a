package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recorded event: which function, which operation, when, and on what app and device.
 */
@Entity
public class EventPoint {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public String appBizCode;
    public String appName;
    public String appVersion;
    public String dev;
    public String functionBizCode;
    public String functionName;
    public String logTime;
    public String moduleBizCode;
    public String moduleName;
    public String operation;
    public String remark;
    public String sysVersion;
    public String userId;
    public String param1;
    public String param2;
    public String param3;
}
