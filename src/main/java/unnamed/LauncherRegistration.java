/*
 * Registers an activity-result launcher for the fragment with the registry returned by the
 * supplier. It then stores that launcher in the shared AtomicReference, so other code can read it
 * once registerLauncher has run. The request key is read from the fragment itself by reflection,
 * and results are routed to the callback's onResult2.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class LauncherRegistration extends LauncherTask {
    public final Fragment fragment;
    public final LauncherRegistrySupplier registryProvider;
    public final AtomicReference launcherRef;
    public final androidx.activity.result.contract.ActivityResultContract resultContract;
    public final ResultCallback2 resultCallback;

    public LauncherRegistration(Fragment fragment, LauncherRegistrySupplier registryProvider, AtomicReference launcherRef, androidx.activity.result.contract.ActivityResultContract resultContract, ResultCallback2 resultCallback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcherRef = launcherRef;
        this.resultContract = resultContract;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void registerLauncher() {
        Fragment fragment = this.fragment;
        String key = generateActivityResultKey(fragment);
        Object registry = this.registryProvider.apply();
        // The fragment is passed as the lifecycle owner, which ties this registration to its
        // lifecycle. launcherRef keeps its earlier value until register returns.
        androidx.activity.result.ActivityResultLauncher launcher = ((androidx.activity.result.ActivityResultRegistry) registry).register(key, fragment, this.resultContract, this.resultCallback::onResult2);
        this.launcherRef.set(launcher);
    }

    // The fragment's own key for its next result request (package-private in the library).
    private static String generateActivityResultKey(Fragment fragment) {
        try {
            java.lang.reflect.Method method = Fragment.class.getDeclaredMethod("generateActivityResultKey");
            method.setAccessible(true);
            return (String) method.invoke(fragment);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as the method being absent, becomes an unchecked
            // IllegalStateException and registration stops.
            throw new IllegalStateException(e);
        }
    }
}
