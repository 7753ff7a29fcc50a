package unnamed;

/**
 * Settings of the editor's server calls and the app's libraries; addresses come from
 * ApiConstants (the catalog server, a setting).
 */
public final class Constants {
    /** Issues a session token (answer: SessionResponse). */
    public static final String TEMPLATE_URL = ApiConstants.SESSION_URL;
    /** A template's design JSON by json id (answer: TemplateResponse). */
    public static final String JSON_URL = ApiConstants.API_URL + "templates/json";
    public static final String IMAGE_BASE_URL = ApiConstants.IMAGE_BASE_URL;
    /** Videos and fonts are files of the server too (fonts under fonts/). */
    public static final String VIDEO_BASE_URL = ApiConstants.IMAGE_BASE_URL;
    public static final String FONT_BASE_URL = ApiConstants.IMAGE_BASE_URL + "fonts/";
    /** Volley's initial timeout in milliseconds. */
    public static final int RETRY_COUNT = ApiConstants.TIMEOUT_MS;
    public static final int PORTRAIT = ApiConstants.PORTRAIT;

    public static final String privacyPolicyLink = ApiConstants.SERVER_URL + "privacy-policy";
    public static final String audioRootKey = "audio";
    public static final String audioRootSuffix = "";
    public static final String configJsonName = "font_config.json";
    public static final String fontApiPath = "api/fonts";
    public static final String fontTokenPath = "api/session";
    public static final String fontListPath = "api/fonts/list";
    public static final String fontDetailPath = "api/fonts/detail";
    public static final String fontCategoryPath = "api/fonts/categories";
    public static final String defaultFont = "fonts/Chivo-Light.ttf";
    public static final String shapeApiPath = "api/shapes";
    public static final String shapeListPath = "api/shapes/list";

    private Constants() {
    }
}
