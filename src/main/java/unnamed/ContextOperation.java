package unnamed;

/**
 * A step of a fold over context elements: combines the accumulated value with one element.
 */
public interface ContextOperation {
    Object invoke(Object accumulator, Object element);
}
