package unnamed;

/** Math utilities. */
public final class MathUtils {
  private MathUtils() {
    throw new IllegalStateException("No instances!");
  }

  /** Rounds a number up to the nearest power of two. */
  public static int roundToPowerOfTwo(int value) {
    return 1 << (32 - Integer.numberOfLeadingZeros(value - 1)); // 向上取整
  }

  public static boolean isPowerOfTwo(int value) { // 2进制下，若每个位都不冲突，则是2的整次幂
    return (value & (value - 1)) == 0;
  }
}
