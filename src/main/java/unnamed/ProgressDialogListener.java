package unnamed;

/**
 * A screen with a paged template list: it shows and hides a progress dialog while an ad or a
 * request is on its way, and its list's adapter asks it for the next page.
 */
public interface ProgressDialogListener {
    void showProgressDialog();

    void hideProgressDialog();

    void onLoadMore(int page, Boolean isNextPageAvailable);
}
