/*
 * Base for notification styles: subclasses implement apply, and addCompatExtras copies the
 * summary, big title and template name into a Bundle, each only when it is set.
 */
package unnamed;

import android.os.Bundle;

public abstract class NotificationStyle {

    public boolean showSummary = false;

    public CharSequence summaryText;

    public CharSequence bigTitle;

    public androidx.core.app.NotificationCompat.Builder builder;

    public NotificationStyle() { }

    public abstract void apply(androidx.core.app.NotificationBuilderWithBuilderAccessor builder);

    public void addCompatExtras(Bundle bundle) {
        // The summary is written whenever showSummary is true, even if summaryText is null.
        if(this.showSummary) {
            bundle.putCharSequence("android.summaryText", this.summaryText);
        }

        if(this.bigTitle != null) {
            bundle.putCharSequence("android.title.big", this.bigTitle);
        }

        String templateName = this.getTemplateName();
        if(templateName != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", templateName);
        }
    }

    /**
     * Returns null unless overridden, which keeps the template key out of the bundle.
     */
    public String getTemplateName() {
        return null;
    }
}
