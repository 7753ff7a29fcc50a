package unnamed;

/**
 * Describes where a font's data comes from: kind 0 and 1 plain font files, 2 a font with extra
 * tables, 3 a paged (collection) font; selected marks it as chosen.
 */
public class SourceSpec {
    public final int kind;
    public boolean selected;

    public SourceSpec(int kind) {
        this.kind = kind;
    }
}
