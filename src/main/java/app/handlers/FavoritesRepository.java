/*
 * Multi-role handler: each instance pairs an integer kind with a delegate object, and each method
 * casts delegate to the type its role needs. A method therefore works only on an instance built
 * for that role; any other instance gets a ClassCastException. The roles here include reading
 * saved favorites through the shared database helper, forwarding menu and window-inset callbacks,
 * and paging a ViewPager2 back one item. It also wraps an application provider and builds
 * typefaces from font families or font-provider results. For typefaces it picks the closest weight
 * and italic match, then loads the font through a temporary file.
 */
package app.handlers;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.accessibility.ViewCommand;
import app.compat.ActivityDelegate;
import app.compat.CompatHandle;
import app.contracts.Capability;
import app.coordinator.ChildLayoutParams;
import app.fontrequest.FontInfo;
import app.fonts.FontFamilyEntry;
import app.fonts.FontFileEntry;
import app.io.FileHelper;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.objects.ObjectsHelper;
import app.pager.PagerAccessibilityProvider;
import app.providers.AppServiceHolder;
import app.providers.ApplicationProvider;
import app.providers.Provider;
import app.sheet.EdgeToEdgeCallback;
import app.sheet.SheetDialog;
import app.text.TextViewHelper;
import app.typeface.StyleMatcher;
import app.typeface.TypefaceHelper;
import app.views.InsetsBuilderApi29;
import app.views.InsetsBuilderApi30;
import app.views.InsetsBuilderBase;
import app.views.InsetsListener;
import app.views.SystemWindows;
import app.views.ViewHelper;
import app.views.WindowInsetsImpl;
import app.views.WindowInsetsModel;

