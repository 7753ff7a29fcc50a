package unnamed;

import java.util.ArrayList;

/**
 * The pending and running operations of a fragment container's special effects (enter, exit and
 * visibility changes of its fragments). The fragment library keeps its own controller and its
 * operation type package-private; an operation that completes is removed from both lists
 * (TaskRunnable kind 9).
 */
public final class OperationLists {
    public final ArrayList<Object> pendingOperations = new ArrayList<>();
    public final ArrayList<Object> runningOperations = new ArrayList<>();
}
