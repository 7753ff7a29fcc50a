/*
 * Holds a name that toString returns; canHandle rejects every log and response pair.
 */
package unnamed;

public final class NamedMatcher implements Condition {
    public final String name;

    public NamedMatcher(String name) {
        this.name = name;
    }

    @Override
    public final boolean canHandle(Logger2 adLog, AdResponse responseInfo) {
        return false;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
