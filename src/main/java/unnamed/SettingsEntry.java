package unnamed;

/**
 * One entry of a settings list held by an ObjectTagHolder (type 4), addressed by its index.
 */
public final class SettingsEntry {
}
