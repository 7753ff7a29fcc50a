package unnamed;

/**
 * A row of a list whose adapter (owner) ignores clicks while busy; TaskRunner kinds 26 and 27
 * clear the flag once the delay after a click has passed.
 */
public class SettingsHost {
    public final StateHolder owner;

    public SettingsHost(StateHolder owner) {
        this.owner = owner;
    }
}
