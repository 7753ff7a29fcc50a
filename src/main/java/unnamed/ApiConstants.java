package unnamed;

/**
 * Addresses and request settings of the catalog server, and a few shared values.
 * The server address is a setting: the system property "videoflyermaker.server" (read once when
 * the class loads) names the server's root URL; without it the server on this machine is used.
 * Every API address is the root plus "api/" plus a path; relative image paths of the catalog
 * are resolved against the root plus "files/".
 */
public final class ApiConstants {

    public static final String SERVER_URL = withSlash(System.getProperty("videoflyermaker.server", "http://localhost:8080/"));
    public static final String API_URL = SERVER_URL + "api/";

    /** Prefix of catalog images, samples and stickers that are given as relative paths. */
    public static final String IMAGE_BASE_URL = SERVER_URL + "files/";
    public static final String imageBaseUrl = IMAGE_BASE_URL;
    public static final String BASE_URL = IMAGE_BASE_URL;
    public static final String DEFAULT_PREFIX = IMAGE_BASE_URL;
    public static final String DEFAULT_VALUE = IMAGE_BASE_URL;

    /** Issues a session token (answer: SessionResponse). */
    public static final String SESSION_URL = API_URL + "session";
    public static final String SESSION_TOKEN_URL = SESSION_URL;
    public static final String sessionUrl = SESSION_URL;
    public static final String sessionTokenUrl = SESSION_URL;
    public static final String SESSION_STATUS_ENDPOINT = SESSION_URL;
    // Both callers post "{}" and read a SessionResponse from it.
    public static final String catalogsUrl = SESSION_URL;
    public static final String baseUrl = IMAGE_BASE_URL;

    /** Catalogs of a sub category (CatalogRequest with sub_category_id). */
    public static final String CATALOG_URL = API_URL + "catalogs";
    public static final String CATALOG_LIST_URL = CATALOG_URL;
    public static final String CATALOG_API = CATALOG_URL;
    public static final String BACKGROUND_URL = CATALOG_URL;
    public static final String searchCatalogUrl = CATALOG_URL;
    public static final String catalogUrl = CATALOG_URL;
    public static final String CATALOGS_URL = CATALOG_URL;
    public static final String CATALOGS_API_NAME = CATALOG_URL;
    public static final String CATEGORY_ENDPOINT = CATALOG_URL;
    public static final String categoryListUrl = CATALOG_URL;
    public static final String categoryUrl = CATALOG_URL;

    /** Catalogs open to a guest without a session (answer: PublicCatalogResponse). */
    public static final String PUBLIC_CATALOG_API = API_URL + "catalogs/public";

    /** Items (images, stickers, videos) of one catalog (CatalogRequest with catalog_id). */
    public static final String CATALOG_ITEMS_URL = API_URL + "catalog/items";
    public static final String CATALOG_STICKERS_URL = CATALOG_ITEMS_URL;
    public static final String CATALOG_VIDEOS_URL = CATALOG_ITEMS_URL;
    public static final String STICKER_LIST_URL = CATALOG_ITEMS_URL;

    /** Templates (answer: ApiResponse). */
    public static final String CATALOG_ITEMS_ENDPOINT = API_URL + "templates";
    /** Template search by tag or word. */
    public static final String SEARCH_URL = API_URL + "templates/search";
    /** Search tags (answer: TagListResponse). */
    public static final String TAG_LIST_URL = API_URL + "tags";
    /** Ids of the catalogs that changed (answer: IdListResponse). */
    public static final String CATALOG_IDS_ENDPOINT = API_URL + "catalog/ids";
    /** Ids of the templates that changed (answer: IdListResponse). */
    public static final String CATALOG_JSON_IDS_ENDPOINT = API_URL + "templates/ids";

    /** Stock videos (GET with q, page, per_page; answer: StockVideoResponse). */
    public static final String STOCK_VIDEO_URL = API_URL + "videos/";

    /** Tutorial videos page. */
    public static final String tutorialVideoUrl = SERVER_URL + "tutorials";
    public static final String VIDEO_TUTORIAL_LINK = tutorialVideoUrl;

    // Read by their callers into locals that nothing uses.
    public static final String KEY = "";
    public static final String CATALOG_API_KEY = "";
    public static final String apiKey = "";

    /** Request timeout in milliseconds (Volley's DefaultRetryPolicy initial timeout). */
    public static final Integer REQUEST_TIMEOUT = 60000;
    public static final Integer retryCount = REQUEST_TIMEOUT;
    public static final Integer timeoutMs = REQUEST_TIMEOUT;
    public static final int TIMEOUT = 60000;
    public static final int TIMEOUT_MS = 60000;
    public static final int SOCKET_TIMEOUT = 60000;
    public static final int requestTimeout = 60000;

    /** Orientation value of a portrait (or square) card; landscape is 0. */
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int PORTRAIT = ORIENTATION_PORTRAIT;
    public static final int portraitOrientation = ORIENTATION_PORTRAIT;

    /** Platform sent with template searches (Android). */
    public static final Integer PLATFORM = 1;

    /** Kind of page that the home pager's CatalogHandler pages show: a catalog's templates. */
    public static final int CATALOG_TYPE = 1;

    /** Layout kind that a re-edited card's toolbar is built with. */
    public static final int defaultType = 1;

    /** Catalog (category and sub category) that the stock-video picker reads from the server. */
    public static final int categoryId = 0;
    public static final int subCategoryId = 0;
    public static final int clientId = categoryId;
    public static final int clientType = subCategoryId;

    /** Cache folder of the frames that the video trimmer shows. */
    public static final String framesDirName = "frames";

    private ApiConstants() {
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