import runtime.Checks;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class FavoritesRepository
        implements PresenterCallback, MenuCallback, InsetsListener, ViewCommand,
        Provider, Capability {

    /**
     * Set once by getInstance. volatile lets a thread that sees the field as non-null also see the
     * fully built repository.
     */
    public static volatile FavoritesRepository instance;
    public static FavoritesRepository secondInstance;

    public final int kind;
    /**
     * Role-specific target. Its runtime type must match the cast in whichever method is called.
     */
    public Object delegate;

    // Kind 5 holds a window-insets builder, 8 a HashMap, 11 an AtomicBoolean, any other a ConcurrentHashMap.
    public FavoritesRepository(int kind) {
        this.kind = kind;
        // Kinds 8 and 11 return early with their own delegate, and kind 5 falls through to the
        // insets builder below. Every other kind gets a ConcurrentHashMap, the type
        // createFromFontFamily casts delegate to.
        if (kind != 5) {
            if (kind != 8) {
                if (kind != 11) {
                    this.delegate = new ConcurrentHashMap<>();
                    return;
                }
                this.delegate = new AtomicBoolean(false);
                return;
            }
            this.delegate = new HashMap<>();
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        // Newest first: API 30 and up gets the API 30 builder, API 29 the API 29 builder, anything
        // older the base builder.
        this.delegate = sdk >= Build.VERSION_CODES.R ? new InsetsBuilderApi30()
                : sdk >= Build.VERSION_CODES.Q ? new InsetsBuilderApi29() : new InsetsBuilderBase();
    }

    /**
     * Kind 0 is the favorites reader; loadFavorites casts delegate to the shared database helper
     * stored here.
     */
    public FavoritesRepository(Context context) {
        this.kind = 0;
        this.delegate = FavoritesDbHelper.getInstance(context);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the field is set. The inner
     * check stops two threads that both saw null from each building a repository.
     */
    public static FavoritesRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (FavoritesRepository.class) {
                if (instance == null) {
                    instance = new FavoritesRepository(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Delegate must be an ActionMenuView. The mode change goes on to its builder callback only
        // when one is set.
        MenuCallback presenter = ((ActionMenuView) delegate).menuBuilderCallback;
        if (presenter != null) {
            presenter.onMenuModeChange(menu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        ActionMenuView.OnMenuItemClickListener invoker = ((ActionMenuView) delegate).onMenuItemClickListener;
        if (invoker != null) {
            CopyOnWriteArrayList listeners =
                    ((Toolbar) ((CompatHandle) invoker).payload).menuHostHelper.menuProviders;
            for (Object listener : listeners) {
                Checks.checkNotNull(listener);
                throw null;
            }
        }
        // When no click listener is set, or its toolbar has no menu providers, the item is
        // reported as not handled.
        return false;
    }

    @Override
    public final WindowInsetsModel onApplyWindowInsets(View v, WindowInsetsModel insets) {
        // Kind 3 treats delegate as a CoordinatorLayout; every other kind treats it as a
        // SheetDialog.
        switch (this.kind) {
            case 3:
                CoordinatorLayout coordinator = (CoordinatorLayout) this.delegate;
                // Nothing happens when the insets equal the last ones seen, so a repeated dispatch
                // with the same insets triggers no layout.
                if (!ObjectsHelper.areEqual(coordinator.lastInsets, insets)) {
                    coordinator.lastInsets = insets;
                    boolean hasTop = insets.getSystemWindowInsetTop() > 0;
                    coordinator.drawStatusBarBackground = hasTop;
                    // A positive top inset turns on the status-bar background. The view skips
                    // drawing only when there is no such inset and no background either.
                    coordinator.setWillNotDraw(!hasTop && coordinator.getBackground() == null);

                    WindowInsetsImpl win = insets.impl;
                    // Children are visited only while the insets are unconsumed.
                    if (!win.isConsumed()) {
                        int count = coordinator.getChildCount();
                        int i = 0;
                        while (i < count) {
                            View child = coordinator.getChildAt(i);
                            WeakHashMap tags = ViewHelper.tags;
                            if (SystemWindows.getFitsSystemWindows(child)) {
                                ChildLayoutParams lp = (ChildLayoutParams) child.getLayoutParams();
                                Object behavior = lp.behavior;
                                if (behavior != null) {
                                    // The walk stops at the first child that fits system windows,
                                    // has a behavior, and finds the insets already consumed.
                                    if (win.isConsumed()) break;
                                }
                            }
                            i++;
                        }
                    }
                    // Requests layout for any new insets, whether or not the children were walked.
                    coordinator.requestLayout();
                }
                // Both branches return the insets they were given.
                return insets;
            default:
                SheetDialog sheet = (SheetDialog) this.delegate;
                EdgeToEdgeCallback old = sheet.edgeToEdgeCallback;
                if (old != null) {
                    // The previous edge-to-edge callback is removed first, so only the callback
                    // for the latest insets stays on the behavior.
                    sheet.behavior.callbacks.remove(old);
                }
                sheet.edgeToEdgeCallback = new EdgeToEdgeCallback(sheet.container, insets);
                Window window = sheet.getWindow();
                sheet.edgeToEdgeCallback.setWindow(window);
                EdgeToEdgeCallback hdl = sheet.edgeToEdgeCallback;
                BottomSheetBehavior bs = sheet.behavior;
                ArrayList callbacks = bs.callbacks;
                // The contains check keeps the same callback from being registered twice.
                if (!callbacks.contains(hdl)) {
                    callbacks.add(hdl);
                }
                return insets;
        }
    }

    /**
     * Picks the family entry closest to style and builds a typeface from that entry's resource
     * file. A family with no entries yields null before anything is built.
     */
    public Typeface createFromFontFamily(Context context, FontFamilyEntry family, Resources resources, int style) {

        // The store's weight and italic methods read FontFileEntry fields directly, whatever its
        // kind.
        UnitTypeStore matcher = new UnitTypeStore(5, this);

        FontFileEntry bestFont = (FontFileEntry) pickClosest(family.entries, style, matcher);
        if (bestFont == null) {
            return null;
        }

        String path = bestFont.fileName;
        int index = bestFont.resourceId;
        // Only a non-null typeface is cached; its key combines resources, resource id, path and
        // style.
        Typeface typeface = TypefaceHelper.impl.createTypefaceFromResources(context, resources, index, path, style);
        if (typeface != null) {
            String key = TypefaceHelper.createResourceUid(resources, index, path, 0, style);
            TypefaceHelper.cache.put(key, typeface);
        }
        // Remember the family by the typeface's native handle.
        long nativePtr;
        if (typeface != null) {
            try {
                // Reads the typeface's private native handle by reflection. A missing or
                // inaccessible field is logged, and the handle is treated as 0.
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                nativePtr = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativePtr = 0L;
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                nativePtr = 0L;
            }
        } else {
            nativePtr = 0L;
        }
        // A zero handle, from a null typeface or a failed read, leaves the family unrecorded.
        // Delegate must be a ConcurrentHashMap here.
        if (nativePtr != 0L) {
            ((ConcurrentHashMap) this.delegate).put(nativePtr, family);
        }
        return typeface;
    }

    public Typeface createTypefaceFromFonts(Context context, FontInfo[] fonts, int style) {
        // An empty array returns null before any content resolver work.
        if (fonts.length < 1) {
            return null;
        }

        FontInfo best = findBestFont(style, fonts);
        Typeface result = null;
        InputStream is = null;
        try {
            ContentResolver cr = context.getContentResolver();
            // Opens the best match's content URI and builds the typeface from that stream.
            Uri uri = best.uri;
            is = cr.openInputStream(uri);
            result = createTypefaceFromStream(context, is);
        } catch (IOException e) {
        } finally {
            // Closing happens on every exit path; an IOException while opening leaves result null.
            FileHelper.closeQuietly(is);
        }
        return result;
    }

    public FontInfo findBestFont(int style, FontInfo[] fonts) {
        // Built with kind 4 and this repository, the handle serves as the StyleMatcher for
        // FontInfo entries.
        CompatHandle comparator = new CompatHandle(4, this);
        return (FontInfo) pickClosest(fonts, style, comparator);
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Delegate must be an ActivityDelegate, which decides whether the action menu closes.
        ActivityDelegate host = (ActivityDelegate) this.delegate;
        host.checkCloseActionMenu(menu);
    }

    @Override
    public final Object get() {
        // Each call wraps the provider's application in a new AppServiceHolder.
        Application app = (Application) ((ApplicationProvider) this.delegate).get();
        return new AppServiceHolder(app);
    }

    @Override
    public final boolean perform(View v) {
        ViewPager2 viewPager = (ViewPager2) v;
        PagerAccessibilityProvider wrapped = (PagerAccessibilityProvider) this.delegate;
        // The target page is read from the view passed in, but the provider's own pager is the one
        // moved. It moves only when that pager accepts user input. From page 0 the target is -1,
        // passed on as it is.
        int prev = viewPager.getCurrentItem() - 1;
        ViewPager2 view = wrapped.viewPager;
        boolean canScroll = view.userInputEnabled;
        if (canScroll) {
            view.setCurrentItemInternal(prev, true);
        }
        // Reports true whether or not the pager moved.
        return true;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        // Returns true with or without a window callback; when one exists, it is told a menu
        // opened.
        Window.Callback cb = ((ActivityDelegate) this.delegate).getWindowCallback();
        if (cb == null) {
            return true;
        }
        cb.onMenuOpened(108, menu);
        return true;
    }

    /**
     * Turns every favorites row into a ConversionKey by matching the stored symbols against the
     * registry's unit list for the row's type.
     */
    public final ArrayList<ConversionKey> loadFavorites() {
        FavoritesDbHelper dbHelper = (FavoritesDbHelper) this.delegate;
        ArrayList<ConversionKey> list = new ArrayList<>();
        Cursor c = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM favorites", null);
        if (c.moveToFirst()) {
            // The shared registry is created on the first read that finds rows, and reused after
            // that.
            if (CompatHandle.instance == null) {
                CompatHandle.instance = new CompatHandle(18);
            }
            CompatHandle unitRegistry = CompatHandle.instance;

            do {
                String typeName = c.getString(c.getColumnIndex("unit_type"));
                String fromName = c.getString(c.getColumnIndex("from_unit"));
                String toName = c.getString(c.getColumnIndex("to_unit"));

                // valueOf needs the stored enum name exactly; an unknown name throws
                // IllegalArgumentException and ends the whole load.
                UnitType type = UnitType.valueOf(typeName);

                // The registry payload maps each UnitType to its units. Every stored type needs an
                // entry, because the loop below iterates the list directly.
                List<Unit> units = (List<Unit>) ((Map) unitRegistry.payload).get(type);
                Unit fromUnit = null;
                Unit toUnit = null;

                // If several units share a symbol, the last one wins.
                for (Unit u : units) {
                    if (u.symbol.equals(fromName)) fromUnit = u;
                    if (u.symbol.equals(toName)) toUnit = u;
                }

                // Rows whose symbols match no current unit are dropped, so the result can be
                // shorter than the table.
                if (fromUnit != null && toUnit != null) {
                    list.add(new ConversionKey(type, fromUnit, toUnit));
                }
            } while (c.moveToNext());
        }
        // With an empty table, moveToFirst is false, and an empty list comes back after the cursor
        // closes.
        c.close();
        return list;
    }

    /**
     * Copies the stream into a temporary file and loads the typeface from that path. The result is
     * null when no temp file is available, the copy fails, or loading throws a RuntimeException.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream is) {
        File tmpFile = FileHelper.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (FileHelper.copyStreamToFile(tmpFile, is)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
        } finally {
            // The temp file is deleted on every exit path, success included.
            tmpFile.delete();
        }
        return null;
    }

    /**
     * Same temp-file route as createTypefaceFromStream, but the font data is copied from resource
     * id instead of a stream.
     */
    public Typeface createTypefaceFromResources(Context context, Resources resources, int id, String path, int style) {
        File tmpFile = FileHelper.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (FileHelper.copyResourceToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
        } finally {
            tmpFile.delete();
        }
        return null;
    }

    // Picks the entry whose weight and italic style best match the requested style.
    public static Object pickClosest(Object[] fonts, int style, StyleMatcher matcher) {
        // Typeface.BOLD asks for weight 700 and Typeface.ITALIC for italic. Score is 1 for an
        // italic mismatch plus twice the weight gap, so weight dominates: for BOLD_ITALIC, weight
        // 700 upright scores 1 and weight 600 italic scores 200.
        int targetWeight = (style & Typeface.BOLD) == 0 ? FontStyle.FONT_WEIGHT_NORMAL : FontStyle.FONT_WEIGHT_BOLD;
        boolean wantItalic = (style & Typeface.ITALIC) != 0;

        Object best = null;
        // Starting at MAX_VALUE means any first score is lower; best == null also admits the first
        // entry outright.
        int bestScore = Integer.MAX_VALUE;
        int length = fonts.length;
        int i = 0;
        while (i < length) {
            Object font = fonts[i];
            int weight = matcher.getWeight(font);
            int base = matcher.isItalic(font) == wantItalic ? 0 : 1;
            int score = base + 2 * Math.abs(weight - targetWeight);
            // A strict comparison keeps the earliest entry on ties, and an empty array returns
            // null.
            if (best == null || bestScore > score) {
                bestScore = score;
                best = font;
            }
            i++;
        }
        return best;
    }

    /**
     * Stores kind and delegate exactly as given, with no check that they belong together.
     */
    public FavoritesRepository(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /** Kind 16 (delegate the activity): the consent information update failed. */
    @Override
    public final void onInfoUpdateFailed(consent.FormError error) {
        // Only logs the error; no state changes.
        Log.w("MetricMagic", "Consent information update failed: " + error);
    }

    /**
     * Kind 7 wraps a TextView in a TextViewHelper, and null is rejected with NullPointerException
     * before anything is built.
     */
    public FavoritesRepository(TextView textView) {
        this.kind = 7;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.delegate = new TextViewHelper(textView);
    }

    /**
     * Kind 15 configures the behavior passed in and leaves delegate null.
     */
    public FavoritesRepository(SwipeDismissBehavior behavior) {
        this.kind = 15;
        // getClass throws NullPointerException for a null behavior before any of its fields are
        // written.
        behavior.getClass();
        // Clamping to [0, 1] leaves both values as written, 0.1 and 0.6.
        behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        // Direction 0 is the value UnitTypeStore.perform combines with right-to-left layout to
        // pick the dismiss side.
        behavior.swipeDirection = 0;
    }
}
