/*
 * Stores app settings in SharedPreferences, keeps a JSON answer cache that lasts one day, and
 * builds AppCompat tint color lists and star drawables for given drawable IDs. getInstance lazily
 * makes one shared instance holding the date format, an empty cache map and the Gson type, but it
 * leaves prefs and editor unset, so those must be assigned before any preference method runs. Each
 * setter writes through the shared editor and commits. For the cache, isJsonCacheExpired wipes
 * stored data unless it was saved today, getCachedJson reloads the stored map, and saveCachedJson
 * adds one entry and rewrites the whole map and its date.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class AppPrefs {
    /**
     * Created lazily by getInstance with an unsynchronized null check.
     */
    public static AppPrefs instance;
    /**
     * Preference store read by every getter; neither constructor nor getInstance sets it.
     */
    public SharedPreferences prefs;
    /**
     * Editor for prefs shared by all setters; each setter commits its own change, so the write is
     * on disk when the setter returns.
     */
    public SharedPreferences.Editor editor;
    /**
     * Day-only yyyy-MM-dd format in the default locale, used to stamp the JSON cache and to
     * compare stamps, so expiry works in whole days.
     */
    public DateFormat dateFormat;
    /**
     * In-memory key-to-JSON cache; getCachedJson replaces it with the parsed stored map, and
     * isJsonCacheExpired resets it to an empty map.
     */
    public HashMap<String, String> cacheMap;
    /**
     * Gson type that getCachedJson passes to fromJson when parsing the stored cache; only
     * getInstance sets it.
     */
    public Type cacheType;
    /**
     * Created by the first cache read or write and reused afterwards.
     */
    public Gson gson;
    /**
     * Groups of AppCompat drawable IDs. getTintList checks membership in mBackgroundColorTags,
     * mColorFilterTags and mAttrColorFilterTags, and only the no-argument constructor fills any of
     * these arrays.
     */
    public int[] mSkippedDrawableTags;
    public int[] mBackgroundColorTags;
    public int[] mBackgroundAttrTags;
    public int[] mTintListTags;
    public int[] mColorFilterTags;
    public int[] mAttrColorFilterTags;


    /**
     * Fills the six drawable ID groups used for tint lookup; prefs, editor and the cache fields
     * stay unset.
     */
    public AppPrefs() {
        mSkippedDrawableTags = new int[]{
                androidx.appcompat.R.drawable.abc_textfield_search_default_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_textfield_default_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ab_share_pack_mtrl_alpha
        };

        // Drawables that getTintList tints with the theme's colorControlNormal list.
        mBackgroundColorTags = new int[]{
                androidx.appcompat.R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_seekbar_tick_mark_material,
                androidx.appcompat.R.drawable.abc_ic_menu_share_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_cut_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        };

        mBackgroundAttrTags = new int[]{
                androidx.appcompat.R.drawable.abc_textfield_activated_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_textfield_search_activated_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_cab_background_top_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_text_cursor_material,
                androidx.appcompat.R.drawable.abc_text_select_handle_left_mtrl,
                androidx.appcompat.R.drawable.abc_text_select_handle_middle_mtrl,
                androidx.appcompat.R.drawable.abc_text_select_handle_right_mtrl
        };

        mTintListTags = new int[]{
                androidx.appcompat.R.drawable.abc_popup_background_mtrl_mult,
                androidx.appcompat.R.drawable.abc_cab_background_internal_bg,
                androidx.appcompat.R.drawable.abc_menu_hardkey_panel_mtrl_mult
        };

        // Drawables tinted with the abc_tint_default color list.
        mColorFilterTags = new int[]{
                androidx.appcompat.R.drawable.abc_tab_indicator_material,
                androidx.appcompat.R.drawable.abc_textfield_search_material
        };

        // Checkbox and radio drawables, including their animated forms, tinted with the
        // abc_tint_btn_checkable list.
        mAttrColorFilterTags = new int[]{
                androidx.appcompat.R.drawable.abc_btn_check_material,
                androidx.appcompat.R.drawable.abc_btn_radio_material,
                androidx.appcompat.R.drawable.abc_btn_check_material_anim,
                androidx.appcompat.R.drawable.abc_btn_radio_material_anim
        };

    }

    // Used for the preferences singleton; leaves the drawable tag arrays unset.
    public AppPrefs(int ignored) {}

    /**
     * Returns the one shared instance. The first call creates it with a yyyy-MM-dd date format in
     * the default locale, an empty cache map and the Gson type for the cache. Later calls return
     * the same object without touching those fields.
     */
    public static AppPrefs getInstance() {
        if (instance == null) {
            AppPrefs prefs = new AppPrefs(0);
            prefs.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            prefs.cacheMap = new HashMap<>();
            // CacheTypeToken supplies the Type that Gson uses when parsing stored cache JSON.
            Type type = new CacheTypeToken().getType();
            prefs.cacheType = type;
            instance = prefs;
        }
        return instance;
    }

    /**
     * Picks a ColorStateList for an AppCompat drawable ID by checking, in order, single IDs, the
     * two spinner IDs, the three ID groups and then the seek bar thumb; any other ID yields null,
     * meaning no tint. Reaching the group checks needs an instance built by the no-argument
     * constructor, because containsResId loops over those arrays.
     */
    public final ColorStateList getTintList(Context context, int i) {
        if (i == androidx.appcompat.R.drawable.abc_edit_text_material) {
            return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_edittext);
        }

        if (i == androidx.appcompat.R.drawable.abc_switch_track_mtrl_alpha) {
            return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_switch_track);
        }

        // Builds the switch thumb list by hand. ColorStateList returns the color of the first
        // matching state set, so disabled comes before checked and the wildcard comes last, and a
        // thumb that is both disabled and checked gets the disabled color.
        if (i == androidx.appcompat.R.drawable.abc_switch_thumb_material) {
            int[][] switchThumbStates = new int[3][];
            int[] thumbColors = new int[3];
            int switchThumbNormal = androidx.appcompat.R.attr.colorSwitchThumbNormal;
            ColorStateList themeThumb = androidx.appcompat.widget.ThemeUtils.getThemeAttrColorStateList(context, switchThumbNormal);
            // A stateful themed thumb list supplies its own disabled color; otherwise
            // getDisabledThemeAttrColor derives the disabled color from the plain theme color.
            if (themeThumb != null && themeThumb.isStateful()) {
                switchThumbStates[0] = new int[]{-android.R.attr.state_enabled};
                thumbColors[0] = themeThumb.getColorForState(new int[]{-android.R.attr.state_enabled}, 0);
                switchThumbStates[1] = new int[]{android.R.attr.state_checked};
                thumbColors[1] = androidx.appcompat.widget.ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated);
                switchThumbStates[2] = android.util.StateSet.WILD_CARD;
                thumbColors[2] = themeThumb.getDefaultColor();
            } else {
                switchThumbStates[0] = new int[]{-android.R.attr.state_enabled};
                thumbColors[0] = androidx.appcompat.widget.ThemeUtils.getDisabledThemeAttrColor(context, switchThumbNormal);
                switchThumbStates[1] = new int[]{android.R.attr.state_checked};
                thumbColors[1] = androidx.appcompat.widget.ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated);
                switchThumbStates[2] = android.util.StateSet.WILD_CARD;
                thumbColors[2] = androidx.appcompat.widget.ThemeUtils.getThemeAttrColor(context, switchThumbNormal);
            }

            return new ColorStateList(switchThumbStates, thumbColors);
        }

        // The three button shapes differ only in the base color passed to createButtonTint:
        // colorButtonNormal, 0 for borderless, or colorAccent.
        if (i == androidx.appcompat.R.drawable.abc_btn_default_mtrl_shape) {
            int buttonNormal = androidx.appcompat.widget.ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal);
            return createButtonTint(context, buttonNormal);
        }

        if (i == androidx.appcompat.R.drawable.abc_btn_borderless_material) {
            // A base of 0 leaves the resting borderless button fully transparent, while the
            // pressed and focused states show the control highlight alone.
            return createButtonTint(context, 0);
        }

        if (i == androidx.appcompat.R.drawable.abc_btn_colored_material) {
            int accent = androidx.appcompat.widget.ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorAccent);
            return createButtonTint(context, accent);
        }

        // Both spinner drawables share the abc_tint_spinner list in the else branch.
        if (i != androidx.appcompat.R.drawable.abc_spinner_mtrl_am_alpha && i != androidx.appcompat.R.drawable.abc_spinner_textfield_background_material) {
            if (containsResId(mBackgroundColorTags, i)) {
                return androidx.appcompat.widget.ThemeUtils.getThemeAttrColorStateList(context, androidx.appcompat.R.attr.colorControlNormal);
            } else if (containsResId(mColorFilterTags, i)) {
                return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_default);
            } else if (containsResId(mAttrColorFilterTags, i)) {
                return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_btn_checkable);
            } else if (i == androidx.appcompat.R.drawable.abc_seekbar_thumb_material) {
                return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_seek_thumb);
            } else {
                return null;
            }
        } else {
            return ContextCompat.getColorStateList(context, androidx.appcompat.R.color.abc_tint_spinner);
        }
    }

    /**
     * Builds a four-state button list, matched in order. Disabled uses the disabled
     * colorButtonNormal whatever the base, pressed and focused use colorControlHighlight
     * composited over baseColor, and every other state uses baseColor itself. For example, a base
     * of 0 gives a default color of 0, and the pressed color equals the highlight, since
     * compositing over a fully transparent color returns the foreground.
     */
    public static ColorStateList createButtonTint(Context context, int baseColor) {
        int[][] buttonStates = new int[4][];
        int[] buttonTint = new int[4];
        int controlHighlight = androidx.appcompat.widget.ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlHighlight);
        buttonStates[0] = new int[]{-android.R.attr.state_enabled};
        buttonTint[0] = androidx.appcompat.widget.ThemeUtils.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal);
        buttonStates[1] = new int[]{android.R.attr.state_pressed};
        buttonTint[1] = androidx.core.graphics.ColorUtils.compositeColors(controlHighlight, baseColor);
        buttonStates[2] = new int[]{android.R.attr.state_focused};
        buttonTint[2] = androidx.core.graphics.ColorUtils.compositeColors(controlHighlight, baseColor);
        buttonStates[3] = android.util.StateSet.WILD_CARD;
        buttonTint[3] = baseColor;
        return new ColorStateList(buttonStates, buttonTint);
    }

    /**
     * Scans drawableIdMap linearly for tag. An empty array returns false, and a null array throws
     * NullPointerException from the for-each loop.
     */
    public static boolean containsResId(int[] drawableIdMap, int tag) {
        for (int ids : drawableIdMap) {
            if (ids == tag) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a three-layer rating bar drawable whose stars are sized by the dimension resource
     * drawableTag. The full star serves as the empty background and as the tiled progress layer,
     * and the half star serves as the secondary progress layer.
     */
    public static LayerDrawable createRatingDrawable(androidx.appcompat.widget.ResourceManagerInternal drawableLoader, Context context, int drawableTag) {
        BitmapDrawable emptyStar = null;
        BitmapDrawable filledStar = null;
        BitmapDrawable halfFilledStar = null;
        int size = context.getResources().getDimensionPixelSize(drawableTag);
        Drawable drawable = drawableLoader.getDrawable(context, androidx.appcompat.R.drawable.abc_star_black_48dp);
        Drawable halfDrawable = drawableLoader.getDrawable(context, androidx.appcompat.R.drawable.abc_star_half_black_48dp);
        // Any star that is not a BitmapDrawable of exactly size by size pixels is rendered into a
        // new ARGB_8888 bitmap, so every layer ends up size pixels square.
        if (!(drawable instanceof BitmapDrawable) || drawable.getIntrinsicWidth() != size || drawable.getIntrinsicHeight() != size) {
            Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(c);

            // Here both layers wrap the same bitmap object. The else branch instead keeps the
            // loaded drawable for the background and wraps its bitmap in a new drawable for the
            // progress layer.
            emptyStar = new BitmapDrawable(b);
            filledStar = new BitmapDrawable(b);
        } else {
            emptyStar = (BitmapDrawable) drawable;
            filledStar = new BitmapDrawable(((BitmapDrawable)drawable).getBitmap());
        }

        // Repeating horizontally lets the progress layer draw a row of stars across its bounds
        // instead of a single scaled star; only this layer tiles.
        filledStar.setTileModeX(Shader.TileMode.REPEAT);

        if (!(halfDrawable instanceof BitmapDrawable) || halfDrawable.getIntrinsicWidth() != size || halfDrawable.getIntrinsicHeight() != size) {
            Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            halfDrawable.setBounds(0, 0, size, size);
            halfDrawable.draw(c);

            halfFilledStar = new BitmapDrawable(b);
        } else {
            halfFilledStar = (BitmapDrawable) halfDrawable;
        }

        LayerDrawable starDrawable = new LayerDrawable(new Drawable[]{emptyStar, halfFilledStar, filledStar});
        // ProgressBar finds its layers by these IDs: background, secondaryProgress and progress.
        starDrawable.setId(0, android.R.id.background);
        starDrawable.setId(1, android.R.id.secondaryProgress);
        starDrawable.setId(2, android.R.id.progress);
        return starDrawable;
    }

    /**
     * Applies a PorterDuff color filter for color to the drawable, using SRC_IN when mode is null.
     */
    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate gives the drawable its own state, so the filter does not spread to other
        // drawables loaded from the same resource.
        Drawable d = drawable.mutate();
        PorterDuff.Mode filterMode;
        if (mode == null) {
            filterMode = PorterDuff.Mode.SRC_IN;
        } else {
            filterMode = mode;
        }

        d.setColorFilter(androidx.appcompat.widget.ResourceManagerInternal.getPorterDuffColorFilter(color, filterMode));
    }

    /**
     * Pushes one ad-free flag into fields of six singletons so that each sees the same purchase
     * state. It changes memory only; setPurchasedAdFree writes the stored preference.
     */
    public static void setPurchaseAdFreeGlobal(boolean purchaseAdFree) {
        AppPaths.getInstance().premiumFlag = purchaseAdFree;
        AppConfigHolder.getInstance().purchased = purchaseAdFree;
        AdsConfigHolder.getInstance().adFreeEnabled = purchaseAdFree;
        AdsManager.getInstance().adFree = purchaseAdFree;
        RandomAccessReaderFactory.getInstance().enabled = purchaseAdFree;
        AdManager adManager = AdManager.getInstance();
        android.util.Log.d("nM", " setPurchaseAdFree : ");
        adManager.purchaseAdFree = purchaseAdFree;
    }

    /**
     * Stores the session token that getSessionToken reads back.
     */
    public final void setSessionToken(String token) {
        this.editor.putString("session_token", token);
        this.editor.commit();
    }

    /** Code of the last session answer; commit writes it before this returns. */
    public final void setSessionCode(Integer code) {
        // A null code is stored as 0, which cannot be told apart from a real 0.
        this.editor.putInt("session_code", code != null ? code : 0);
        this.editor.commit();
    }

    public final String getSessionToken() {
        // Returns null when no token was ever stored.
        return this.prefs.getString("session_token", null);
    }

    public final void setPurchasedDetail(String purchaseDetail) {
        this.editor.putString("purchased_detail", purchaseDetail);
        this.editor.commit();
    }

    public final String getPurchasedDetail() {
        // Returns an empty string when nothing is stored.
        return this.prefs.getString("purchased_detail", "");
    }

    /**
     * Persists the ad-free purchase flag that isReady, isPurchased and isPurchasedAdFree read. It
     * also sets the in-memory flag of AdsConfigHolder before committing.
     */
    public final void setPurchasedAdFree(boolean purchaseAdFree) {
        this.editor.putBoolean("is_purchased_ad_free", purchaseAdFree);
        AdsConfigHolder.getInstance().adFreeEnabled = purchaseAdFree;
        this.editor.commit();
    }

    /**
     * Appends id to the comma-separated list under sticker_free_ids through
     * CrashReporter.appendToList and commits the result.
     */
    public final void addStickerFreeId(String id) {
        String ids = this.prefs.getString("sticker_free_ids", "");
        ids = CrashReporter.appendToList(ids, ",", id);
        this.editor.putString("sticker_free_ids", ids);
        this.editor.commit();
    }

    public final String[] getStickerFreeIds() {
        String str = this.prefs.getString("sticker_free_ids", "");
        // An empty stored string needs its own branch, because splitting it on a comma would give
        // one empty ID rather than none.
        if (str.isEmpty()) {
            return new String[0];
        } else {
            // For example, a stored value of a,b gives two IDs. String.split drops trailing empty
            // pieces, so a,b, also gives two.
            String[] ids = str.split(",");
            return ids;
        }
    }

    /**
     * Returns the cached JSON for key, or an empty string when the key is absent or mapped to
     * null. Whenever stored cache JSON exists, every call parses it again and replaces cacheMap;
     * only when nothing is stored does the lookup use the in-memory map as it is.
     */
    public final String getCachedJson(String key) {
        String json = this.prefs.getString("json_cache_data", "");
        if (json != null && !json.isEmpty()) {
            if (this.cacheMap != null) {
                if (this.cacheMap.size() > 0) {
                    this.cacheMap.clear();
                }
            }

            Gson parser = this.gson;
            if (parser == null) {
                parser = new Gson();
                this.gson = parser;
            }

            // For example, stored JSON of {"a":"x"} makes a lookup of a return x and a lookup of b
            // return an empty string.
            this.cacheMap = parser.fromJson(json, this.cacheType);
        }

        if (this.cacheMap != null) {
            if (this.cacheMap.size() > 0) {
                if (this.cacheMap.get(key) != null) {
                    return this.cacheMap.get(key);
                }
            }
        }

        return "";
    }

    /**
     * Stores one answer in the JSON cache under its request and marks the cache as made today.
     */
    public final void saveCachedJson(String key, String value) {
        // Gson and the map are created here if no read has happened yet, so a save can come before
        // any read.
        if (this.gson == null) {
            this.gson = new Gson();
        }
        if (this.cacheMap == null) {
            this.cacheMap = new HashMap<>();
        }
        this.cacheMap.put(key, value);
        // The whole map is serialized on each save, so every call rewrites all cached entries
        // along with the new one.
        this.editor.putString("json_cache_data", this.gson.toJson(this.cacheMap));
        this.editor.putString("json_cache_time", this.dateFormat.format(new Date()));
        this.editor.commit();
    }

    /**
     * Reports whether the cache is stale and clears it when it is. The method returns false only
     * when the stored stamp parses and equals today's date. Otherwise it empties the stored JSON
     * and the in-memory map, commits and returns true. The stamp itself stays, so later calls keep
     * clearing until saveCachedJson writes a new one.
     */
    public final boolean isJsonCacheExpired() {
        String cacheTime = this.prefs.getString("json_cache_time", "");
        if (cacheTime != null) {
            if (!cacheTime.isEmpty()) {
                Date date = new Date();
                Date cachedDate = null;
                Date today = null;
                DateFormat format = this.dateFormat;

                try {
                    cachedDate = format.parse(cacheTime);
                    // Formatting and then parsing today drops the time of day, so both dates fall
                    // at midnight of their day and equals compares days only. A stamp from an
                    // earlier day therefore counts as expired even a minute after midnight.
                    today = format.parse(format.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (cachedDate != null)    {
                    if (today != null)  {
                        if (cachedDate.equals(today)) {
                            return false;
                        }
                    }
                }

                this.editor.putString("json_cache_data", "");
                this.cacheMap = new HashMap<>();
                this.editor.commit();
                return true;
            }
        }

        // A missing or empty stamp means nothing was ever saved, and it is handled the same way as
        // a stale one.
        this.editor.putString("json_cache_data", "");
        this.cacheMap = new HashMap<>();
        this.editor.commit();
        return true;
    }

    /**
     * Returns the stored reminder time, or a default of nine o'clock in the locale's h:mm a form,
     * such as 9:00 AM in English. HH:mm parsing accepts the single-digit hour in 9:00. If the
     * default cannot be built it is null, and a missing preference then returns null.
     */
    public final String getDaysReminderTime() {
        SharedPreferences preferences = this.prefs;
        SimpleDateFormat defaultFormat = AppUtils.dateFormat;
        DateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String defaultTime = null;

        try {
            defaultTime = outputFormat.format(inputFormat.parse("9:00"));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return preferences.getString("days_reminder_time", defaultTime);
    }

    /**
     * Falls back to ApiConstants.DEFAULT_PREFIX when no prefix is stored.
     */
    public final String getPrefixUrl() {
        return this.prefs.getString("prefix_url", ApiConstants.DEFAULT_PREFIX);
    }

    public final void markFontTipShown() {
        this.editor.putBoolean("is_font_tip_show", true);
        this.editor.commit();
    }

    /**
     * isApiCacheEnabled and isCacheEnabled both return isApiCachingEnabled, which is true when the
     * flag was never stored.
     */
    public final boolean isApiCacheEnabled() {
        return isApiCachingEnabled();
    }

    public final boolean isCacheEnabled() {
        return isApiCachingEnabled();
    }

    public final boolean isApiCachingEnabled() {
        return this.prefs.getBoolean("is_api_caching_enabled", true);
    }

    /**
     * Returns 0 when the flag was never stored.
     */
    public final int getFreshInstallFlag() {
        return this.prefs.getInt("is_fresh_app_install", 0);
    }

    /**
     * Reads the stored ad-free purchase flag, false by default; isPurchased returns this same
     * value.
     */
    public final boolean isReady() {
        return this.prefs.getBoolean("is_purchased_ad_free", false);
    }

    public final boolean isPurchased() {
        return isReady();
    }

    /**
     * Returns the same array as getStickerFreeIds.
     */
    public final String[] getFreeIds() {
        return getStickerFreeIds();
    }

    /** Whether the user bought the ad-free version (the same flag as isReady). */
    public final boolean isPurchasedAdFree() {
        return isReady();
    }
}
