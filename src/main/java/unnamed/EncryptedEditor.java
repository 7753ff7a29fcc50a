package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Editor of the encrypted preferences: each key and value is encrypted before it is written to
 * the underlying store; listeners hear of the changed keys after apply or commit.
 */
public final class EncryptedEditor implements SharedPreferences.Editor {
    final EncryptedPrefs prefs;
    final SharedPreferences.Editor editor;
    final List<String> changedKeys = new ArrayList<>();

    EncryptedEditor(EncryptedPrefs prefs, SharedPreferences.Editor editor) {
        this.prefs = prefs;
        this.editor = editor;
    }

    private SharedPreferences.Editor put(String key, int type, Object value) {
        if (EncryptedPrefs.isReservedKey(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        changedKeys.add(key);
        String encryptedKey = prefs.encryptKey(key);
        editor.putString(encryptedKey, prefs.encryptValue(encryptedKey, EncryptedPrefs.encode(type, value)));
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        if (value == null) {
            return remove(key);
        }
        return put(key, EncryptedPrefs.TYPE_STRING, value);
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        if (values == null) {
            return remove(key);
        }
        return put(key, EncryptedPrefs.TYPE_STRING_SET, values);
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return put(key, EncryptedPrefs.TYPE_INT, value);
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return put(key, EncryptedPrefs.TYPE_LONG, value);
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, EncryptedPrefs.TYPE_FLOAT, value);
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, EncryptedPrefs.TYPE_BOOLEAN, value);
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        if (EncryptedPrefs.isReservedKey(key)) {
            throw new SecurityException(key + " is a reserved key for the encryption keyset.");
        }
        editor.remove(prefs.encryptKey(key));
        changedKeys.add(key);
        return this;
    }

    /**
     * Removes every entry except the two keysets and the keys already changed in this editor.
     */
    @Override
    public SharedPreferences.Editor clear() {
        List<String> pendingKeys = new ArrayList<>();
        for (String key : changedKeys) {
            pendingKeys.add(prefs.encryptKey(key));
        }
        for (String encryptedKey : prefs.store.getAll().keySet()) {
            if (!EncryptedPrefs.isReservedKey(encryptedKey) && !pendingKeys.contains(encryptedKey)) {
                editor.remove(encryptedKey);
            }
        }
        return this;
    }

    private void notifyListeners() {
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : prefs.listeners) {
            for (String key : changedKeys) {
                listener.onSharedPreferenceChanged(prefs, key);
            }
        }
        changedKeys.clear();
    }

    @Override
    public boolean commit() {
        try {
            return editor.commit();
        } finally {
            notifyListeners();
        }
    }

    @Override
    public void apply() {
        editor.apply();
        notifyListeners();
    }
}
