package unnamed;

/**
 * How a confetti burst emits, the last part of the burst's default ConfigState.
 */
public final class EmissionConfig {
}
