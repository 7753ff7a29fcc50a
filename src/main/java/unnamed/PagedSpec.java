package unnamed;

/**
 * A font source (kind 3) holding several fonts, one per page.
 */
public class PagedSpec extends SourceSpec {
    public PagedSpec() {
        super(3);
    }
}
