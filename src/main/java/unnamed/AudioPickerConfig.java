package unnamed;

/**
 * Settings of the tabbed audio picker (ObAudioPickerMainActivity): which tabs it shows, which of
 * them carry a pro badge, its title, back icon and theme colour, and whether the user is premium
 * (no banner, no interstitial; taken from AdsManager's config). Resource ids of 0 mean the
 * picker's own title and icon.
 */
public final class AudioPickerConfig {
    private static AudioPickerConfig instance;

    public boolean isPremium;
    public boolean interstitialAdEnabled = true;
    public boolean roundedProgressDialog;

    public boolean showMusicTab = true;
    public boolean showDownloadsTab = true;
    public boolean showMyMusicTab = true;
    public boolean showRecordingTab = true;
    public boolean showTextToSpeechTab;

    public boolean myMusicTabPro;
    public boolean recordingTabPro;
    public boolean textToSpeechTabPro;

    public String title;
    // The picker closes itself while this is null or empty.
    public String themeColor = "#FF6B3D";
    public int toolbarTitleResId;
    public int backIconResId;
    public InHouseAdsCallback inHouseAdsCallback;

    public static AudioPickerConfig getInstance() {
        if (instance == null) {
            instance = new AudioPickerConfig();
        }
        // Premium is the app's state (a purchase or pro), the same one the picker's tabs read.
        instance.isPremium = AdsManager.getConfig().premiumUser;
        return instance;
    }
}
