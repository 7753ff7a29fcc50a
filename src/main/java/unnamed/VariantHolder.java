/*
 * Packs several unrelated helpers into one class: type selects the role, and the object and
 * payload fields are reused per role. The roles are a lazily built library version banner, an
 * int[] position map whose PositionEntry markers shift with inserts and removals, a
 * document-existence query on a content URI, billing logging through a datatransport transport,
 * window-insets merging across ViewPager children and a scaling-matrix string. Each constructor
 * sets type and prepares object and payload for one role. Methods cast these fields to their own
 * role's classes, so they must be called on a matching instance.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

import java.util.Arrays;
import java.util.List;

public final class VariantHolder implements InsetsCallback, WindowInsetsListener {
    /**
     * Assigned by getInstance before the licence lookup runs, so every later call returns the same
     * object.
     */
    public static VariantHolder instance;
    // selects which of the combined behaviours this instance provides
    public final int type;
    public Object object;
    public Object payload;

    /**
     * Leaves object and payload null; roles that need them must assign them afterwards.
     */
    public VariantHolder(int i) {
        this.type = i;
    }

    public static VariantHolder getInstance() {
        // object starts as the library's product banner and payload receives the licensee label.
        // The licence class is looked up by reflection, so it need not be present at runtime.
        if (instance == null) {
            VariantHolder variantHolder = new VariantHolder(3);
            variantHolder.object = "iText® 5.5.10 ©2000-2015 iText Group NV";
            variantHolder.payload = null;
            instance = variantHolder;
            synchronized (variantHolder) {
                try {
                    // Any failure here ends in the catch, which appends " (AGPL-version)" to the
                    // banner. That covers a missing class, a reflection error, a too-short array
                    // and the explicit throw below.
                    Class<?> cls = Class.forName("com.itextpdf.license.LicenseKey");
                    String[] licenseeInfo = (String[]) cls.getMethod("getLicenseeInfo", new Class[0])
                            .invoke(cls.newInstance(), new Object[0]);
                    // Slot 3 supplies the licensee label. When it is blank, the label becomes
                    // "Trial version " followed by slot 5, or by "unauthorised" when slot 5 is
                    // null.
                    if (licenseeInfo[3] == null || licenseeInfo[3].trim().length() <= 0) {
                        instance.payload = "Trial version ";
                        if (licenseeInfo[5] != null) {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append((String) instance.payload);
                            stringBuilder2.append(licenseeInfo[5]);
                            instance.payload = stringBuilder2.toString();
                        } else {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append((String) instance.payload);
                            stringBuilder2.append("unauthorised");
                            instance.payload = stringBuilder2.toString();
                        }
                    } else {
                        instance.payload = licenseeInfo[3];
                    }
                    // A non-blank slot 4 replaces the banner entirely. Otherwise slot 2, then slot
                    // 0, is appended as a name in parentheses; name N with a non-trial label gives
                    // the banner plus " (N; licensed version)".
                    if (licenseeInfo[4] == null || licenseeInfo[4].trim().length() <= 0) {
                        if (licenseeInfo[2] == null || licenseeInfo[2].trim().length() <= 0) {
                            if (licenseeInfo[0] == null || licenseeInfo[0].trim().length() <= 0) {
                                // Neither name slot is set, so the explicit throw routes to the
                                // fallback suffix.
                                throw new Exception();
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append((String) instance.object);
                            stringBuilder.append(" (");
                            stringBuilder.append(licenseeInfo[0]);
                            instance.object = stringBuilder.toString();
                            // A label starting with "trial", in any letter case, is shown inside
                            // the parentheses in place of the licensed suffix.
                            String toLowerCase = ((String) instance.payload).toLowerCase();
                            if (!toLowerCase.startsWith("trial")) {
                                StringBuilder stringBuilder3 = new StringBuilder();
                                stringBuilder3.append((String) instance.object);
                                stringBuilder3.append("; licensed version)");
                                instance.object = stringBuilder3.toString();
                            } else {
                                StringBuilder stringBuilder3 = new StringBuilder();
                                stringBuilder3.append((String) instance.object);
                                stringBuilder3.append("; ");
                                stringBuilder3.append((String) instance.payload);
                                stringBuilder3.append(")");
                                instance.object = stringBuilder3.toString();
                            }
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append((String) instance.object);
                            stringBuilder.append(" (");
                            stringBuilder.append(licenseeInfo[2]);
                            instance.object = stringBuilder.toString();
                            String toLowerCase = ((String) instance.payload).toLowerCase();
                            if (!toLowerCase.startsWith("trial")) {
                                StringBuilder stringBuilder3 = new StringBuilder();
                                stringBuilder3.append((String) instance.object);
                                stringBuilder3.append("; licensed version)");
                                instance.object = stringBuilder3.toString();
                            } else {
                                StringBuilder stringBuilder3 = new StringBuilder();
                                stringBuilder3.append((String) instance.object);
                                stringBuilder3.append("; ");
                                stringBuilder3.append((String) instance.payload);
                                stringBuilder3.append(")");
                                instance.object = stringBuilder3.toString();
                            }
                        }
                    } else {
                        instance.object = licenseeInfo[4];
                    }
                } catch (Exception unused) {
                    String stringBuilder4 = (String) instance.object + " (AGPL-version)";
                    instance.object = stringBuilder4;
                }
            }
        }
        return instance;
    }

    public final void clear() {
        // Resets every slot to -1, the empty marker, and drops all PositionEntry markers; the
        // array keeps its size.
        if (this.object != null) {
            Arrays.fill((int[]) this.object, -1);
        }
        this.payload = null;
    }

    public final void ensureCapacity(int i) {
        // Guarantees that index i is valid. A first allocation gets max(i, 10) + 1 slots, so i = 3
        // gives 11. A later grow doubles until the length exceeds i, so 11 with i = 30 becomes 44;
        // old values are copied and new slots filled with -1.
        int[] iArr = (int[]) this.object;
        if (iArr == null) {
            this.object = new int[(Math.max(i, 10) + 1)];
            Arrays.fill((int[]) this.object, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            int[] iArr2 = new int[length];
            this.object = iArr2;
            System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
            Arrays.fill((int[]) this.object, iArr.length, ((int[]) this.object).length, -1);
        }
    }

    public final boolean exists() {
        // Queries the URI with a document_id projection and reports true only when at least one
        // row comes back.
        ContentResolver contentResolver = ((Context) this.object).getContentResolver();
        Uri uri = (Uri) this.payload;
        Cursor cursor = null;
        try {
            cursor =
                    contentResolver.query(uri,
                            new String[] {"document_id"}, null, null, null);
            return cursor.getCount() > 0;
        } catch (Exception e2) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Failed query: ");
            stringBuilder.append(e2);
            Log.w("DocumentFile", stringBuilder.toString());
            return false;
        } finally {
            // The cursor is closed on every path; a RuntimeException from close propagates, and
            // any other exception from it is ignored.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (RuntimeException e3) {
                    throw e3;
                } catch (Exception ignored) {
                }
            }
        }
    }

    // clears the positions from i up to the next recorded entry and returns where clearing stopped
    public final int trimFrom(int i) {
        // Returns -1 without changes when there is no array or i lies past its end.
        int[] iArr = (int[]) this.object;
        if (iArr == null || i >= iArr.length) {
            return -1;
        }
        int i2;
        List list = (List) this.payload;
        if (list == null) {
            i2 = -1;
        } else {
            PositionEntry positionEntry = null;
            // A marker exactly at i is dropped, searching from the end. The first remaining marker
            // in list order at or after i is then consumed, and its position becomes the stop.
            for (int size = list.size() - 1; size >= 0; size--) {
                PositionEntry positionEntry2 = (PositionEntry) list.get(size);
                if (positionEntry2.position == i) {
                    positionEntry = positionEntry2;
                    break;
                }
            }
            if (positionEntry != null) {
                list.remove(positionEntry);
            }
            int nextIndex = -1;
            int size2 = list.size();
            for (int i3 = 0; i3 < size2; i3++) {
                if (((PositionEntry) list.get(i3)).position >= i) {
                    nextIndex = i3;
                    break;
                }
            }
            if (nextIndex == -1) {
                i2 = -1;
            } else {
                PositionEntry nextEntry = (PositionEntry) list.get(nextIndex);
                list.remove(nextIndex);
                i2 = nextEntry.position;
            }
        }
        // With no such marker, everything from i to the end is cleared and the length returned.
        // Otherwise clearing stops just after the marker: with length 20 and a marker at 12,
        // trimFrom(5) clears 5..12 and returns 13.
        if (i2 == -1) {
            Arrays.fill((int[]) this.object, i, ((int[]) this.object).length, -1);
            return ((int[]) this.object).length;
        }
        int end = Math.min(i2 + 1, ((int[]) this.object).length);
        Arrays.fill((int[]) this.object, i, end, -1);
        return end;
    }

    public final void insertSpace(int i, int i2) {
        // No effect without an array or when i is past its end.
        if (this.object != null && i < ((int[]) this.object).length) {
            int i3 = i + i2;
            // Growing to hold i + i2 keeps the copy length non-negative, and values shifted past
            // the end are dropped. With length 11, insertSpace(2, 3) moves slots 2..7 to 5..10 and
            // fills 2..4 with -1.
            ensureCapacity(i3);
            System.arraycopy(
                    (int[]) this.object, i, (int[]) this.object, i3, ((int[]) this.object).length - i - i2);
            Arrays.fill((int[]) this.object, i, i3, -1);
            if (this.payload != null) {
                // Markers at or after i move up by i2 to stay aligned with the shifted values.
                for (int size = ((List) this.payload).size() - 1; size >= 0; size--) {
                    PositionEntry positionEntry = (PositionEntry) ((List) this.payload).get(size);
                    if (positionEntry.position >= i) {
                        positionEntry.position += i2;
                    }
                }
            }
        }
    }

    public final void removeRange(int i, int i2) {
        if (this.object != null && i < ((int[]) this.object).length) {
            int i3 = i + i2;
            // Ensures i + i2 is addressable. Slots after the removed range then slide down by i2
            // and the freed tail is set to -1: with length 11, removeRange(2, 3) moves 5..10 to
            // 2..7 and clears 8..10.
            ensureCapacity(i3);
            System.arraycopy((int[]) this.object, i3, (int[]) this.object, i, ((int[]) this.object).length - i - i2);
            Arrays.fill((int[]) this.object, ((int[]) this.object).length - i2, ((int[]) this.object).length, -1);
            if (this.payload != null) {
                for (int size = ((List) this.payload).size() - 1; size >= 0; size--) {
                    PositionEntry positionEntry = (PositionEntry) ((List) this.payload).get(size);
                    // Markers inside the removed range are deleted, those after it move down by i2
                    // and earlier ones stay.
                    if (positionEntry.position >= i) {
                        if (positionEntry.position < i3) {
                            ((List) this.payload).remove(size);
                        } else {
                            positionEntry.position -= i2;
                        }
                    }
                }
            }
        }
    }

    public final void logBillingEvent(zzga event) {
        // Null events are ignored. Each call builds a fresh zzhe message from the stored zzgu in
        // object plus the event and sends it through the wrapper in payload. Any Throwable is
        // logged under BillingLogger and swallowed, so logging never interrupts the caller.
        if (event != null) {
            try {
                zzhd builder = zzhe.zzy();
                builder.zzn((zzgu) this.object);
                builder.zzl(event);
                ((SchemaValidationResult) this.payload).send(builder.zzf());
            } catch (Throwable th) {
                zzb.zzl("BillingLogger", "Unable to log.", th);
            }
        }
    }

    public final void logBillingStatus(zzge status) {
        // Same steps as logBillingEvent, but the message carries a status instead of an event.
        if (status != null) {
            try {
                zzhd builder = zzhe.zzy();
                builder.zzn((zzgu) this.object);
                builder.zzm(status);
                ((SchemaValidationResult) this.payload).send(builder.zzf());
            } catch (Throwable th) {
                zzb.zzl("BillingLogger", "Unable to log.", th);
            }
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsetsWrapper) {
        // The view handles the insets first; if it consumed them, nothing is passed to the pages.
        WindowInsetsWrapper applyInsets = ViewTagCompat.applyInsets(view, windowInsetsWrapper);
        if (applyInsets.impl.isConsumed()) {
            return applyInsets;
        }
        int left = applyInsets.getLeft();
        // The reused Rect starts at the view's remaining insets. Each child receives those same
        // insets, and each side is lowered to the smallest value any child returns, so left 24
        // with children returning 0 and 24 yields 0.
        Rect rect = (Rect) this.object;
        rect.left = left;
        rect.top = applyInsets.getTop();
        rect.right = applyInsets.getRight();
        rect.bottom = applyInsets.getBottom();
        ViewPager viewPager = (ViewPager) this.payload;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsWrapper dispatchInsets = ViewTagCompat.dispatchInsets(viewPager.getChildAt(i), applyInsets);
            rect.left = Math.min(dispatchInsets.getLeft(), rect.left);
            rect.top = Math.min(dispatchInsets.getTop(), rect.top);
            rect.right = Math.min(dispatchInsets.getRight(), rect.right);
            rect.bottom = Math.min(dispatchInsets.getBottom(), rect.bottom);
        }
        // Returns the applied insets with their four sides replaced by the minima.
        return applyInsets.withInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final String toString() {
        // Type 0 prints the two scaling lists, object as 4x4 and payload as 8x8, each shown as a
        // list or as null.
        if (this.type != 0) {
            return super.toString();
        }
        StringBuilder stringBuilder2 =
                new StringBuilder();
        stringBuilder2.append("ScalingMatrix{ScalingList4x4=");
        SchemaValidationResult[] schemaValidationResultArr = (SchemaValidationResult[]) this.object;
        Object obj = null;
        stringBuilder2.append(schemaValidationResultArr == null ? null : Arrays.asList(schemaValidationResultArr));
        stringBuilder2.append("\n, ScalingList8x8=");
        schemaValidationResultArr = (SchemaValidationResult[]) this.payload;
        if (schemaValidationResultArr != null) {
            obj = Arrays.asList(schemaValidationResultArr);
        }
        stringBuilder2.append(obj);
        stringBuilder2.append("\n}");
        return stringBuilder2.toString();
    }

    public VariantHolder(DatabaseHolder databaseHolder) {
        // Type 5 keeps the holder in object and a DatabaseAccessor over it in payload.
        this.type = 5;
        this.object = databaseHolder;
        this.payload = new DatabaseAccessor(databaseHolder, 3);
    }

    public VariantHolder(ViewPager viewPager) {
        // Type 4: the Rect is allocated once here and reused by every onApplyWindowInsets call.
        this.type = 4;
        this.payload = viewPager;
        this.object = new Rect();
    }

    public VariantHolder(Context context, zzgu zzgu) {
        this.type = 6;
        SchemaValidationResult schemaValidationResult = new SchemaValidationResult(6);
        try {
            // Type 6: initialises the datatransport runtime and obtains a transport for
            // "PLAY_BILLING_LIBRARY" events of class zzhe, proto-encoded, through the CCT
            // destination.
            TransportRuntime.initialize(context);
            schemaValidationResult.transport =
                    TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", zzhe.class,
                            Encoding.of("proto"), new ProtoTransformer());
        } catch (Throwable unused) {
            // An initialisation failure only sets failed on the wrapper; the constructor does not
            // throw, and object is still assigned.
            schemaValidationResult.failed = true;
        }
        this.payload = schemaValidationResult;
        this.object = zzgu;
    }
}
