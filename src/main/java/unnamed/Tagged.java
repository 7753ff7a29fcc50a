package unnamed;

/**
 * Something that names itself with a tag (shown in MultiTypeHolder2 type 21's text).
 */
public interface Tagged {
    String getTag();
}
