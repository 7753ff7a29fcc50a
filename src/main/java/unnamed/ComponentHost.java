package unnamed;

/**
 * What a hosted component is attached to. Its users only require that the host is there.
 */
public interface ComponentHost {
}
