/*
 * Contract to set a nullable button tint list and tint mode; only the tint list can be read back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

public interface SupportButtonTintable {
    void setSupportButtonTintList(@Nullable ColorStateList tint);

    @Nullable
    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode);
}
