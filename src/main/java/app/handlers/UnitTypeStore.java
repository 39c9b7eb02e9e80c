/*
 * A multi-role object like FavoritesRepository: kind picks the role, target holds what it works
 * on, and each method casts target to its role's type. The roles here include saving conversion
 * records through the shared database helper and reading weight and italic from font entries for
 * pickClosest. Others are menu presenter callbacks, a swipe-dismiss or page-forward view command,
 * and a factory for database open helpers. The rest are an application provider, side sheet offset
 * math and unsigned big-endian buffer reads.
 */
package app.handlers;

import android.app.Application;
import android.content.ClipDescription;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.accessibility.ViewCommand;
import app.content.ContentInfoApi25;
import app.content.ContentInfoBase;
import app.fonts.FontFileEntry;
import app.framework.FrameworkOpenHelper;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import app.pager.PagerAccessibilityProvider;
import app.providers.AppStateHolder;
import app.providers.ApplicationProvider;
import app.providers.Provider;
import app.sqlite.HelperConfiguration;
import app.sqlite.OpenHelper;
import app.sqlite.OpenHelperCallback;
import app.sqlite.OpenHelperFactory;
import app.typeface.StyleMatcher;
import app.views.LayoutDirections;
import app.views.ViewHelper;

import consent.InfoUpdatedListener;

