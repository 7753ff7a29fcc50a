package unnamed;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Hears that a list of items (fonts, purchases) was loaded, with the result of the load; and
 * applies the settings of a loaded template.
 */
public interface FontLoadListener {
    void onFilesLoaded(BillingResult response, List files);

    void applyTemplateSettings();
}
