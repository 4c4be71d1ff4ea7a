package unnamed;

/**
 * HttpUtils' reply handling under the name some view models use.
 */
public class ResponseHandler extends HttpUtils {
}
