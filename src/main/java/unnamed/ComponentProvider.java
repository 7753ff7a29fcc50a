package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * Provider whose result depends on the type: 0 resolves the delegate as a class name
 * through {@link ComponentDiscovery}, any other type builds it from a {@link FirebaseApp}.
 */
public final class ComponentProvider implements Provider {
  public final Object delegate;
  public final int type;

  public ComponentProvider(Object delegate, int type) {
    this.type = type;
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Any type other than 0 casts the delegate to FirebaseApp, so a mismatched delegate throws
    // ClassCastException here.
    if (type == 0) {
      return ComponentDiscovery.a((String) delegate);
    }

    return FirebaseInstallations.e((FirebaseApp) delegate);
  }
}
