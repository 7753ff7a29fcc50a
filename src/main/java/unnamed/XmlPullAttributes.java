/*
 * Presents the attributes of an XmlPullParser's current element through the SAX Attributes
 * interface, reading from the parser on each call instead of copying. Only index-based lookups are
 * answered: count, local name, qualified name, namespace URI and value. Every name-based lookup
 * returns -1 or null, and every type query returns null.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {
    /**
     * Results follow the parser's current position, so they describe the element the parser is on
     * at the time of each call.
     */
    public final XmlPullParser parser;

    public XmlPullAttributes(XmlPullParser xmlPullParser) {
        this.parser = xmlPullParser;
    }

    @Override // org.xml.sax.Attributes
    public final int getIndex(String str, String str2) {
        return -1;
    }

    @Override // org.xml.sax.Attributes
    public final int getLength() {
        return this.parser.getAttributeCount();
    }

    @Override // org.xml.sax.Attributes
    public final String getLocalName(int i) {
        return this.parser.getAttributeName(i);
    }

    @Override // org.xml.sax.Attributes
    public final String getQName(int i) {
        XmlPullParser xmlPullParser = this.parser;
        String attributeName = xmlPullParser.getAttributeName(i);
        // A prefixed attribute gets "prefix:name", so prefix xlink with name href gives
        // "xlink:href"; without a prefix the bare name is returned.
        if (xmlPullParser.getAttributePrefix(i) != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(xmlPullParser.getAttributePrefix(i));
            sb.append(":");
            sb.append(attributeName);
            return sb.toString();
        }
        return attributeName;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(String str, String str2) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(String str) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getURI(int i) {
        return this.parser.getAttributeNamespace(i);
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(String str, String str2) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(int i) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(int i) {
        return this.parser.getAttributeValue(i);
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(String str) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final int getIndex(String str) {
        return -1;
    }
}
