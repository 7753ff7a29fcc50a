/*
 * Lets subclasses build an ArgsBase with both constructor arguments set to null.
 */
package unnamed;

public abstract class NullArgsBase extends ArgsBase {
    protected NullArgsBase() {
        super(null, null);
    }
}
