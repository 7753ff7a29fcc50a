package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Gson type of the stored API cache map: cache key to the day it was stored.
 */
public class CacheTypeToken extends TypeToken<HashMap<String, String>> {
    public CacheTypeToken() {
    }
}
