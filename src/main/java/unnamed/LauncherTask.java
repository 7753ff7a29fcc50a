package unnamed;

/**
 * Work that a fragment runs just before it attaches: registering its result launchers.
 */
public abstract class LauncherTask {
    public abstract void registerLauncher();
}
