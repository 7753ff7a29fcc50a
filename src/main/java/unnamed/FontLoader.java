/*
 * Turns a font family path and style bits into a FontSpec, looking up style variants in a shared
 * static FontCache. If the family has registered variants, the one whose name matches the
 * requested bold and italic bits replaces the path, and those bits are cleared from the style.
 * Fetch failures by null, IOException or NullPointerException yield an UNDEFINED spec, while
 * WrappedException is rethrown as FontLoadException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class FontLoader {

    public static final String charsetName;

    public static final FontCache fontCache;

    public static FontSpec loadFont(String familyPath, String charsetName, boolean useFontCache, float size, int fontName, ColorBase color) {
        int _fntStyle;
        if (familyPath != null) {
            String FAMILY_PATH = familyPath.toLowerCase();
            String fontPath = familyPath;
            ArrayList<String> variants = fontCache.families.get(FAMILY_PATH);
            if (variants != null) {
                synchronized (variants) {
                    // A style of -1 counts as plain (0) for matching but stays -1 in the returned
                    // spec.
                    _fntStyle = (fontName == -1) ? 0 : fontName;
                    boolean isPresent = false;
                    int variantId = 0;
                    for (Iterator<?> iterator = variants.iterator(); iterator.hasNext();) {
                        String variant = (String) iterator.next();
                        String lowerVariant = variant.toLowerCase();
                        variantId = 0;
                        // variantId is 1 for bold, 2 for italic or oblique, and 3 for both;
                        // "Arial-BoldItalic" gives 3, which matches style 3 or 7, since only the
                        // low two bits are compared.
                        if (lowerVariant.indexOf("bold") != -1) {
                            variantId = 1;
                        }
                        if (lowerVariant.indexOf("italic") != -1 || lowerVariant.indexOf("oblique") != -1) {
                            variantId |= 2;
                        }
                        if ((_fntStyle & 3) == variantId) {
                            fontPath = variant;
                            isPresent = true;
                            break;
                        }
                    }
                    // the matched variant already carries these style bits
                    if (fontName != -1 && isPresent) {
                        // Example: style 3 matched to a bold-italic file leaves 0; style 5 matched
                        // to a bold file (5 & 3 = 1) leaves 4.
                        fontName &= (~variantId);
                    }
                }
            }
            FontSource fontSource;
            try {
                fontSource = fontCache.fetch(fontPath, charsetName, useFontCache);
                if (fontSource == null){
                    return new FontSpec(FontName.UNDEFINED, size, fontName, color);
                }
            } catch (WrappedException wrappedException) {
                throw new FontLoadException(wrappedException);
            } catch (IOException ioe) {
                return new FontSpec(FontName.UNDEFINED, size, fontName, color);
            } catch (NullPointerException ne) {
                return new FontSpec(FontName.UNDEFINED, size, fontName, color);
            }
            return new FontSpec(fontSource, size, fontName, color);
        }
        return new FontSpec(FontName.UNDEFINED, size, fontName, color);
    }

    static {
        fontCache = new FontCache();
        charsetName = "Cp1252";
    }

}
