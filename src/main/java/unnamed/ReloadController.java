/*
 * Forwards refresh() to the manager of the host given at construction.
 */
package unnamed;

public final class ReloadController {

    public final ControllerHost host;

    public ReloadController(androidx.fragment.app.n host) {
        this.host = host;
    }

    public final void refresh() {
        host.manager.refresh();
    }
}
