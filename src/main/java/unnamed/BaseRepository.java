package unnamed;

/**
 * Base of the repositories that view models get their data from.
 */
public class BaseRepository {
}
