package unnamed;

/**
 * Role marker of Dispatcher; no caller calls a method through it.
 */
public interface Callback2 {
}
