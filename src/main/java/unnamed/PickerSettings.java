package unnamed;

import android.os.Parcelable;

/**
 * Settings of the gallery picker that its caller hands in: the file-choose interceptor, asked
 * before a picked file is accepted (null when the caller set none).
 */
public final class PickerSettings {
    public static Parcelable fileChooseInterceptor;

    private PickerSettings() {
    }

    public static void setFileChooseInterceptor(Parcelable interceptor) {
        fileChooseInterceptor = interceptor;
    }
}
