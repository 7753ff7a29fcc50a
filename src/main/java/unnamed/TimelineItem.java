package unnamed;

/**
 * A track of a movie timeline: its header (with the track id), its handler type (such as "vide"
 * or "soun") and its sample info (with its position in the timeline).
 */
public interface TimelineItem {
    Header getHeader();

    String getHandler();

    Info getInfo();

    /** The track header; ids are unique within a movie. */
    final class Header {
        public long id;
    }

    /** Where the track sits in the timeline. */
    final class Info {
        public int position;
    }
}
