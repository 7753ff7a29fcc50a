package unnamed;

/**
 * The node provider used from API 26 (O) on; the compat provider adds no extra data to nodes, so it
 * answers as the older one does.
 */
public class NodeProviderApi26 extends NodeProviderPreApi26 {

    public NodeProviderApi26(NodeProviderCompat compat) {
        super(compat);
    }
}
