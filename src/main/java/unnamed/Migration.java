package unnamed;

/**
 * One step of a database schema change, from startVersion to endVersion, run on the database
 * being opened.
 */
public abstract class Migration {
    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(ResourceWrapper db);
}
