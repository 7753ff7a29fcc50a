/*
 * Lists the kinds of AEAD key, each holding the Tink key template used to generate keys of that
 * kind. Only AES-256-GCM is defined.
 */
package unnamed;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

public enum AeadKeyType {
    AES256_GCM(AesGcmKeyManager.aes256GcmTemplate());
    private final KeyTemplate mAeadKeyTemplate;

    private AeadKeyType(KeyTemplate template) {
        this.mAeadKeyTemplate = template;
    }

    public KeyTemplate getKeyTemplate() {
        return this.mAeadKeyTemplate;
    }

}
