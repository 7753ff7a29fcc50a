/*
 * Bundles many unrelated callbacks in one class: the constructor stores a kind and a target, and
 * each method casts target to the type its kind expects. A method called on an instance built for
 * another kind fails with a ClassCastException. The PDF part works on a PdfLexer target: nextToken
 * reads bytes from the lexer's reader and leaves the token's type, text and hex flag on the lexer.
 * readValue calls nextToken and recurses for dictionaries and arrays to build PDF objects. The
 * remaining methods forward UI, billing, review and cache-key events to the object they wrap.
 */
package unnamed;

import com.bumptech.glide.load.Option;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;

public final class PdfParserAdapter implements StaticsProvider, ItemBinder, CompatCallback, PausableComponent, OnCompleteListener, TextTagListener, DataFailureHandler, ActionCallback, ClickListener2, Option.CacheKeyUpdater, ResultCallback2 {
    /**
     * Selects the branch that the switch-based methods take and fixes what target must hold; it
     * cannot change after construction.
     */
    public final int kind;
    /**
     * The object each method casts and acts on; its type must match the method called, for example
     * a PdfLexer for nextToken and readValue, or a List of ProductEntry for getFirstProductId.
     */
    public Object target;

    /**
     * Kind 11 keeps the params' product list so that getFirstProductId can read from it.
     */
    public PdfParserAdapter(ProductQueryParams params) {
        this.kind = 11;
        this.target = (java.util.List) params.productList;
    }

    public PdfParserAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 13 wraps the callback that apply hands failures to.
     */
    public PdfParserAdapter(ThrowableCallback produceNewData) {
        this.kind = 13;
        this.target = produceNewData;
    }

