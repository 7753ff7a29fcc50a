package unnamed;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.daead.AesSivKeyManager;

/**
 * Deterministic AEAD key types (used for preference keys), each carrying the Tink key template
 * used to generate keys.
 */
public enum DeterministicKeyType {
    AES256_SIV(AesSivKeyManager.aes256SivTemplate());
    private final KeyTemplate mDeterministicAeadKeyTemplate;

    DeterministicKeyType(KeyTemplate template) {
        this.mDeterministicAeadKeyTemplate = template;
    }

    public KeyTemplate getKeyTemplate() {
        return this.mDeterministicAeadKeyTemplate;
    }
}
