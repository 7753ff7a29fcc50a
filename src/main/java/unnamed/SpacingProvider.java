/*
 * Supplies two float layout measures: spacing before an element and top padding.
 */
package unnamed;

public interface SpacingProvider {
    float getSpacingBefore();
    float getPaddingTop();
}
