package unnamed;

/**
 * The audio picker screen: takes back the chosen (and maybe trimmed) file with its length in
 * seconds and title, and hears of trim range changes.
 */
public interface AudioPickListener {
    void onAudioPicked(String filePath, int duration, String title);

    void onTrimTimeChanged(long trimStartTime, long trimEndTime);
}
