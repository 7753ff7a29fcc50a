package unnamed;

/**
 * Loads the data of a model given by an int (a resource id).
 */
public interface DataLoader {
    Object load(int model);
}
