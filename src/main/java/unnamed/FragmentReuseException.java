package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Describes an attempt to reuse a fragment instance that already had a previous ID.
 */
public final class FragmentReuseException extends FragmentException {
    private final String previousFragmentId;

    /**
     * Creates a FragmentReuseException with the specified fragment and previous ID.
     *
     * @param fragment           The fragment being reused.
     * @param previousFragmentId The previous ID the fragment was associated with.
     */
    public FragmentReuseException(Fragment fragment, String previousFragmentId) {
        // The message embeds fragment.toString() and the ID; a null ID reads as "null".
        super(fragment, "Attempting to reuse fragment " + fragment +
                " with previous ID " + previousFragmentId);
        this.previousFragmentId = previousFragmentId;
    }

    /**
     * Returns the fragment's previous ID.
     *
     * @return The previous fragment ID.
     */
    public String getPreviousFragmentId() {
        return previousFragmentId;
    }
}
