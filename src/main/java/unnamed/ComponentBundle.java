/*
 * Groups three related objects in public fields and has no logic of its own.
 */
package unnamed;

public final class ComponentBundle {
    public PdfRef secondItem;
    public BundleDetail thirdItem;
    public BundleItem firstItem;
}
