/*
 * Suspension state for RecentItemsRepository.loadRecent. It keeps the resume label, one saved
 * local and the resume result, and on resume passes itself back to loadRecent so the call
 * continues from the stored state.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class RepositoryContinuation extends ContinuationBase {
    Object L$0;
    int label;
    Object result;
    final RecentItemsRepository repository;

    public RepositoryContinuation(RecentItemsRepository repository, Continuation3 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Saves the value the suspended call resumed with, for loadRecent to read on re-entry.
        this.result = object;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        RecentItemsRepository repo = this.repository;
        LinkedHashSet keys = RecentItemsRepository.recentKeys;
        // Returns whatever loadRecent returns, either its final value or a marker that it
        // suspended again.
        return repo.loadRecent(this);
    }
}
