package unnamed;

/**
 * A font source (kind 2) with extra tables to read.
 */
public class ExtraSpec extends SourceSpec {
    public ExtraSpec() {
        super(2);
    }
}
