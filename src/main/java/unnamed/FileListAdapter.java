package unnamed;

import java.util.List;

/**
 * A list of files: a click on a row hands the file's URL to the listener
 * (ClickDispatcher2 actions 10 and 11).
 */
public final class FileListAdapter {
    public List files;
    public ItemClickListener listener;
}
