/*
 * Abstract base that keeps a Custom Tabs service interface together with a component name, both
 * fixed at construction.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public abstract class Gh {
    public final ComponentName componentName;
    public final ICustomTabsService service;

    public Gh(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
