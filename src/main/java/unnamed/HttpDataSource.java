package unnamed;

/**
 * The server calls, as UpdateRepository takes them.
 */
public interface HttpDataSource extends ApiService {
}
