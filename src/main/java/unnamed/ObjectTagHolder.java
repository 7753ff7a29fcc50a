/*
 * Bundles several unrelated callbacks in one class: the type field picks the role an instance
 * plays, and the index and target fields are reused per role. The roles are a dialog button
 * handler, a little-endian stream reader that counts bytes in index, an int-array slot store whose
 * filled slots are flagged as bits in index, a colour-change dispatcher, a cache-strategy
 * provider, a bitmap-to-bytes transcoder and a char-buffer string. Each constructor fixes type and
 * prepares target and index for one role. Only the dialog, colour and toString methods branch on
 * type; the others cast target to their own role's class, so they must be called on an instance
 * built for that role.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;

public final class ObjectTagHolder implements CountProvider, ImageHeaderReader, ColorListener, ClickListener2, OnDialogClickListener {
    // selects which of the combined behaviours this instance provides
    public final int type;
    /**
     * Role-dependent number: request code for the settings dialogs, list position for the delete
     * dialogs, byte counter for the stream readers, bit set of filled slots for the array role,
     * selector for colour changes, compression quality for transcode, character count for
     * toString.
     */
    public int index;
    /**
     * Role-dependent object: fragment or holder for dialogs, InputStream for the readers, int[]
     * for slot storage, editor fragment for colour changes, a lazily built DiskStrategy, a
     * Bitmap.CompressFormat or a char[].
     */
    public Object target;

    public ObjectTagHolder(int i, int i2, Object obj) {
        this.type = i2;
        this.target = obj;
        this.index = i;
    }

    /**
     * Returns slot 7 only once setElement has filled it, which sets bit 7 (value 128) of index;
     * otherwise it returns 65535. For example, after setElement(7, 300) this returns 300.
     */
    public final int getCount() {
        return (this.index & 128) != 0 ? ((int[]) this.target)[7] : 65535;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. On positive, types 10
        // to 13 open this app's system details page, type 9 and the default branch remove the item
        // at index, type 7 applies a template and type 6 deletes a gallery image. Where the
        // negative button is handled it only cancels the dialog; types 6 and 7 ignore it.
        if (this.type != 6) {
            if (this.type != 7) {
                if (this.type != 9) {
                    if (this.type != 10) {
                        if (this.type != 11) {
                            if (this.type != 12) {
                                if (this.type != 13) {
                                    if (i != -2) {
                                        if (i == -1) {
                                            // Positive button for every type not matched above:
                                            // the dialog is cancelled first, then index is handed
                                            // to TtsEditFragment.removeTtsAt.
                                            DebugLog.verbose();
                                            dialogInterface.cancel();
                                            TtsEditFragment.removeTtsAt((TtsEditFragment) this.target, this.index);
                                            return;
                                        }
                                        return;
                                    }
                                    DebugLog.verbose();
                                    dialogInterface.cancel();
                                } else if (i != -2) {
                                    if (i == -1) {
                                        DebugLog.verbose();
                                        dialogInterface.cancel();
                                        SettingsFragmentB settingsFragmentB = (SettingsFragmentB) this.target;
                                        // The details page is started only while the activity is
                                        // alive and the fragment attached; otherwise the dialog is
                                        // just dismissed. The request code is index, 1617 from the
                                        // SettingsFragmentB constructor, so the result arrives
                                        // tagged with that code.
                                        if (ActivityUtils.isActivityAlive(settingsFragmentB.activity)) {
                                            if (settingsFragmentB.isAdded()) {
                                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                // A package-scheme URI built from this app's package
                                                // name selects its own details page.
                                                intent.setData(Uri.fromParts("package", settingsFragmentB.activity.getPackageName(), null));
                                                settingsFragmentB.startActivityForResult(intent, this.index);
                                            } else {
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    DebugLog.verbose();
                                    dialogInterface.cancel();
                                }
                            } else if (i != -2) {
                                if (i == -1) {
                                    DebugLog.verbose();
                                    dialogInterface.cancel();
                                    SettingsFragmentA settingsFragmentA = (SettingsFragmentA) this.target;
                                    if (ActivityUtils.isActivityAlive(settingsFragmentA.activity)) {
                                        if (settingsFragmentA.isAdded()) {
                                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                            intent.setData(Uri.fromParts("package", settingsFragmentA.activity.getPackageName(), null));
                                            // Type 12 follows the same steps for
                                            // SettingsFragmentA, using whatever request code index
                                            // was given at construction.
                                            settingsFragmentA.startActivityForResult(intent, this.index);
                                        } else {
                                            return;
                                        }
                                    }
                                }
                            } else {
                                DebugLog.verbose();
                                dialogInterface.cancel();
                            }
                        } else if (i != -2) {
                            if (i == -1) {
                                DebugLog.verbose();
                                dialogInterface.cancel();
                                MyMusicAudioFragment myMusicAudioFragment = (MyMusicAudioFragment) this.target;
                                if (ActivityUtils.isActivityAlive(myMusicAudioFragment.activity)) {
                                    if (myMusicAudioFragment.isAdded()) {
                                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        intent.setData(Uri.fromParts("package", myMusicAudioFragment.activity.getPackageName(), null));
                                        // Same flow for the music fragment, with request code 1102
                                        // set by its constructor.
                                        myMusicAudioFragment.startActivityForResult(intent, this.index);
                                    } else {
                                        return;
                                    }
                                }
                            }
                        } else {
                            DebugLog.verbose();
                            dialogInterface.cancel();
                        }
                    } else if (i != -2) {
                        if (i == -1) {
                            DebugLog.verbose();
                            dialogInterface.cancel();
                            MyDownloadAudioFragment myDownloadAudioFragment = (MyDownloadAudioFragment) this.target;
                            if (ActivityUtils.isActivityAlive(myDownloadAudioFragment.activity)) {
                                if (myDownloadAudioFragment.isAdded()) {
                                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    intent.setData(Uri.fromParts("package", myDownloadAudioFragment.activity.getPackageName(), null));
                                    // Same flow for the download fragment, with request code 1002
                                    // set by its constructor.
                                    myDownloadAudioFragment.startActivityForResult(intent, this.index);
                                } else {
                                    return;
                                }
                            }
                        }
                    } else {
                        DebugLog.verbose();
                        dialogInterface.cancel();
                    }
                } else if (i != -2) {
                    if (i == -1) {
                        DebugLog.verbose();
                        dialogInterface.cancel();
                        // Type 9 cancels the dialog before removing the category at index.
                        CategoryBinding.removeCategoryAt((CategoryBinding) this.target, this.index);
                    }
                } else {
                    DebugLog.verbose();
                    dialogInterface.cancel();
                }
            } else if (i == -1) {
                // Type 7: target is a holder whose own target is the signup fragment. The template
                // at index is applied only when that list slot is non-null, and this dialog is not
                // cancelled here.
                SignupStepFourFragment signupStepFourFragment = (SignupStepFourFragment) ((ListenerHolder) this.target).target;
                if (signupStepFourFragment.jsonListListObj.get(this.index) != null) {
                    FlyerTemplate flyerTemplate = (FlyerTemplate) signupStepFourFragment.jsonListListObj.get(this.index);
                    if (flyerTemplate != null) {
                        SignupStepFourFragment.applyItemAt(signupStepFourFragment, flyerTemplate, this.index);
                    }
                }
            }
        } else if (i == -1) {
            MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.target;
            GalleryFragment galleryFragment = (GalleryFragment) multiTypeHolder.value;
            // Nothing happens, not even a message, unless an image directory and adapter exist and
            // index passes this range check.
            if (galleryFragment.getImageDir() != null && galleryFragment.adapter != null && this.index > 0 && this.index < galleryFragment.imageFiles.size()) {
                // A null list slot becomes an empty path, so it reaches the failure message below.
                String absolutePath = galleryFragment.imageFiles.get(this.index) != null ? ((File) galleryFragment.imageFiles.get(this.index)).getAbsolutePath() : "";
                if (absolutePath.isEmpty()) {
                    AppUtils.showSnackbarText(galleryFragment.activity, galleryFragment.snackbarView, "Failed to delete this image. please try Again Later.");
                    return;
                }
                galleryFragment.getImageDir();
                // The list entry is removed and the adapter refreshed only when File.delete
                // reports success; a failed delete leaves the list unchanged and shows the same
                // snackbar.
                if (new File(absolutePath).delete()) {
                    galleryFragment.imageFiles.remove(this.index);
                    galleryFragment.adapter.notifyDataSetChanged();
                    galleryFragment.refreshList();
                    return;
                }
                AppUtils.showSnackbarText(galleryFragment.activity, galleryFragment.snackbarView, "Failed to delete this image. please try Again Later.");
            }
        }
    }

    public final int readUnsignedByte() throws IOException {
        // Counts every read attempt in index, including one at end of stream, where read() returns
        // -1 and the mask turns it into 255.
        this.index++;
        return ((InputStream) this.target).read() & 255;
    }

    public final ColorBase readRgb() throws IOException {
        // Consumes four bytes and builds the ColorBase from the first three in stream order, so
        // index advances by 4.
        int first = readUnsignedByte();
        int second = readUnsignedByte();
        int third = readUnsignedByte();
        // the fourth byte is read and discarded
        readUnsignedByte();
        return new ColorBase(first, second, third);
    }

    public final int readInt() throws IOException {
        // index grows by 4 before reading, so it counts requested bytes even when the stream ends
        // early.
        this.index += 4;
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        // Only the first byte is checked for end of stream. The value is little-endian: bytes 01
        // 02 03 04 give 0x04030201.
        if (read < 0) {
            return 0;
        }
        return (read + (inputStream.read() << 8)) + (inputStream.read() << 16)
                + (inputStream.read() << 24);
    }

    public final int readShort() throws IOException {
        // Reinterprets the unsigned 16-bit value as two's complement: 65534 (0xFFFE) becomes -2,
        // while 32767 stays positive.
        int readUnsignedShort = readUnsignedShort();
        return readUnsignedShort > 32767 ? readUnsignedShort - 65536 : readUnsignedShort;
    }

    public final int readUnsignedShort() throws IOException {
        this.index += 2;
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        if (read < 0) {
            return 0;
        }
        // Little-endian: bytes 0x34 then 0x12 give 0x1234 = 4660, and the mask keeps the result
        // within 0..65535.
        return (read + (inputStream.read() << 8)) & 0xffff;
    }

    public final void setElement(int i, int i2) {
        // Out-of-range slots are ignored silently. Storing a slot sets bit i of index, so
        // setElement(3, 9) adds 8, and slot 7 sets the 128 bit that getCount tests.
        if (i >= 0 && i < ((int[]) this.target).length) {
            this.index = (1 << i) | this.index;
            ((int[]) this.target)[i] = i2;
        }
    }

    @Override
    public final void onColorChanged(int i) {
        // Type 3 routes to the flyer editor and any other type to the card editor. index chooses
        // the action: 0 for background, 1 and 2 as called below, and other values do nothing.
        if (this.type != 3) {
            CardEditorFragment cardEditorFragment = (CardEditorFragment) this.target;
            if (this.index == 0) {
                cardEditorFragment.backgroundChanged = true;
                cardEditorFragment.mediaHelper.setBackgroundImage("");
                cardEditorFragment.backgroundPath = "";
                // Drops alpha and formats the low 24 bits as #RRGGBB, so 0xFF336699 gives
                // "#336699". The background image and path are cleared first, so the colour is
                // what remains.
                cardEditorFragment.mediaHelper.setBackgroundColor(String.format("#%06X", Integer.valueOf(0xffffff & i)));
                cardEditorFragment.backgroundView.setImageBitmap(null);
                cardEditorFragment.backgroundView.setBackgroundColor(i);
                cardEditorFragment.pushStickerHistory(12, null);
            } else if (this.index == 1) {
                cardEditorFragment.onVolumeChanged2(i);
            } else if (this.index == 2) {
                cardEditorFragment.applyStickerColor(i);
            }
        } else {
            FlyerEditorFragment flyerEditorFragment = (FlyerEditorFragment) this.target;
            if (this.index == 0) {
                flyerEditorFragment.setBackgroundColorValue(i);
            } else if (this.index == 1) {
                flyerEditorFragment.setStickerAlpha(i);
            } else if (this.index == 2) {
                flyerEditorFragment.setStickerColor(i);
            }
        }
    }

    @Override
    public final CacheStrategy getStrategy(CacheType cacheType) {
        // Memory caching always uses the shared MemoryCacheStrategy instance. Every other cache
        // type gets one DiskStrategy per holder, built on first request from index and reused
        // afterwards.
        if (cacheType == CacheType.MEMORY_CACHE) {
            return MemoryCacheStrategy.instance;
        }
        if (((DiskStrategy) this.target) == null) {
            this.target = new DiskStrategy(this.index, false);
        }
        return (DiskStrategy) this.target;
    }

    public final void skipFully(int i) throws IOException {
        this.index += i;
        // index advances before skipping. Guava's skipFully throws EOFException when fewer than i
        // bytes remain, so the counter can run ahead of the stream when that happens.
        com.google.common.io.ByteStreams.skipFully((InputStream) this.target, i);
    }

    @Override
    public final com.bumptech.glide.load.engine.Resource transcode(com.bumptech.glide.load.engine.Resource resource, com.bumptech.glide.load.Options encodeOptions) {
        // Compresses with the format in target at quality index (JPEG at 100 from the byte
        // constructor's default branch). The source resource is recycled only after the bytes are
        // written, and the bytes are returned wrapped.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get())
                .compress((Bitmap.CompressFormat) this.target, this.index, byteArrayOutputStream);
        resource.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public final String toString() {
        // Type 1 renders the first index characters of the char[] in target; other types fall back
        // to Object.toString.
        if (this.type != 1) {
            return super.toString();
        }
        return new String((char[]) this.target, 0, this.index);
    }

    public ObjectTagHolder(byte b, int i) {
        this.type = i;
        // Type 1 leaves target null and index 0, so the char buffer and its length must be
        // assigned before toString is used.
        if (i == 1) {
            return;
        }
        // Type 15 starts an empty LinkedList with index 16, type 17 gets the ten-slot array used
        // by setElement and getCount, and any other type gets the JPEG quality-100 settings used
        // by transcode.
        if (i == 15) {
            this.target = new LinkedList();
            this.index = 16;
        } else if (i != 17) {
            this.target = Bitmap.CompressFormat.JPEG;
            this.index = 100;
        } else {
            this.target = new int[10];
        }
    }

    /**
     * Type 4 keeps a settings entry array together with a position.
     */
    public ObjectTagHolder(int i, SettingsEntry[] settingsEntryArr) {
        this.type = 4;
        this.index = i;
        this.target = settingsEntryArr;
    }

    public ObjectTagHolder(SettingsFragmentB settingsFragmentB) {
        // Type 13, with request code 1617 for the details page that onButtonClick opens.
        this.type = 13;
        this.target = settingsFragmentB;
        this.index = 1617;
    }

    public ObjectTagHolder(ArrayList arrayList) {
        // Type 16 keeps the list with index starting at 0.
        this.type = 16;
        this.index = 0;
        this.target = arrayList;
    }

    public ObjectTagHolder(InputStream inputStream) {
        // Type 5 stream reader; index stays at its default 0, so it counts bytes requested from
        // this stream.
        this.type = 5;
        this.target = inputStream;
    }

    public ObjectTagHolder(int i) {
        // Type 2 carries only index; target stays null, which getStrategy fills lazily if this
        // holder is used there.
        this.type = 2;
        this.index = i;
    }

    public ObjectTagHolder(MyMusicAudioFragment myMusicAudioFragment) {
        // Type 11, with request code 1102 for the details page.
        this.type = 11;
        this.target = myMusicAudioFragment;
        this.index = 1102;
    }

    public ObjectTagHolder(MyDownloadAudioFragment myDownloadAudioFragment) {
        // Type 10, with request code 1002 for the details page.
        this.type = 10;
        this.target = myDownloadAudioFragment;
        this.index = 1002;
    }
}
