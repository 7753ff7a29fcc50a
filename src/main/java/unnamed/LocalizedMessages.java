package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages of the PDF reader's errors, by key; {1}, {2}... in a message take the arguments in
 * order. An unknown key is returned as it is, followed by its arguments.
 */
public final class LocalizedMessages {
    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("error.reading.string", "Error reading string.");
        MESSAGES.put("greaterthan.not.expected", "'>' not expected.");
        MESSAGES.put("dictionary.key.1.is.not.a.name", "Dictionary key {1} is not a name.");
        MESSAGES.put("unexpected.gt.gt", "Unexpected '>>'.");
        MESSAGES.put("unexpected.close.bracket", "Unexpected ']'.");
        MESSAGES.put("unexpected.end.of.file", "Unexpected end of file.");
    }

    private LocalizedMessages() {
    }

    public static String getMessage(String key, Object... args) {
        String message = MESSAGES.get(key);
        if (message == null) {
            StringBuilder sb = new StringBuilder(key);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
        for (int i = 0; i < args.length; i++) {
            message = message.replace("{" + (i + 1) + "}", String.valueOf(args[i]));
        }
        return message;
    }
}
