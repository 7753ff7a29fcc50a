/*
 * Reports its format name as "svg" and holds four public MaskPoint fields.
 */
package unnamed;

public final class SvgFormat extends BaseFormat {

    public MaskPoint mUr;
    public MaskPoint mLl;
    public MaskPoint mLr;
    public MaskPoint mUl;

    @Override
    public final String getFormatName() {
        return "svg";
    }
}
