/*
 * Mutable state record tied to an owning ConstraintWidget. The limit and repeatable flag are fixed
 * at construction; the other widget references, counters and flags are left for other code to fill
 * in.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class ListItemState {
    public final boolean repeatable;
    public final ConstraintWidget owner;
    public final int limit;
    public boolean active;
    public ArrayList items;
    public boolean finished;
    public int index;
    public boolean paused;
    public float progress;
    public boolean ready;
    public ConstraintWidget primary;
    public ConstraintWidget secondary;
    public ConstraintWidget tertiary;
    public ConstraintWidget quaternary;
    public ConstraintWidget quinary;
    public ConstraintWidget senary;
    public int total;

    public ListItemState(ConstraintWidget itemNode, int i, boolean repeatable) {
        // progress starts at 0. The other mutable fields keep Java defaults: null, false or 0.
        this.progress = 0.0f;
        this.owner = itemNode;
        this.limit = i;
        this.repeatable = repeatable;
    }
}
