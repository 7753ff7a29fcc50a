/*
 * Bundles many unrelated callbacks into one class, in which each instance holds an integer type
 * code and an untyped target that every method casts to the class it needs. It then either
 * forwards the call to that target or acts on it. The constructors decide the target: the
 * CodedWriter constructor makes a protobuf field writer, the TextView constructor wraps the view,
 * and the int constructor builds targets for a few type codes. Only toString, onRefresh, release
 * and onPickError branch on type; every other method relies on the caller pairing it with a holder
 * whose target has the right class, and throws ClassCastException otherwise. getInstance lazily
 * builds one shared type-0 holder.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.cjt2325.cameralibrary.CaptureLayout;
import com.google.android.ump.FormError;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.videoflyermaker.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Every interface method casts target on each call, so a holder is usable only for the methods
 * whose expected class matches what its constructor or caller put in target.
 */
public class CallbackHolder implements com.airbnb.lottie.model.animatable.AnimatableValue, ClickCallback, ActionListener2, ProgressCallback,
        PermissionRequestErrorListener, LogCallback, RefreshCallback, ResultCallback2, StreamReader,
        ItemClickListener, ValueCallback, StaticsProvider, ModelLoaderFactory, FeatureProvider, SelectionCallback,
        ConsentListener, AdCallback, BorderTouchListener, VideoPickerCallback, androidx.appcompat.view.menu.MenuPresenter.Callback,
        com.bumptech.glide.Glide.RequestOptionsFactory, ImagePickListener, DialogButtonCallback,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once per instance: the CodedWriter constructor uses 7, the TextView constructor uses 11,
     * and the other two constructors take it from the caller.
     */
    public final int type;
    /**
     * Left mutable so that getInstance can assign it after construction; the int constructor
     * leaves it null for any type code it has no case for.
     */
    public Object target;
    /**
     * volatile, so a thread that reads it outside the lock in getInstance sees a holder whose
     * target is already assigned.
     */
    public static volatile CallbackHolder instance;

    public static CallbackHolder getInstance() {
        // The first check skips locking once the holder exists, and the second check inside the
        // lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (CallbackHolder.class) {
                if (instance == null) {
                    CallbackHolder callbackHolder = new CallbackHolder(0);

                    // Type 0 has no case in the int constructor, so target is filled in here
                    // before the holder is published to instance.
                    callbackHolder.target = FilterType.NONE;

                    instance = callbackHolder;
                }
            }
        }
        return instance;
    }

    /**
     * Links the writer and this holder both ways, so writeGroup can hand codedWriter.adapter,
     * meaning this holder, to the schema and nested fields come back through these write methods.
     */
    public CallbackHolder(CodedWriter codedWriter) {
        this.type = 7;
        // A null writer throws NullPointerException with the message output before any field
        // changes.
        java.util.Objects.requireNonNull(codedWriter, "output");
        this.target = codedWriter;
        codedWriter.adapter = this;
    }

    /**
     * A double is stored as its IEEE 754 bit pattern in a fixed 64-bit field; the raw conversion
     * keeps NaN bit patterns unchanged.
     */
    public void writeDouble(int i, double d) throws IOException {
        ((CodedWriter) this.target).writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    /**
     * Reports the opened panel to the activity window's callback under the same id 108 that
     * onCloseMenu later passes to onPanelClosed, and returns true whether or not a callback
     * existed.
     */
    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menuBuilder2) {
        // The delegate that owns the window is internal to appcompat: its activity has the same window.
        Window.Callback windowCallback = ((android.app.Activity) this.target).getWindow().getCallback();
        if (windowCallback != null) {
            windowCallback.onMenuOpened(108, menuBuilder2);
        }
        return true;
    }

    public void writeInt32(int i, int i2) throws IOException {
        ((CodedWriter) this.target).writeInt32(i, i2);
    }

    /**
     * sfixed32 and fixed32 share one four-byte layout, so the signed value goes through unchanged.
     */
    public void writeSFixed32(int i, int i2) throws IOException {
        ((CodedWriter) this.target).writeFixed32(i, i2);
    }

    @Override
    public String toString() {
        // Type 0x16 prints a fixed summary, maxSize 16 with zero hits and misses; any other type
        // falls back to Object's class-and-hash string.
        switch (this.type) {
            case 0x16:
                int i;
                // Only the int constructor's type 0x16 puts a ResponseParser in target; any other
                // target throws ClassCastException before the lock is taken.
                synchronized ((ResponseParser) this.target) {
                    i = 0x10;
                    int i2 = 0 + 0;
                    // i2 is 0, so the division is skipped and hitRate prints 0%.
                    return "LruCache[maxSize=" + i + ",hits=" + 0 + ",misses=" + 0 + ",hitRate=" + (i2 != 0 ? (100 * 0) / i2 : 0) + "%]";
                }
            default:
                return super.toString();
        }
    }

    /**
     * int64 is written as the unsigned varint of the long's two's-complement bits.
     */
    public void writeInt64(int i, long j) throws IOException {
        ((CodedWriter) this.target).writeUInt64(i, j);
    }

    /**
     * A float is stored as its raw 32-bit pattern in a fixed32 field.
     */
    public void writeFloat(int i, float f) throws IOException {
        ((CodedWriter) this.target).writeFixed32(i, Float.floatToRawIntBits(f));
    }

    /**
     * Writes a group as a start tag of wire type 3, the body, and an end tag of wire type 4, all
     * with the same field number. The body goes through the schema using the writer's adapter,
     * which is this holder for a writer built by the CodedWriter constructor.
     */
    public void writeGroup(int i, Object obj, MessageWriter messageSchema) throws IOException {
        com.google.crypto.tink.shaded.protobuf.MessageLite messageLite = (com.google.crypto.tink.shaded.protobuf.MessageLite) obj;
        CodedWriter codedWriter = (CodedWriter) this.target;
        codedWriter.writeTag(i, 3);
        messageSchema.writeTo(messageLite, codedWriter.adapter);
        // The end tag must come after the body; written earlier, it would close an empty group and
        // leave the fields outside it.
        codedWriter.writeTag(i, 4);
    }

    /**
     * Enums are encoded exactly like int32 values.
     */
    public void writeEnum(int i, int i2) throws IOException {
        ((CodedWriter) this.target).writeInt32(i, i2);
    }

    public void writeSFixed64(int i, long j) throws IOException {
        ((CodedWriter) this.target).writeFixed64(i, j);
    }

    public void writeMessage(int i, Object obj, MessageWriter messageSchema) throws IOException {
        ((CodedWriter) this.target).writeMessage(i, (com.google.crypto.tink.shaded.protobuf.MessageLite) obj, messageSchema);
    }

    public void writeFixed32(int i, int i2) throws IOException {
        ((CodedWriter) this.target).writeFixed32(i, i2);
    }

    public void writeFixed64(int i, long j) throws IOException {
        ((CodedWriter) this.target).writeFixed64(i, j);
    }

    /**
     * Zigzag encoding: (i2 >> 31) is all ones for a negative value and 0 otherwise, so -1 maps to
     * 1, 1 maps to 2 and -2 maps to 3, and small values of either sign get short varints.
     */
    public void writeSInt32(int i, int i2) throws IOException {
            ((CodedWriter) this.target).writeUInt32(i, (i2 >> 31) ^ (i2 << 1));
    }

    /**
     * The same zigzag mapping for 64 bits with a shift of 63; for example -3 becomes (-1) ^ (-6) =
     * 5.
     */
    public void writeSInt64(int i, long j) throws IOException {
        ((CodedWriter) this.target).writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    public void writeUInt32(int i, int i2) throws IOException {
        ((CodedWriter) this.target).writeUInt32(i, i2);
    }

    public void writeUInt64(int i, long j) throws IOException {
        ((CodedWriter) this.target).writeUInt64(i, j);
    }

    /**
     * A Dexter permission-request error opens EditActivity's permission dialog, so the target must
     * be that activity.
     */
    @Override
    public void onError(DexterError c) {
        EditActivity.showPermissionDialog((EditActivity) this.target);
    }

    private  void noop(String tag) {

    }

    /**
     * The listener stored in captureLayout.a is cast to CallbackHolder, so any other
     * ActionListener2 placed there throws ClassCastException. It is called before the layout's own
     * a().
     */
    public void updateDuration(long timeMillis) {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        ActionListener2 captureListener = captureLayout.a;
        if (captureListener != null) {
            ((CallbackHolder) captureListener).updateDuration(timeMillis);
        }
        captureLayout.a();
    }

    /**
     * target is another holder whose own target is the ModelCache; the int constructor's type 0x13
     * builds exactly this chain, a type-0x17 holder around a ModelCache of 500.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
        return new com.bumptech.glide.load.model.stream.HttpGlideUrlLoader((com.bumptech.glide.load.model.ModelCache) ((CallbackHolder) this.target).target);
    }

    @Override
    public void teardown() {
    }

    /**
     * Unlike updateDuration, this only forwards and leaves the layout untouched.
     */
    public void stopRecording() {
        ActionListener2 captureListener = ((CaptureLayout) this.target).a;
        if (captureListener != null) {
            ((CallbackHolder) captureListener).stopRecording();
        }
    }

    /** A recording that failed is passed on to the layout's listener, when one is set. */
    public void onRecordFailed() {
        ActionListener2 captureListener = ((CaptureLayout) this.target).a;
        if (captureListener != null) {
            ((CallbackHolder) captureListener).onRecordFailed();
        }
    }

    /**
     * After forwarding, hides f and b and shows d and c with clicks disabled. It then slides d in
     * from +o/4 and c from -o/4 to 0 together over 200 ms; for example, with o = 1080, d starts
     * 270 to the right and c 270 to the left. This method never re-enables clicks.
     */
    public void startCaptureAnimation(long timeMillis) {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        ActionListener2 captureListener = captureLayout.a;
        if (captureListener != null) {
            ((CallbackHolder) captureListener).startCaptureAnimation(timeMillis);
        }
        captureLayout.a();
        captureLayout.f.setVisibility(View.GONE);
        captureLayout.b.setVisibility(View.GONE);
        captureLayout.d.setVisibility(View.VISIBLE);
        captureLayout.c.setVisibility(View.VISIBLE);
        captureLayout.d.setClickable(false);
        captureLayout.c.setClickable(false);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(captureLayout.d, "translationX", captureLayout.o / 4, 0.0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(captureLayout.c, "translationX", -captureLayout.o / 4, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimator2);
        // The AnimatorListener built with mode 2 is attached before start, so it sees the whole
        // run of the set.
        animatorSet.addListener(new AnimatorListener(captureLayout, 2));
        animatorSet.setDuration(200L);
        animatorSet.start();
    }

    /**
     * Forwards the reset to the listener, then calls the layout's a() just as updateDuration does.
     */
    public void resetCapture() {
        CaptureLayout captureLayout = (CaptureLayout) this.target;
        ActionListener2 captureListener = captureLayout.a;
        if (captureListener != null) {
            ((CallbackHolder) captureListener).resetCapture();
        }
        captureLayout.a();
    }

    public void setZoom(float zoom) {
        ActionListener2 captureListener = ((CaptureLayout) this.target).a;
        if (captureListener != null) {
            ((CallbackHolder) captureListener).setZoom(zoom);
        }
    }

    /**
     * A holder of the given type with its target set by the caller.
     */
    public CallbackHolder(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    /**
     * Pull to refresh: type 18 searches the search screen's query again, type 20 reloads the
     * featured layouts from their first page.
     */
    @Override
    public void onRefresh() {
        switch (this.type) {
            case 18:
                ((SearchTagFragment) this.target).runSearch();
                break;
            case 20:
                FeaturedLayoutFragment.reloadFirstPage((FeaturedLayoutFragment) this.target);
                break;
            // Any other type ignores the pull-to-refresh.
            default:
                break;
        }
    }

    /**
     * Builds targets only for types 3, 0xc, 0x13, 0x16 and 0x17; any other code leaves target null
     * for the caller to set, as getInstance does for type 0.
     */
    public CallbackHolder(int i) {
        this.type = i;
        switch (i) {
            case 3:
                // Type 3 holds an AudioAttributes builder, which createAudioAttributes reads
                // later.
                this.target = new AudioAttributes.Builder();
                return;
            case 0xc:
                this.target = PermissionErrorListener.DEFAULT;
                return;
            case 0x13:
                // Type 0x13 nests a type-0x17 holder so that build(MultiModelLoaderFactory) can
                // reach its ModelCache through two levels of target.
                this.target = new CallbackHolder(0x17);
                return;
            case 0x16:
                this.target = new ResponseParser(0x17);
                new HashMap(0, 0.75f);
                new LinkedHashSet();
                return;
            case 0x17:
                this.target = new com.bumptech.glide.load.model.ModelCache(500L);
                return;
        }
    }

    public void cancelCapture() {
        ActionListener2 captureListener = ((CaptureLayout) this.target).a;
        if (captureListener != null) {
            ((CallbackHolder) captureListener).cancelCapture();
        }
    }

    /**
     * Ignores both the position and the text: any click opens screen 13 with the featured layouts
     * title.
     */
    @Override
    public void onItemClick(int i, String str) {
        HomeFeatureFragment homeFeatureFragment = (HomeFeatureFragment) this.target;
        int zero = HomeFeatureFragment.defaultZero;
        homeFeatureFragment.openFragmentActivity(13, 0, homeFeatureFragment.getString(R.string.featured_layouts));
    }

    @Override
    public void onItemChecked(int i, Boolean z) {
    }

    @Override
    public void onItemClick(View view, int i) {
    }

    /**
     * Null items and anything that isn't a JsonItem are ignored. Any failure inside, including a
     * target of the wrong class, is printed and swallowed.
     */
    @Override
    public void onItemClick(int i, Object obj) {
        try {
            if (obj == null || !(obj instanceof JsonItem)) {
                return;
            }
            obj.toString();
            JsonItem jsonItem = (JsonItem) obj;
            jsonItem.toString();
            HomeFeatureFragment homeFeatureFragment = (HomeFeatureFragment) this.target;
            // Only items whose isFree is 0 are checked; for those, an AppPrefs that isn't ready
            // sends the user to the sign-up fragment (EXTRA_FRAGMENT_SIGNUP 4) and the card is not
            // opened.
            if (jsonItem.getIsFree() == 0) {
                if (!AppPrefs.getInstance().isReady()) {
                    Intent create = new Intent(homeFeatureFragment.activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    create.putExtra("bundle", bundle);
                    create.putExtra("EXTRA_FRAGMENT_SIGNUP", 0x4);
                    homeFeatureFragment.startActivity(create);
                    return;
                }
            }
            // The item is stored on the fragment before onCardClick runs, so it is already in
            // place when the activity handles the click.
            homeFeatureFragment.cacheItem = jsonItem;
            ((NEWBusinessCardMainActivity) homeFeatureFragment.activity).onCardClick();
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }

    /**
     * Turns a map of permission name to granted into the two parallel arrays
     * onRequestPermissionsResult takes, with granted as 0 and denied as -1; for example {CAMERA:
     * true, RECORD_AUDIO: false} gives [0, -1]. Names and results stay paired only because keySet
     * and values of the same unchanged map iterate in the same order.
     */
    @Override
    public void onResult2(Object value) {
        Map map = (Map) value;
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        androidx.fragment.app.FragmentManager c = (androidx.fragment.app.FragmentManager) this.target;
        // Removes the first queued request, so each result consumes exactly one entry even when no
        // fragment is found for it.
        LaunchedFragmentInfo permissionRequest = LaunchedFragmentInfo.launched(c).pollFirst();
        if (permissionRequest == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String str = permissionRequest.a;
        Fragment fragment = c.findFragmentByTag(str);
        // A fragment that is gone by the time the result arrives only gets a warning; its queued
        // request has already been removed.
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
        } else {
            fragment.onRequestPermissionsResult(permissionRequest.b, strArr, iArr);
        }
    }

    /**
     * Builds a fresh AudioAttributes from the type-3 builder on each call and returns the
     * implementation held by its compat wrapper.
     */
    public AudioAttributesImpl createAudioAttributes() {
        return androidx.media.AudioAttributesCompat.wrap(((AudioAttributes.Builder) this.target).build()).mImpl;
    }

    public CallbackHolder(TextView textView) {
        this.type = 11;
        // The null check runs before target is set, so a null view leaves the holder without a
        // target.
        BitmapUtil.checkNotNull(textView, "textView cannot be null");
        this.target = new TextViewHolder(textView);
    }

    @Override
    public com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation createAnimation() {
        List list = (List) this.target;
        // Only the first keyframe decides: a static first keyframe gives a point animation and
        // anything else gives a path animation. An empty list throws IndexOutOfBoundsException
        // here.
        if (((com.airbnb.lottie.value.Keyframe) list.get(0)).isStatic()) {
            return new com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation(list);
        }
        return new com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation(list);
    }

    @Override
    public boolean isStatic() {
        List list = (List) this.target;
        // True only for exactly one keyframe that is static; an empty list returns false without
        // calling get(0) because && short-circuits.
        return list.size() == 1 && ((com.airbnb.lottie.value.Keyframe) list.get(0)).isStatic();
    }

    @Override
    public int getUInt16() throws IOException {
        // Big-endian: the left getUInt8 runs first and becomes the high byte, so bytes 0x12 then
        // 0x34 give 0x1234.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public short getUInt8() throws IOException {
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        // InputStream.read gives 0 to 255 or -1, so end of stream becomes EoFException instead of
        // a value that could be mistaken for a byte.
        if (read != -1) {
            return (short) read;
        }
        throw new EoFException();
    }

    @Override
    public void apply(LogMessage event) {
        // The log message is handed to the UI thread through BackgroundTask2 code 13, and only
        // while the activity is alive and the fragment is still added; otherwise it is dropped.
        VideoToImageFragment videoToImageFragment = (VideoToImageFragment) this.target;
        if (AppUtils.isContextAlive(videoToImageFragment.activity) && videoToImageFragment.isAdded()) {
            videoToImageFragment.activity.runOnUiThread(new BackgroundTask2(13, this, event));
        }
    }

    @Override
    public List getKeyframes() {
        return (List) this.target;
    }

    /**
     * Only logs the error, if any, and whether ads may now be requested; nothing else happens
     * here.
     */
    @Override
    public void onConsentComplete(FormError error) {
        if (error != null) {
            Logger2.debug("nM", " ** consentGatheringComplete: Getting Error  --> ");
            Logger2.debug("nM", error.getErrorCode() + ": " + error.getMessage());
        }
        ConsentManager consentManager = ConsentManager.getInstance(((AdManager) this.target).context);
        Logger2.debug("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        if (consentManager.consentInformation.canRequestAds()) {
            Logger2.debug("nM", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            Logger2.debug("nM", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }

    @Override
    public void release() {
        // Types 0x12 and 0x14 behave like onRefresh; any other type treats target as a
        // ListFragment and refreshes its data.
        switch (this.type) {
            case 0x12: {
                SearchTagFragment searchTagFragment = (SearchTagFragment) this.target;
                String str = searchTagFragment.categoryName;
                searchTagFragment.runSearch();
                break;
            }
            case 0x14:
                FeaturedLayoutFragment.reloadFirstPage((FeaturedLayoutFragment) this.target);
                break;
            default:
                ((ListFragment) this.target).refreshData();
                break;
        }
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menuBuilder, boolean z) {
        ((android.app.Activity) this.target).getWindow().getCallback().onPanelClosed(108, menuBuilder);
    }

    /**
     * Looks up where ColorState.fontUrl sits. A url in localFontUrls resets the selection to
     * position 0, child -1 and an empty selected url. Otherwise every category is scanned for the
     * url and its category and font index are recorded. No match leaves the selection as it was.
     */
    @Override
    public void clearSelectedFont() {
        SharedState editActionHub = (SharedState) this.target;
        try {
            ArrayList arrayList = editActionHub.localFontUrls;
            // A null or empty fontUrl skips the local check and falls through to the category
            // scan.
            if (arrayList != null && arrayList.size() > 0 && ColorState.fontUrl != null && !ColorState.fontUrl.isEmpty()) {
                if (editActionHub.localFontUrls.contains(ColorState.fontUrl)) {
                    ColorState.selectedPosition = 0;
                    ColorState.selectedChildPosition = -1;
                    SharedState.selectedFontUrl = "";
                    return;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        ArrayList arrayList2 = editActionHub.fontFamilies;
        if (arrayList2 == null) {
            return;
        }
        try {
            // The scan runs only while the adapter exists and at least one category is loaded.
            if (editActionHub.adapter != null && arrayList2.size() > 0) {
                for (int i = 0; i < arrayList2.size(); i++) {
                    if (arrayList2.get(i) != null
                            && ((FontCategory) arrayList2.get(i)).getFontList() != null
                            && ((FontCategory) arrayList2.get(i)).getFontList().size() > 0) {
                        for (int i2 = 0; i2 < ((FontCategory) arrayList2.get(i)).getFontList().size(); i2++) {
                            FontItem2 fontData = ((FontCategory) arrayList2.get(i))
                                    .getFontList().get(i2);

                            if (ColorState.fontUrl.equals(fontData.getFontUrl())) {
                                String str = ColorState.fontUrl;
                                ColorState.selectedPosition = i;
                                ColorState.selectedChildPosition = i2;
                                SharedState.selectedFontUrl = str;
                                // This break leaves only the inner loop, so when several
                                // categories contain the url, the last one scanned wins.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Exceptions during the scan, including equals on a null fontUrl, are printed, and any
            // indexes recorded before the failure stay set.
            th.printStackTrace();
        }
    }

    @Override
    public com.bumptech.glide.request.RequestOptions build() {
        // A null target yields new RequestOptions on each call; they are not stored back.
        return (com.bumptech.glide.request.RequestOptions) this.target == null ? new com.bumptech.glide.request.RequestOptions() : (com.bumptech.glide.request.RequestOptions) this.target;
    }

    @Override
    public void onImagesPicked(List list) {
        // As in apply(LogMessage), the picked list goes to the UI thread through BackgroundTask2
        // code 22 only while the fragment's activity is alive and the fragment is added.
        GalleryFragment galleryFragmentNew2 = (GalleryFragment) this.target;
        try {
            list.size();
            if (AppUtils.isContextAlive(galleryFragmentNew2.activity) && galleryFragmentNew2.isAdded()) {
                galleryFragmentNew2.activity.runOnUiThread(new BackgroundTask2(22, this, list));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void writeBool(int i, boolean z) throws IOException {
        ((CodedWriter) this.target).writeBool(i, z);
    }

    @Override
    public void onAdClicked(AppInfo appInfo) {
        AdPage adPage = (AdPage) this.target;
        // Acts only when the ad has an id and a url longer than one character. If no app can open
        // the url, a toast is shown, and the click is still logged through logEvent.
        if (appInfo.getAdsId() != null && appInfo.getUrl() != null && appInfo.getUrl().length() > 1) {
            try {
                ContextOperatorsKt.openUrl(adPage.context, appInfo.getUrl());
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(adPage.context, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
            }
            AdLauncher.getInstance().logEvent(appInfo.getAdsId(), 0x7, true);
        }
    }

    @Override
    public long skip(long j) throws IOException {
        // A negative count skips nothing and returns 0.
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        while (j2 > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skip = inputStream.skip(j2);
            // When skip makes no progress, reading one byte tells a stalled stream from one at its
            // end: -1 stops the loop, and any other value counts as one byte skipped.
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                j2--;
            } else {
                j2 -= skip;
            }
        }
        // Returns the number of bytes actually skipped; asking for 10 on a 4-byte stream leaves j2
        // at 6 and returns 4.
        return j - j2;
    }

    @Override
    public int read(byte[] bArr, int i) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        int length = 0;
        int read = 0;
        // A single read may return fewer bytes than asked for, so it loops until i bytes are read
        // or the stream ends.
        while (length < i && (read = inputStream.read(bArr, length, i - length)) != -1) {
            length += read;
        }
        // A short final count is returned as it is; the method throws only when nothing was read
        // and the stream ended. With i = 0 the loop never runs and 0 is returned.
        if (length != 0 || read != -1) {
            return length;
        }
        throw new EoFException();
    }

    public void writeBytes(int i, ByteString byteString) throws IOException {
        ((CodedWriter) this.target).writeBytes(i, byteString);
    }

    @Override
    public void onPickError(String str) {
        // Only type 4 reacts, by hiding the progress bar; the error text is ignored.
        switch (this.type) {
            case 4:
                ((VideoBackgroundPicker) this.target).hideDefaultProgressBar();
                break;
            default:
                break;
        }
    }

    /**
     * Posting to the progress view runs the update on that view's thread; DispatchRunnable2 code 4
     * carries the percent.
     */
    @Override
    public void postProgress(int percent) {
         ((CatalogHandler) this.target).progressView.post(new DispatchRunnable2(percent, 4, this));
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // INVISIBLE counts as not matching either way, so hiding from INVISIBLE sets GONE and
        // showing from it sets VISIBLE.
        if (!visible) {
            if (((CatalogHandler) this.target).loadingView.getVisibility() != View.GONE) {
                ((CatalogHandler) this.target).loadingView.setVisibility(View.GONE);
            }
        } else if (((CatalogHandler) this.target).loadingView.getVisibility() != View.VISIBLE) {
            ((CatalogHandler) this.target).loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVideosPicked(List list) {
        int size;
        try {
            list.size();
            size = list.size();
            VideoBackgroundPicker videoBackgroundPicker = (VideoBackgroundPicker) this.target;
            try {
                // An empty pick hides the spinner and shows the failure snackbar; only the first
                // picked video is used otherwise.
                if (size == 0) {
                    videoBackgroundPicker.hideDefaultProgressBar();
                    AppUtils.showSnackbarWithAnchorRes(videoBackgroundPicker.activity, videoBackgroundPicker.captureVideoButton, videoBackgroundPicker.snackbarContainer, R.string.err_failed_to_pick_video);
                    return;
                }
                AudioSource clipElement = (MediaSource) list.get(0);
                // A file larger than 0x20000000 (536,870,912) is rejected with the too-large
                // snackbar. A null first entry skips this check and is dispatched as null.
                if (clipElement != null && clipElement.fileSize > 0x20000000L) {
                    videoBackgroundPicker.hideDefaultProgressBar();
                    AppUtils.showSnackbarWithAnchorRes(videoBackgroundPicker.activity, videoBackgroundPicker.captureVideoButton, videoBackgroundPicker.snackbarContainer, R.string.err_video_too_large);
                    return;
                }
                if (AppUtils.isContextAlive(videoBackgroundPicker.activity) && videoBackgroundPicker.isAdded()) {
                    // Handed to the UI thread through BackgroundTask2 code 4 only while the
                    // activity is alive and the fragment is added; otherwise nothing happens.
                    videoBackgroundPicker.activity.runOnUiThread(new BackgroundTask2(4, this, clipElement));
                    return;
                }
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
    }

    @Override
    public void onDialogButton(DialogInterface dialog, int button) {
        ObCShapeMainActivity activity = (ObCShapeMainActivity) this.target;
        // Negative only closes the dialog and clears the flag, while positive also finishes the
        // activity. Any other button, such as neutral, does nothing and leaves isDialogShowing
        // set.
        if (button == DialogInterface.BUTTON_NEGATIVE) {
            if (dialog != null) {
                dialog.cancel();
            }
            activity.isDialogShowing = false;
        } else if (button == DialogInterface.BUTTON_POSITIVE) {
            if (dialog != null) {
                dialog.cancel();
            }
            activity.finish();
            activity.isDialogShowing = false;
        }
    }
}
