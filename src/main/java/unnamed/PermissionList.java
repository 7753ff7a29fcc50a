package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the list of permission names that a Dexter request asks for.
 */
public final class PermissionList {
    private PermissionList() {
    }

    public static ArrayList<String> of(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