    /**
     * Only kind 19 gets a target here; for any other kind, target stays null.
     */
    public PdfParserAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                // scratch buffer for writing a long into the digest
                this.target = ByteBuffer.allocate(8);
                return;
            default:
                return;
        }
    }

    /**
     * Reads the next significant token into the lexer and returns false only at end of input, with
     * the type set to ENDOFFILE. For every other token the text buffer is cleared first and copied
     * into stringValue at the end, so tokens without text, such as [ or <<, leave an empty string.
     */
    public boolean nextToken() {
        while (true) {
            PdfLexer pdfLexer = (PdfLexer) this.target;
            ByteReader reader = (ByteReader) pdfLexer.reader;
            int ch = reader.read();
            if (ch != -1 && PdfLexer.isWhitespace(ch)) {
                continue;
            }
            int hasToken;
            if (ch == -1) {
                pdfLexer.type = PdfTokenType.ENDOFFILE;
                hasToken = 0;
            } else {
                StringBuilder outBuf = (StringBuilder) pdfLexer.outBuf;
                outBuf.setLength(0);
                pdfLexer.stringValue = "";
                if (ch == 37) {
                    // comment runs to the end of the line
                    pdfLexer.type = PdfTokenType.COMMENT;
                    int next;
                    do {
                        next = reader.read();
                    } while (next != -1 && next != 13 && next != 10);
                } else if (ch == 40) {
                    outBuf.setLength(0);
                    pdfLexer.type = PdfTokenType.STRING;
                    pdfLexer.hexString = false;
                    int nesting = 0;
                    int next;
                    while (true) {
                        next = reader.read();
                        if (next == -1) {
                            break;
                        }
                        if (next == 40) {
                            nesting++;
                        } else if (next == 41) {
                            nesting--;
                        } else if (next == 92) {
                            next = reader.read();
                            int lineBreak;
                            // A backslash before LF, CR or CR LF is a line continuation: lineBreak
                            // is set and nothing is appended.
                            if (next != 10) {
                                if (next != 13) {
                                    if (next != 92) {
                                        // The escapes \b, \f, \n, \r and \t map to their control
                                        // characters, and \\ keeps a single backslash.
                                        if (next == 98) {
                                            lineBreak = 0;
                                            next = 8;
                                        } else if (next == 102) {
                                            lineBreak = 0;
                                            next = 12;
                                        } else if (next == 110) {
                                            lineBreak = 0;
                                            next = 10;
                                        } else if (next == 114) {
                                            lineBreak = 0;
                                            next = 13;
                                        } else if (next == 116) {
                                            lineBreak = 0;
                                            next = 9;
                                        } else {
                                            // For example, \101 gives 1, then 1*8+0 = 8, then
                                            // 8*8+1 = 65, the code of A. Only a third digit
                                            // triggers the byte mask, so \777 gives 511 & 0xff =
                                            // 255. A non-octal byte is pushed back for the next
                                            // read, and any other escaped character is kept as is.
                                            if (next != 40 && next != 41 && next >= 48 && next <= 55) {
                                                // octal escape of up to three digits
                                                next -= 48;
                                                int digit = reader.read();
                                                if (digit >= 48 && digit <= 55) {
                                                    next = (next << 3) + digit - 48;
                                                    int lastDigit = reader.read();
                                                    if (lastDigit >= 48 && lastDigit <= 55) {
                                                        next = (next << 3) + lastDigit - 48 & 0xff;
                                                    } else {
                                                        pdfLexer.backOnePosition(lastDigit);
                                                    }
                                                } else {
                                                    pdfLexer.backOnePosition(digit);
                                                }
                                            }
                                            lineBreak = 0;
                                        }
                                    } else {
                                        lineBreak = 0;
                                    }
                                } else {
                                    next = reader.read();
                                    if (next != 10) {
                                        pdfLexer.backOnePosition(next);
                                    }
                                    lineBreak = 1;
                                }
                            } else {
                                lineBreak = 1;
                            }
                            if (lineBreak != 0) {
                                continue;
                            }
                            // End of input right after a backslash leaves the loop and leads to
                            // the error below.
                            if (next < 0) {
                                break;
                            }
                        } else if (next == 13) {
                            next = reader.read();
                            if (next < 0) {
                                break;
                            }
                            if (next != 10) {
                                pdfLexer.backOnePosition(next);
                                next = 10;
                            }
                        }
                        if (nesting == -1) {
                            break;
                        }
                        outBuf.append((char) next);
                    }
                    // A normal close leaves next at ), so -1 here means end of input came before
                    // the string closed.
                    if (next == -1) {
                        // throwError always throws
                        pdfLexer.throwError(LocalizedMessages.getMessage("error.reading.string"));
                        throw null;
                    }
                } else {
                    boolean[] delimiters = PdfLexer.delimiters;
                    // A / starts a name, read up to the next delimiter, which is pushed back. The
                    // +1 in the delimiter index lets end of input (-1) use slot 0.
                    if (ch == 47) {
                        outBuf.setLength(0);
                        pdfLexer.type = PdfTokenType.NAME;
                        while (true) {
                            int next = reader.read();
                            if (delimiters[next + 1]) {
                                pdfLexer.backOnePosition(next);
                                break;
                            }
                            // A # brings in two hex digits, so /A#42 gives the name AB, since 0x42
                            // is 66, the code of B.
                            if (next == 35) {
                                next = (PdfLexer.getHex(reader.read()) << 4) + PdfLexer.getHex(reader.read());
                            }
                            outBuf.append((char) next);
                        }
                    } else if (ch != 60) {
                        if (ch != 62) {
                            if (ch != 91) {
                                if (ch != 93) {
                                    outBuf.setLength(0);
                                    // A token that does not start with -, +, . or a digit is
                                    // OTHER, and its bytes run up to the next delimiter.
                                    if (ch != 45 && ch != 43 && ch != 46 && (ch < 48 || ch > 57)) {
                                        pdfLexer.type = PdfTokenType.OTHER;
                                        do {
                                            outBuf.append((char) ch);
                                            ch = reader.read();
                                        } while (!delimiters[ch + 1]);
                                    } else {
                                        // Leading minus signs collapse to a single one; a + or a
                                        // leading dot is kept as read, then digits and dots
                                        // follow.
                                        pdfLexer.type = PdfTokenType.NUMBER;
                                        int minusCount;
                                        if (ch == 45) {
                                            minusCount = 0;
                                            do {
                                                minusCount++;
                                                ch = reader.read();
                                            } while (ch == 45);
                                            outBuf.append('-');
                                        } else {
                                            outBuf.append((char) ch);
                                            ch = reader.read();
                                            minusCount = 0;
                                        }
                                        // isReal records whether a dot was seen, so --5 becomes 0
                                        // while --5.5 stays -5.5.
                                        int isReal = 0;
                                        for (; ch != -1 && (ch >= 48 && ch <= 57 || ch == 46); ch = reader.read()) {
                                            if (ch == 46) {
                                                isReal = 1;
                                            }
                                            outBuf.append((char) ch);
                                        }
                                        // an integer with repeated minus signs reads as zero
                                        if (minusCount > 1 && isReal == 0) {
                                            outBuf.setLength(0);
                                            outBuf.append('0');
                                        }
                                    }
                                    // The byte that ended the token belongs to the next token, so
                                    // it is pushed back unless input has ended.
                                    if (ch != -1) {
                                        pdfLexer.backOnePosition(ch);
                                    }
                                } else {
                                    pdfLexer.type = PdfTokenType.END_ARRAY;
                                }
                            } else {
                                pdfLexer.type = PdfTokenType.START_ARRAY;
                            }
                        } else {
                            // A single > is an error; only >> ends a dictionary.
                            if (reader.read() != 62) {
                                pdfLexer.throwError(LocalizedMessages.getMessage("greaterthan.not.expected"));
                                throw null;
                            }
                            pdfLexer.type = PdfTokenType.END_DIC;
                        }
                    } else {
                        // After <, a second < starts a dictionary; any other byte is the first one
                        // of a hex string.
                        int next = reader.read();
                        if (next != 60) {
                            outBuf.setLength(0);
                            pdfLexer.type = PdfTokenType.STRING;
                            pdfLexer.hexString = true;
                            // low starts at 0 so that an empty <> passes the error check below.
                            int low = 0;
                            while (true) {
                                if (PdfLexer.isWhitespace(next)) {
                                    next = reader.read();
                                    continue;
                                }
                                // Hex digits are taken in pairs, with whitespace allowed anywhere,
                                // so <48 65> yields the chars 0x48 and 0x65. A negative getHex
                                // result marks a non-hex byte, ends the loop and raises the error.
                                if (next == 62) {
                                    break;
                                }
                                next = PdfLexer.getHex(next);
                                if (next < 0) {
                                    break;
                                }
                                for (low = reader.read(); PdfLexer.isWhitespace(low); low = reader.read()) {
                                    // skip whitespace between the two hex digits
                                }
                                // An odd final digit is padded with zero, so <4> gives 0x40.
                                if (low == 62) {
                                    outBuf.append((char) (next << 4));
                                    break;
                                }
                                low = PdfLexer.getHex(low);
                                if (low < 0) {
                                    break;
                                }
                                outBuf.append((char) ((next << 4) + low));
                                next = reader.read();
                            }
                            if (next < 0 || low < 0) {
                                pdfLexer.throwError(LocalizedMessages.getMessage("error.reading.string"));
                                throw null;
                            }
                        } else {
                            pdfLexer.type = PdfTokenType.START_DIC;
                        }
                    }
                }
                pdfLexer.stringValue = outBuf.toString();
                hasToken = 1;
            }
            // End of input is the only case that returns false.
            if (hasToken == 0) {
                return false;
            }
            // A comment token restarts the loop, so callers never receive COMMENT.
            if ((PdfTokenType) pdfLexer.type != PdfTokenType.COMMENT) {
                break;
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        // Kind 1 calls the ShareFragment target; every other kind treats target as a
        // ShareDialogFragment.
        switch (this.kind) {
            case 1:
                ((ShareFragment) this.target).handleCallback();
                return;
            default:
                ((ShareDialogFragment) this.target).handleCallback();
                return;
        }
    }

    /**
     * i is a DialogInterface button constant: -1 is positive and -2 is negative.
     */
    @Override
    public void onButtonClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            // Kind 18: negative only dismisses, while positive dismisses and then applies the
            // filter with the trim task's callback activity and output path. Other buttons are
            // ignored.
            case 18:
                if (i == -2) {
                    dialogInterface.dismiss();
                    return;
                } else if (i == -1) {
                    dialogInterface.dismiss();
                    TrimVideoTask trimVideoTask = (TrimVideoTask) this.target;
                    TrimVideoTaskCallback trimVideoTaskCallback = trimVideoTask.callback;
                    TrimVideoActivity.applyFilter(trimVideoTaskCallback.activity, trimVideoTaskCallback.outputPath);
                    return;
                } else {
                    return;
                }
            // Kind 20: positive cancels the dialog and opens this app's details settings page, but
            // only while the host activity is alive and the fragment is added. Request code 456
            // comes back to the host activity's result handler, and any exception is printed
            // rather than thrown.
            case 20:
                if (i == -1) {
                    dialogInterface.cancel();
                    BackgroundPickYourOwnFragment backgroundPickYourOwnFragment = (BackgroundPickYourOwnFragment) this.target;
                    try {
                        if (AppUtils.isContextAlive(backgroundPickYourOwnFragment.hostActivity) && backgroundPickYourOwnFragment.isAdded()) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", backgroundPickYourOwnFragment.hostActivity.getPackageName(), null));
                            backgroundPickYourOwnFragment.hostActivity.startActivityForResult(intent, 456);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            // For other kinds, positive closes the activity that holds the trimmer view.
            default:
                if (i == -1) {
                    ((VideoTrimmerView) this.target).activity.finish();
                    return;
                }
                return;
        }
    }

    // A click action (ActionCallback) runs the same step as a pause.
    @Override
    public void execute() {
        onPause();
    }

    @Override
    public void finish() {
        // Kind 4 logs and runs the binding's cancel step; any other kind cancels the stored
        // CancellationSignal.
        switch (this.kind) {
            case 4:
                Log.i("ObMusicListFragment", "Cancel");
                CategoryBinding._access$1900((CategoryBinding) this.target);
                return;
            default:
                ((androidx.core.os.CancellationSignal) this.target).cancel();
                return;
        }
    }

    /**
     * The append step is posted to the list view's message queue and so runs after this click
     * returns; nothing is posted while the list is unset.
     */
    @Override
    public void onPageAppendClick(int i) {
        Log.i(FontFragment.access$1000(), "onPageAppendClick : " + i);
        FontFragment fontFragment = (FontFragment) this.target;
        if (fontFragment.listAllFont != null) {
            fontFragment.listAllFont.post(new DispatchRunnable2(i, 12, this));
        }
    }

    /**
     * Adds a cache-key part to the digest: the raw bytes, then the Long as 8 big-endian bytes, so
     * 1 adds seven zero bytes and then 01. This needs the kind 19 buffer as target.
     */
    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Long l = (Long) obj;
        messageDigest.update(bArr);
        // Every call on this instance shares one buffer, so the reset and the fill happen under
        // its lock. Without the reset to 0, a second putLong would run past the 8 bytes and throw
        // BufferOverflowException.
        synchronized (this.target) {
            ((Buffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }

    @Override
    public void onTagSelected(String str) {
        switch (this.kind) {
            // Kind 6 stores the tag and shows it in the field with the cursor at its end, then
            // applies it; failures are printed, not thrown.
            case 6:
                InfoFragment infoFragment = (InfoFragment) this.target;
                try {
                    infoFragment.selectedTag = str;
                    infoFragment.tagEditText.setText(str);
                    EditText editText = infoFragment.tagEditText;
                    editText.setSelection(editText.getText().length());
                    infoFragment.onTagApplied();
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            // Other kinds ignore a null tag. isFromFiveImg 0 returns the tag with result code 199
            // and closes. 1 records the tag and opens the portrait list when orientation is 1, or
            // else the landscape list, passing orientation and tag in a bundle. Any other value
            // does nothing.
            default:
                if (str != null) {
                    ObStockVidPreviewPortraitActivity obStockVidPreviewPortraitActivity = (ObStockVidPreviewPortraitActivity) this.target;
                    int i = obStockVidPreviewPortraitActivity.isFromFiveImg;
                    if (i == 0) {
                        Logger2.debug("ObStockVidPreviewPortra", "isFromFive: 0");
                        Intent intent = new Intent();
                        intent.putExtra("stockTag", str);
                        obStockVidPreviewPortraitActivity.setResult(199, intent);
                        obStockVidPreviewPortraitActivity.finish();
                        return;
                    } else if (i == 1) {
                        Logger2.debug("ObStockVidPreviewPortra", "isFromFive: 1");
                        Bundle bundle = new Bundle();
                        bundle.putInt("orientation", obStockVidPreviewPortraitActivity.orientation);
                        bundle.putString("stockTag", str);
                        AnalyticsTracker.getInstance().setSearchTag(str);
                        Intent intent2 = obStockVidPreviewPortraitActivity.orientation == 1 ? new Intent(obStockVidPreviewPortraitActivity, ObStockVidListPortraitActivity.class) : new Intent(obStockVidPreviewPortraitActivity, ObStockVidListLandscapeActivity.class);
                        intent2.putExtra("bundle", bundle);
                        obStockVidPreviewPortraitActivity.startActivity(intent2);
                        obStockVidPreviewPortraitActivity.finish();
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Restores the filtered list to the full list and refreshes the adapter with the given holder.
     * Clearing before addAll keeps entries from doubling, and the analytics reset runs even when
     * the list or adapter is missing.
     */
    public void resetData(ItemViewHolder2 itemViewHolder) {
        Analytics.onReset();
        PreviewFragment previewFragment = (PreviewFragment) this.target;
        ArrayList arrayList = previewFragment.filteredList;
        if (arrayList != null && previewFragment.adapter != null) {
            arrayList.clear();
            previewFragment.filteredList.addAll(previewFragment.fullList);
            previewFragment.adapter.update(itemViewHolder);
        }
    }

    /**
     * Parses one PDF object and returns null only when input ends before any token. Closing tokens
     * such as >> or ] come back as PdfKeyword built with the negated ordinal of their type, and
     * the loops below match that value to spot a close returned by a recursive call.
     */
    public PdfObject readValue() throws IOException {
        if (!nextToken()) {
            return null;
        }
        PdfLexer pdfLexer = (PdfLexer) this.target;
        PdfTokenType pdfTokenType = (PdfTokenType) pdfLexer.type;
        switch (pdfTokenType) {
            case START_DIC: {
                PdfDictionary pdfDictionary = new PdfDictionary();
                while (nextToken()) {
                    PdfTokenType pdfTokenType2 = (PdfTokenType) pdfLexer.type;
                    PdfTokenType pdfTokenType3 = PdfTokenType.END_DIC;
                    if (pdfTokenType2 == pdfTokenType3) {
                        return pdfDictionary;
                    }
                    // A bare def keyword between entries is skipped; any other key must be a name.
                    if (!PdfTokenType.OTHER.equals(pdfTokenType2) || !"def".equals((String) pdfLexer.stringValue)) {
                        if ((PdfTokenType) pdfLexer.type != PdfTokenType.NAME) {
                            throw new IOException(LocalizedMessages.getMessage("dictionary.key.1.is.not.a.name", (String) pdfLexer.stringValue));
                        }
                        PdfName pdfName = new PdfName((String) pdfLexer.stringValue, false);
                        PdfObject readValue = readValue();
                        if (readValue == null) throw new IOException(LocalizedMessages.getMessage("unexpected.end.of.file"));
                        // A closing token in value position is rejected, so << /A >> with no value
                        // fails on the >>.
                        int type = -readValue.type();
                        if (type == pdfTokenType3.ordinal()) {
                            throw new IOException(LocalizedMessages.getMessage("unexpected.gt.gt"));
                        } else if (type == PdfTokenType.END_ARRAY.ordinal()) {
                            throw new IOException(LocalizedMessages.getMessage("unexpected.close.bracket"));
                        } else {
                            pdfDictionary.put(pdfName, readValue);
                        }
                    }
                }
                // nextToken returning false inside a dictionary means input ended before >>.
                throw new IOException(LocalizedMessages.getMessage("unexpected.end.of.file"));
            }
            // Elements are read by recursion until a ] keyword. A >> inside an array is an error,
            // and end of input gives null, which is also an error.
            case START_ARRAY: {
                PdfArray pdfArray = new PdfArray();
                while (true) {
                    PdfObject readValue3 = readValue();
                    if (readValue3 == null) throw new IOException(LocalizedMessages.getMessage("unexpected.end.of.file"));
                    int type3 = -readValue3.type();
                    if (type3 == PdfTokenType.END_ARRAY.ordinal()) {
                        return pdfArray;
                    }
                    if (type3 == PdfTokenType.END_DIC.ordinal()) {
                        throw new IOException(LocalizedMessages.getMessage("unexpected.gt.gt"));
                    }
                    pdfArray.add(readValue3);
                }
            }
            case STRING:
                // The lexer's hex flag is carried over to the string's hex-writing setting.
                return new PdfString((String) pdfLexer.stringValue, null).setHexWriting(pdfLexer.hexString);
            case NAME:
                return new PdfName((String) pdfLexer.stringValue, false);
            case NUMBER:
                return new IntegerValue((String) pdfLexer.stringValue);
            case OTHER:
                // Bare keywords get type code 200, which is positive, so it never matches the
                // negated ordinals, all of them zero or below.
                return new PdfKeyword(200, (String) pdfLexer.stringValue);
            default:
                return new PdfKeyword(-pdfTokenType.ordinal(), (String) pdfLexer.stringValue);
        }
    }

    /**
     * Tells the adapter the child's holder is detached and clears its animation before removing
     * it, because the holder is looked up from a view that is still a child. removeViewAt still
     * runs when no child exists at the index.
     */
    public void detachChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            if (recyclerView.getAdapter() != null) recyclerView.getAdapter().onViewDetachedFromWindow(recyclerView.getChildViewHolder(childAt));
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    /**
     * Needs the kind 11 product list; an empty list throws IndexOutOfBoundsException.
     */
    public String getFirstProductId() {
        return ((ProductEntry) ((java.util.List) this.target).get(0)).getProductId();
    }

    /**
     * Handles the result of the external offer dialog. The billing response code derived from the
     * returned intent, along with its extras, goes to the activity's result receiver if one is
     * set. A log line is written unless resultCode is RESULT_OK (-1) and the response code is 0,
     * and the activity is always finished.
     */
    @Override
    public void onResult2(Object obj) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        int resultCode = activityResult.getResultCode();
        Intent intent = activityResult.getData();
        int responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.d;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Kind 13 hands the failure to the wrapped callback and returns that callback's value.
     */
    @Override
    public Object apply(DataFailure dataFailure) {
        return ((ThrowableCallback) this.target).invoke(dataFailure);
    }

    @Override
    public void onComplete(Task task) {
        // On success the ReviewInfo is stored, and the flow is launched only when both it and the
        // review manager exist. On failure reviewInfo is cleared so that no earlier info is
        // reused.
        if (task.isSuccessful()) {
            AppReviewHelper appReviewHelper = (AppReviewHelper) this.target;
            appReviewHelper.reviewInfo = (ReviewInfo) task.getResult();
            ReviewInfo reviewInfo = appReviewHelper.reviewInfo;
            if (reviewInfo != null && appReviewHelper.reviewManager != null) {
                appReviewHelper.reviewManager.launchReviewFlow(appReviewHelper.activity, reviewInfo).addOnCompleteListener(new ResponseParser(7)).addOnSuccessListener(new RetryPolicy(7, false)).addOnFailureListener(new ResponseParser(6));
                return;
            }
            return;
        }
        AppReviewHelper appReviewHelper2 = (AppReviewHelper) this.target;
        appReviewHelper2.reviewInfo = null;
        Log.i("cT", "onComplete: Error ");
    }
}
