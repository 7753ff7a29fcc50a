package unnamed;

/**
 * Gives the activity result registry that a fragment registers its launchers with.
 */
public interface LauncherRegistrySupplier {
    Object apply();
}
