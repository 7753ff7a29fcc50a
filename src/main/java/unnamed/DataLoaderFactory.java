package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Makes the loader of one kind of model for Glide's registry.
 */
public interface DataLoaderFactory {
    DataLoader build(MultiModelLoaderFactory multiFactory);
}