import runtime.Checks;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnitTypeStore
        implements InfoUpdatedListener, PresenterCallback, MenuCallback, StyleMatcher,
        ViewCommand, OpenHelperFactory, Provider {

    public static UnitTypeStore instance;

    // Which role this instance plays, and the object it works on.
    public final int kind;
    /**
     * Its runtime type depends on kind; a method cast for another role throws ClassCastException.
     */
    public Object target;

    private static final int KIND_HISTORY   = 0; // conversion history database
    private static final int KIND_URI_GRANT = 7;
    private static final int KIND_BUFFER    = 8;
    private static final int KIND_BEHAVIOR  = 19;
    private static final int KIND_TEXT      = 21;

    public UnitTypeStore(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * The history role uses the same database helper singleton as the favorites reader.
     */
    public UnitTypeStore(Context context) {
        this.kind   = KIND_HISTORY;
        this.target = FavoritesDbHelper.getInstance(context);
    }

    public UnitTypeStore(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind   = KIND_URI_GRANT;
        // The compat object depends on the API level.
        this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                ? new ContentInfoApi25(uri, description, linkUri)
                : new ContentInfoBase(uri, description, linkUri);
    }

    public UnitTypeStore(SideSheetBehavior behavior) {
        this.kind   = KIND_BEHAVIOR;
        this.target = behavior;
    }

    public UnitTypeStore(ByteBuffer buffer) {
        this.kind   = KIND_BUFFER;
        this.target = buffer;
        // Changes the order on the caller's buffer itself, so every later read through that buffer
        // is big-endian.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    // ---- consent info updated (kind 20, target the activity) ----------------

    @Override
    public final void onInfoUpdated() {
        ((com.valrolio.metricmagic.MetricMagic) target).loadConsentForm();
    }

    // ---- KIND_HISTORY methods ----------------------------------------------

    public final void saveConversion(ConversionRecord rec) {
        FavoritesDbHelper db = (FavoritesDbHelper) target;
        SQLiteDatabase database = db.getWritableDatabase();

        // Units go in as symbols and the type as its enum name, the same encoding the favorites
        // table uses.
        ContentValues values = new ContentValues();
        values.put("from_value", rec.value);
        values.put("result", rec.result);
        values.put("from_unit", rec.fromUnit.symbol);
        values.put("to_unit", rec.toUnit.symbol);
        // The stored type comes from the source unit alone.
        values.put("unit_type", rec.fromUnit.type.name());
        values.put("timestamp", rec.timestamp);
        // SQLiteDatabase.insert reports a failed row as -1 instead of throwing, and this method
        // returns nothing either way.
        database.insert("conversion_history", null, values);
    }

    // ---- view commands -----------------------------------------------------

    @Override
    public final boolean perform(View view) {
        // Kind 10 pages a ViewPager2 forward; every other kind treats target as a
        // SwipeDismissBehavior.
        switch (kind) {
            case 10: {
                ViewPager2 viewPager = (ViewPager2) view;
                PagerAccessibilityProvider host = (PagerAccessibilityProvider) target;
                // The next page is read from the view passed in but set on the provider's pager,
                // only when that pager accepts user input. True is returned either way.
                int next = viewPager.getCurrentItem() + 1;
                ViewPager2 pager = host.viewPager;
                if (pager.userInputEnabled) {
                    pager.setCurrentItemInternal(next, true);
                }
                return true;
            }

            case KIND_URI_GRANT:
            default: {
                // target is a SwipeDismissBehavior
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;

                if (behavior.canSwipeDismissView(view)) {
                    WeakHashMap tags = ViewHelper.tags;
                    boolean rtl = LayoutDirections.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
                    int direction = behavior.swipeDirection;
                    // Direction 0 in right-to-left or direction 1 in left-to-right dismisses
                    // toward negative x. For example, width 300, direction 1, left-to-right gives
                    // an offset of -300, and the other cases give +300.
                    boolean dismissToEnd =
                            (direction == 0 && rtl)
                                    || (direction == 1 && !rtl);

                    int off = dismissToEnd ? -view.getWidth() : view.getWidth();
                    ViewHelper.offsetHorizontally(view, off);
                    // Alpha 0 hides the shifted view at once, and true reports the command
                    // handled.
                    view.setAlpha(0.0f);
                    return true;
                }
                // Returns false and leaves the view unchanged when canSwipeDismissView(view) is false.
                return false;
            }
        }
    }

    // ---- menu callbacks ----------------------------------------------------

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Target must be a Toolbar. Menu providers are visited only while no overflow menu is
        // showing, and with none registered the call does nothing.
        ActionMenuPresenter presenter =
                ((Toolbar) target).menuView.presenter;
        boolean overflowShowing =
                presenter != null && presenter.isOverflowMenuShowing();
        if (!overflowShowing) {
            CopyOnWriteArrayList listeners =
                    ((Toolbar) target).menuHostHelper.menuProviders;
            for (Object listener : listeners) {
                Checks.checkNotNull(listener);
                throw null;
            }
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        ((Toolbar) target).getClass();
        // Items are never reported as handled here; the getClass call above throws for a null
        // target.
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu closes the whole tree from its root before the outer callback hears
        // about it.
        if (menu instanceof SubMenuModel) {
            MenuModel root = menu.getRootMenu();
            root.close(false);
        }
        PresenterCallback outerCallback =
                ((ActionMenuPresenter) target).callback;
        if (outerCallback != null) {
            outerCallback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        MenuModel presenterMenu =
                ((ActionMenuPresenter) target).menu;
        // Opening the presenter's own top menu returns false at once.
        if (menu == presenterMenu) return false;

        // Any other menu must be a SubMenuModel, and its item must be non-null, or this throws.
        SubMenuModel newSubMenu = (SubMenuModel) menu;
        newSubMenu.item.getClass();

        PresenterCallback outerCallback =
                ((ActionMenuPresenter) target).callback;
        // True only when an outer callback exists and accepts the submenu.
        return outerCallback != null
                && outerCallback.onOpenSubMenu(menu);
    }

    // ---- database helper factory -------------------------------------------

    @Override
    public final OpenHelper create(HelperConfiguration config) {
        // Target is the Context. The checks run callback, then context, then name, and the first
        // that fails throws IllegalArgumentException.
        Context context = (Context) target;
        OpenHelperCallback callback = config.callback;
        if (callback == null) {
            throw new IllegalArgumentException(
                    "Must set a callback to create the configuration.");
        } else if (context == null) {
            throw new IllegalArgumentException(
                    "Must set a non-null context to create the configuration.");
        } else {
            String name = config.name;
            // isEmpty rejects a null name as well as an empty one.
            if (TextUtils.isEmpty(name)) {
                throw new IllegalArgumentException(
                        "Must set a non-null database name to a configuration "
                                + "that uses the no backup directory.");
            } else {
                return new FrameworkOpenHelper(context, name, callback, true);
            }
        }
    }

    // ---- provider ----------------------------------------------------------

    @Override
    public final Object get() {
        // Each call wraps the provider's application in a new AppStateHolder.
        Application app = (Application) ((ApplicationProvider) target).get();
        return new AppStateHolder(app);
    }

    // ---- font style matching -----------------------------------------------

    @Override
    public final int getWeight(Object font) {
        // Both matcher methods expect FontFileEntry objects; pickClosest calls them once per
        // entry.
        return ((FontFileEntry) font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }

    // behavior helpers (KIND_BEHAVIOR)
    public final int computeOffset() {
        // Parent width minus child width and inner margin, floored at 0. Parent 1080, child 800
        // and margin 40 give 240; a child of 1100 gives 0.
        return Math.max(0, getLimit()
                - ((SideSheetBehavior) target).childWidth
                - ((SideSheetBehavior) target).innerMargin);
    }

    public final int getLimit() {
        return ((SideSheetBehavior) target).parentWidth;
    }

    // buffer helpers (KIND_BUFFER)
    public final long readUnsignedInt() {
        // The mask keeps the 32 bits as an unsigned value: bytes FF FF FF FE, which getInt reads
        // as -2, become 4294967294. The position advances by 4.
        return ((ByteBuffer) target).getInt() & 0xffffffffL;
    }

    public final void skipBytes(int count) {
        ByteBuffer buf = (ByteBuffer) target;
        ((Buffer) buf).position(buf.position() + count);
    }

    // ---- Object  (KIND_TEXT) --------------------------------------------

    @Override
    public final String toString() {
        switch (kind) {
            case KIND_TEXT:
                String text = (String) target;
                // Only kind 21 prints its String target in angle brackets, so "abc" becomes
                // "<abc>"; every other kind uses Object.toString.
                return "<" + text + ">";
            case KIND_HISTORY:
            case KIND_URI_GRANT:
            case KIND_BUFFER:
            default:
                return super.toString();
        }
    }
}
