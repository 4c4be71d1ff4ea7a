/*
 * Holds input data for a UI-thread callback; setInData returns this for chaining.
 */
package unnamed;

public abstract class UiTask<T> {
    private T inData;

    public UiTask(T inData) {
        this.inData = inData;
    }

    public T getInData() {
        return inData;
    }

    public UiTask setInData(T inData) {
        this.inData = inData;
        return this;
    }

    public abstract void doInUIThread(T data);
}
