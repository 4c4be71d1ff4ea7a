package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AppGlideModule extends com.bumptech.glide.module.LibraryGlideModule {

    /** Apply optional configuration options. */
    public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        // Default empty impl.
    }

    /** Manifest parsing is enabled by default. */
    public boolean isManifestParsingEnabled() {
        // Subclasses return false to skip reading Glide modules declared in the manifest.
        return true;
    }
}
