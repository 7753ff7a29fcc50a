package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the download components shared by every file download: the database of downloads
 * known by id (their url, folder and file), from which a finished or cancelled one is removed.
 */
public final class DownloadComponentHolder {
    public static final DownloadComponentHolder instance = new DownloadComponentHolder();

    /** The downloads by id. */
    public static final class Database {
        private final Map<Integer, DownloadRequest> entries = new ConcurrentHashMap<>();

        public void put(DownloadRequest request) {
            entries.put(request.downloadId, request);
        }

        public DownloadRequest get(int id) {
            return entries.get(id);
        }

        public void remove(int id) {
            entries.remove(id);
        }
    }

    private final Database database = new Database();

    private DownloadComponentHolder() {
    }

    public Database getDatabase() {
        return database;
    }
}
