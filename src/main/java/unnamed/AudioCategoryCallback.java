package unnamed;

/**
 * A music or sound category list screen; CategoryAdapter hands its category taps to it as a
 * CatalogClickListener.
 */
public interface AudioCategoryCallback extends CatalogClickListener {
}
