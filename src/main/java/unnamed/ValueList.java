package unnamed;

import java.util.ArrayList;

/**
 * A list of values (such as the stops of a gradient); the copy constructor copies the list.
 */
public class ValueList extends ArrayList<Object> {
    public ValueList() {
    }

    public ValueList(ValueList other) {
        super(other);
    }
}
