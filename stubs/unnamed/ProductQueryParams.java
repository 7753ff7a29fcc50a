// Stand-in for Play Billing's QueryProductDetailsParams (billing is not served): the products a
// product-details query asks about.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProductQueryParams {
    public final List<ProductEntry> productList = new ArrayList<>();
}
