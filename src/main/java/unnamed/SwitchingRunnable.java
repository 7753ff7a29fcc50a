/*
 * The fields are untyped and cast per kind, so the creator must pass objects of the types the
 * chosen case expects. For kind 3, target is the factory holding the context, first is the result
 * callback and second is the executor this runnable runs on. Any kind other than 3 returns without
 * doing anything.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runnable that dispatches on kind. Kind 3 loads the emoji font metadata of the system's emoji
 * font provider on the given executor, reports to the callback and then shuts the executor down.
 */
public final class SwitchingRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingRunnable(Object target, int kind, Object first, Object second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                SqliteOpenHelperFactory factory = (SqliteOpenHelperFactory) target;
                final ColorState callback = (ColorState) first;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) second;
                try {
                    FontRequest request = findEmojiFontRequest(factory.context);
                    if (request == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader loader = new FontMetadataLoader(factory.context, request);
                    // Wraps the caller's callback so that the executor is shut down after either
                    // outcome; the finally runs even when the caller's callback throws.
                    loader.callback = new ColorState() {
                        @Override
                        public void onLoaded(MetadataRepo metadataRepo) {
                            try {
                                callback.onLoaded(metadataRepo);
                            } finally {
                                executor.shutdown();
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            try {
                                callback.onFailed(throwable);
                            } finally {
                                executor.shutdown();
                            }
                        }
                    };
                    // Already on the loading executor: the font is fetched here.
                    new RunnableTask(loader, 9).run();
                } catch (Throwable th) {
                    // Reached when no provider is found, its package cannot be read, or starting
                    // the load throws; the failure goes to the caller's callback and the executor
                    // is then stopped.
                    callback.onFailed(th);
                    executor.shutdown();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * The font request of the system app that provides the emoji font, or null when there is none.
     */
    private static FontRequest findEmojiFontRequest(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // Asks for the content providers that answer the emoji-font action; an empty list makes
        // the method return null.
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo provider = resolveInfo.providerInfo;
            // Only a provider from a system app is accepted; the first such provider in the list
            // wins, and later ones are not looked at.
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Each signature of the provider's package becomes one certificate byte array, and
                // together they are wrapped below as a single certificate set.
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                // The query string is fixed, so the request always names the same font of the
                // chosen provider.
                return new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certificates));
            }
        }
        return null;
    }
}
