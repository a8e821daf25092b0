/*
 * Static helper: Glide, bound to the given context, fetches the image at url and hands the
 * drawable to target.
 */
package wang.chihiro.smile.app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public final class ImageLoaderUtil {
    private ImageLoaderUtil() {
    }

    public static void loadImage(Context context, String url, DrawableImageViewTarget target) {
        Glide.with(context).load(url).into(target);
    }
}
