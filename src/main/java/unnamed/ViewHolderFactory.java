/*
 * Holds state whose shape depends on the owner's kind. Kinds 0 and 1 get a 256-byte buffer, and
 * kind 2 gets a new SpecParser and the owner as ExtraSpec. Kind 3 gets a HashMap, the owner as
 * PagedSpec and its selected flag; other kinds get none of these.
 */
package unnamed;

import java.util.HashMap;

public final class ViewHolderFactory {
    public final SourceSpec listOwner;
    public final int kind;
    public HashMap thumbnailCache;
    public final PdfRef viewType;
    public byte[] byteBuffer;
    public SpecParser parser;
    public final AttributeName dataSource;
    public PagedSpec pagerAdapter;
    public boolean needsRebuild = true;
    public ExtraSpec extra;
    public boolean selected;

    public ViewHolderFactory(AttributeName dataSource, PdfRef viewType, SourceSpec listOwner) {
        this.dataSource = dataSource;
        this.viewType = viewType;
        this.listOwner = listOwner;
        this.kind = listOwner.kind;
        int i = this.kind;
        if (i == 0 || i == 1) {
            this.byteBuffer = new byte[256];
        } else if (i == 2) {
            this.parser = new SpecParser();
            // This cast requires the owner's concrete type to match its kind, or it throws
            // ClassCastException.
            this.extra = (ExtraSpec) listOwner;
        } else if (i == 3) {
            this.thumbnailCache = new HashMap();
            this.pagerAdapter = (PagedSpec) listOwner;
            this.selected = listOwner.selected;
        }
    }
}
