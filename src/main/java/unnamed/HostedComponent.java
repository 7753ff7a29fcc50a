package unnamed;

/**
 * A component that belongs to a host (a ComponentHost); a click on it needs the host.
 */
public class HostedComponent {
    public Object host;
}
