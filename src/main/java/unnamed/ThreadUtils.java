package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ThreadUtils {
    /**
     * Runs the task's IO part on an IO thread and hands its result, null included, to its UI part
     * on the main thread. A failure of the IO part is logged and ends the task.
     */
    public static <I, O> Disposable executeAsyncTask(SimpleTask<I, O> task) {
        return Observable.fromCallable(() -> new Object[]{task.doInIOThread(task.getInData())})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> task.doInUIThread((O) result[0]), Log::e);
    }
}
