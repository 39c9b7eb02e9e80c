// Stand-in for the support library's typeface compat: its implementation, resource keys and cache.
package app.typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.handlers.FavoritesRepository;

public final class TypefaceHelper {
    public static final FavoritesRepository impl = new FavoritesRepository(1);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
