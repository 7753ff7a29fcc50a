/*
 * Leaf node holding a text string. It reports no parent and prints as TextChild: '<text>', showing
 * null when text is unset.
 */
package unnamed;

public final class TextChild extends BaseNode implements NodeContent {
    public String text;

    @Override
    public final ParentNode getParentNode() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TextChild: '");
        stringBuilder.append(this.text);
        stringBuilder.append("'");
        return stringBuilder.toString();
    }
}
