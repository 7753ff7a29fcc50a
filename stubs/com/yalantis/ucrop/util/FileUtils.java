// Stand-in for uCrop's com.yalantis.ucrop.util.FileUtils (not served here): the document-authority
// checks the app calls.
package com.yalantis.ucrop.util;

import android.net.Uri;

public class FileUtils {

    private FileUtils() {
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
