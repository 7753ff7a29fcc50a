/*
 * Defines an abstract flag with a key and a flag name, adding every constructed instance to a
 * shared static set. Subclasses decide isEnabled, while isAllowedForBuild checks the name against
 * EnabledFlags.names.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class BuildGatedFlag implements FeatureGate {
    public static final HashSet registry = new HashSet();
    public final String key;
    public final String flag;

    public BuildGatedFlag(String key, String flag) {
        this.key = key;
        this.flag = flag;
        registry.add(this);
    }

    // On eng and userdebug builds the "<flag>:dev" entry also counts.
    public boolean isAllowedForBuild() {
        String name = this.flag;
        if (!EnabledFlags.names.contains(name)) {
            String buildType = Build.TYPE;
            // For example, with flag "x" not listed, a "user" build returns false even if "x:dev"
            // is listed.
            if (!"eng".equals(buildType) && !"userdebug".equals(buildType)) {
                return false;
            }
            if (!EnabledFlags.names.contains(name + ":dev")) {
                return false;
            }
        }
        return true;
    }

    public abstract boolean isEnabled();
}
