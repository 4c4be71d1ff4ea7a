package unnamed;

/**
 * A task for ThreadUtils.executeAsyncTask: doInIOThread runs on an IO thread with the input, and
 * doInUIThread gets its result on the main thread.
 */
public abstract class SimpleTask<I, O> {
    private final I inData;

    public SimpleTask(I inData) {
        this.inData = inData;
    }

    public I getInData() {
        return inData;
    }

    public abstract O doInIOThread(I i);

    public abstract void doInUIThread(O o);
}
