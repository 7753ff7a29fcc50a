// Stand-in for Play Billing's QueryProductDetailsParams.Product (billing is not served): one
// product of a product-details query, known by its id and type.
package unnamed;

public final class ProductEntry {
    private final String productId;
    private final String productType;

    public ProductEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }
}
