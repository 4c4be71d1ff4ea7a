package unnamed;

public interface ConfirmListener {
  public abstract void onConfirm(String path);
}
