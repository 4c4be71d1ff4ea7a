/*
 * Glide ResourceDecoder that accepts any Drawable and hands it to UnitDrawableDecoder, wrapping it
 * as a Resource<Drawable>.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

/**
 * Converts the {@link Drawable} to {@link Resource<Drawable>}
 */
public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {

    @Override
    public boolean handles(Drawable source, Options options) {
        // Returns true for every source and options, so this decoder never declines a Drawable.
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        // Creates a new delegate on each call and passes width, height and options through
        // unchanged.
        return new com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder().decode(source, width, height, options);
    }

}
