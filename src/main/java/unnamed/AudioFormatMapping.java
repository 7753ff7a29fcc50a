/*
 * Maps each AudioFormat constant, by its ordinal, to a case number from 1 to 6, so a switch over
 * audio formats can branch on a plain int.
 */
package unnamed;

/**
 * Switch table over the audio file extensions.
 */
public abstract class AudioFormatMapping {
    /**
     * The array is sized to the number of AudioFormat constants; any slot left unset stays 0,
     * which matches no case number.
     */
    public static final int[] $SwitchMap$unnamed$AudioExtension = new int[AudioFormat.values().length];

    static {
        // Each assignment has its own try, so if one constant is absent at run time its
        // NoSuchFieldError skips only that slot; for example, OGG would stay 0 while MP3 still
        // gets 6.
        try {
            $SwitchMap$unnamed$AudioExtension[AudioFormat.M4A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AudioExtension[AudioFormat.AAC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AudioExtension[AudioFormat.AMR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AudioExtension[AudioFormat.OGG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AudioExtension[AudioFormat.WAV.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AudioExtension[AudioFormat.MP3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
