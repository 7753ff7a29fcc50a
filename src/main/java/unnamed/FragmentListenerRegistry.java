/*
 * Holds a FragmentManager and a thread-safe listener list, with a registration flag that starts
 * false and a currentState supplier that the constructor leaves unset.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentListenerRegistry {

    public boolean isRegistered;
    public final CopyOnWriteArrayList listeners;
    public final FragmentManager fragmentManager;
    public ZeroArgSupplier currentState;

    public FragmentListenerRegistry(FragmentManager fm) {
        this.fragmentManager = fm;
        this.isRegistered = false;
        this.listeners = new CopyOnWriteArrayList();
    }


}
