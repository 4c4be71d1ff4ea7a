/*
 * Holds cookies in memory per host name; add and get are synchronized, so callers on several
 * threads share one map.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The cookies the server set, by host, for this run of the app.
 */
public class PersistentCookieStore {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
    }

    public synchronized void add(HttpUrl url, List<Cookie> list) {
        // Replaces the host's earlier list rather than merging with it, and stores a copy of the
        // given list.
        cookies.put(url.host(), new ArrayList<>(list));
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        return list == null ? new ArrayList<>() : list;
    }
}
