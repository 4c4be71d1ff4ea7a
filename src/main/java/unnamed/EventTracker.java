/*
 * Builds an EventPoint row for each call, setting the function name, the operation, fixed module
 * and app names, and version, device, user and time details. The insert is then handed to the
 * RxJava io scheduler. The caller does not wait and receives nothing back.
 */
package unnamed;

import android.os.Build;

import com.dorvimex.editvideo.room.eventpoint.EventPointDb;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.schedulers.Schedulers;

/**
 * Records how the tools are used: one row each time a tool is entered, started and completed.
 * Rows are written off the main thread.
 */
public class EventTracker {

    public static void enterEvent(String functionName) {
        record(functionName, "enter");
    }

    public static void handleEvent(String functionName) {
        record(functionName, "handle");
    }

    public static void completeEvent(String functionName) {
        record(functionName, "complete");
    }

    /**
     * Fields are read on the calling thread, so logTime is the moment of the call, not of the
     * insert. Fields that are not set here, such as the bizCode fields, remark and param1 to
     * param3, are stored as NULL.
     */
    private static void record(String functionName, String operation) {
        EventPoint point = new EventPoint();
        point.functionName = functionName;
        point.operation = operation;
        point.moduleName = "handlevideo";
        point.appName = "editvideo";
        point.appVersion = String.valueOf(VersionUtils.getVersionCode(AppContextProvider.getContext()));
        point.sysVersion = Build.VERSION.RELEASE;
        point.dev = DeviceUtils.getString();
        point.userId = UserInfo.userId;
        point.logTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // A failure inside this task does not come back to the caller of the event method.
        Schedulers.io().scheduleDirect(() -> EventPointDb.getInstance().eventDao().insertEventPoint(point));
    }
}
