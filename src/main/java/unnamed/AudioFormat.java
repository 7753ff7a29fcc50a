package unnamed;

/**
 * File format that the audio picker saves in.
 */
public enum AudioFormat {
    MP3,
    OGG,
    M4A,
    AAC,
    WAV,
    AMR
}
