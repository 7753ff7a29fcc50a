package unnamed;

/**
 * A source of message descriptions for the preferences store's protobuf code; several are tried
 * in turn (CompositeInfoFactory).
 */
public interface InfoFactory {
}
