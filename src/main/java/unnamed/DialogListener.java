package unnamed;

/**
 * Role marker of the hub classes (Dispatcher, MultiCallback, MultiTypeHolder2, NestedBitSet); no
 * caller calls a method through it.
 */
public interface DialogListener {
}
