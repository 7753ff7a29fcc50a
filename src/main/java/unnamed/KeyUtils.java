package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * The master key of the encrypted preferences: an AES-256 GCM key kept in the Android key store.
 */
public final class KeyUtils {
    public static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    public static final String MASTER_KEY_ALIAS = "_androidx_security_master_key_";
    public static final KeyGenParameterSpec KEY_SPEC = new KeyGenParameterSpec.Builder(MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    private KeyUtils() {
    }

    /**
     * Creates the key of the spec in the key store unless it is there already, and returns its
     * alias.
     */
    public static String getOrCreateKey(KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        String alias = spec.getKeystoreAlias();
        if (!keyStore.containsAlias(alias)) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
            keyGenerator.init(spec);
            keyGenerator.generateKey();
        }
        return alias;
    }
}
