/*
 * Caches Glide LoadPath lookups, keyed by a data class, resource class and transcode class, and
 * guards the map with its own lock. put stores a shared empty placeholder when given null, so get
 * can tell a known missing path (the placeholder, detected with isEmptyLoadPath) from a triple
 * never stored (null). get borrows one reusable key through an AtomicReference so that most
 * lookups allocate no key.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 为（数据类、资源类、转换类）关系提供内部缓存组件的类
 */
public class LoadPathCache {
    // Placeholder stored for relationships that have no load path.
    private static final LoadPath<?, ?, ?> emptyLoadPath;
    /**
     * Holds at most one spare key; getAndSet(null) hands it to one caller, and a concurrent caller
     * finds null and allocates its own.
     */
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    /**
     * Caches the existence of and reference between data, resource, and transcoded classes.
     */
    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    static {
        // Built from Object classes and a single decode path that has no decoders and uses a
        // UnitTranscoder; it is the marker that isEmptyLoadPath compares against with equals.
        emptyLoadPath =
                new LoadPath<>(
                        Object.class,
                        Object.class,
                        Object.class,
                        Collections.singletonList(
                                new DecodePath<>(
                                        Object.class,
                                        Object.class,
                                        Object.class,
                                        Collections.emptyList(),
                                        new UnitTranscoder<>(),
                                        null)),
                        null);
    }

    private MultiClassKey getKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }

        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // Returns the key for reuse after the lookup has finished under the lock, so mutating it
        // later cannot affect a lookup in progress.
        reusableKey.set(key);
        return result;
    }


    public boolean isEmptyLoadPath(LoadPath<?, ?, ?> loadPath) {
        return emptyLoadPath.equals(loadPath);
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            LoadPath<?, ?, ?> loadPath) {
        synchronized (cache) {
            // Stores a fresh key, because the reusable key is mutated by later lookups and would
            // corrupt this map entry.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    loadPath == null ? emptyLoadPath : loadPath);
        }
    }
}
