/*
 * Static wrappers over platform APIs: setting a StaticLayout builder's text direction, starting a
 * KeyGenParameterSpec builder for an alias whose keys may both encrypt and decrypt, and building a
 * WebMessage with optional ports; noOp does nothing.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

abstract public class PlatformHelper {

    public static void setTextDirection(StaticLayout.Builder builder,
                                 TextDirectionHeuristic textDir) {
        builder.setTextDirection(textDir);
    }

    public static KeyGenParameterSpec.Builder createKeyGenBuilder(
            String alias) {
        return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    }

    public static WebMessage createWebMessage(
            String data, WebMessagePort[] msgPorts) {
        return new WebMessage(data, msgPorts);
    }

    public static void noOp() {
        // Intentionally empty.
    }
}
