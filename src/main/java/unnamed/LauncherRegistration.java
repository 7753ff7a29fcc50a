package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Deferred registration of a result launcher for a fragment.
 */
public final class LauncherRegistration extends LauncherTask {
    public final Fragment fragment;
    public final LauncherRegistrySupplier registryProvider;
    public final AtomicReference launcherRef;
    public final ResultContract resultContract;
    public final ResultCallback2 resultCallback;

    public LauncherRegistration(Fragment fragment, LauncherRegistrySupplier registryProvider, AtomicReference launcherRef, ResultContract resultContract, ResultCallback2 resultCallback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.launcherRef = launcherRef;
        this.resultContract = resultContract;
        this.resultCallback = resultCallback;
    }

    /**
     * Registers the contract and callback under a fragment-generated key with the supplied
     * registry. The launcher is published through launcherRef for later launching.
     */
    @Override
    public final void registerLauncher() {
        Fragment fragment = this.fragment;
        String key = fragment.generateActivityResultKey();
        Object registry = this.registryProvider.apply();
        ResultLauncher launcher = ((androidx.activity.result.ActivityResultRegistry) registry).register(key, fragment, this.resultContract, this.resultCallback);
        this.launcherRef.set(launcher);
    }
}
