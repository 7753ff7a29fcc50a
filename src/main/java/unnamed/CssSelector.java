/*
 * Builds one compound CSS selector piece and renders it back as selector text. It keeps a
 * combinator, an optional tag name, and lazily created lists of attribute tests and
 * pseudo-classes, and toString writes them in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CssSelector {
    public final Combinator combinator;
    public final String tagName;
    /**
     * Stays null until the first addAttribute call, so a selector with no attribute tests renders
     * no brackets.
     */
    public ArrayList<SelectorAttribute> attributes = null;
    public ArrayList<PseudoClass> pseudoClasses = null;

    public CssSelector(Combinator combinator, String str) {
        // A null combinator falls back to DESCENDANT, which toString renders with no prefix.
        this.combinator = combinator == null ? Combinator.DESCENDANT : combinator;
        this.tagName = str;
    }

    /**
     * Appends one attribute test, creating the list on first use; duplicates are kept and each
     * renders its own bracket.
     */
    public final void addAttribute(String str, AttributeOperator operator, String str2) {
        if (this.attributes == null) {
            this.attributes = new ArrayList<>();
        }
        this.attributes.add(new SelectorAttribute(str, operator, str2));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Combinator combinator = this.combinator;
        if (combinator == Combinator.CHILD) {
            sb.append("> ");
        } else if (combinator == Combinator.FOLLOWS) {
            sb.append("+ ");
        }
        String str = this.tagName;
        // A missing tag name renders as the universal selector: a CHILD selector with no tag and
        // an ordinal-1 attribute id with value x gives "> *[id=x]".
        if (str == null) {
            str = "*";
        }
        sb.append(str);
        ArrayList<SelectorAttribute> arrayList = this.attributes;
        if (arrayList != null) {
            for (SelectorAttribute attribute : arrayList) {
                sb.append('[');
                sb.append(attribute.name);
                int ordinal = attribute.operator.ordinal();
                String value = attribute.value;
                // Ordinals 1, 2 and 3 write "=", "~=" and "|=" followed by the raw value; any
                // other ordinal, including 0, writes only the name, as in "[lang]".
                switch (ordinal) {
                    case 1:
                        sb.append('=');
                        sb.append(value);
                        break;
                    case 2:
                        sb.append("~=");
                        sb.append(value);
                        break;
                    case 3:
                        sb.append("|=");
                        sb.append(value);
                        break;
                    default:
                        break;
                }
                sb.append(']');
            }
        }
        ArrayList<PseudoClass> arrayList2 = this.pseudoClasses;
        // Each pseudo-class is written after a colon using its own toString.
        if (arrayList2 != null) {
            Iterator<PseudoClass> it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                sb.append(':');
                sb.append(it2.next());
            }
        }
        return sb.toString();
    }
}
