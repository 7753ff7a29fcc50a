package unnamed;

import android.view.View;

/**
 * Spinner 전용 드래그 전달 리스너
 * 스피너 위에서 드래그 시 팝업이 자동으로 열리도록 처리
 */
public final class SpinnerForwardingListener  extends ForwardingListener {
  public final AppCompatSpinner spinner;
  public final SpinnerPopup popup;
  
  /**
   * Constructs a forwarding listener that will watch for drag events
   * on the specified Spinner and forward the event to the spinner's popup.
   *
   * @param src   the source View for the listener
   * @param spinner the spinner
   * @param popup the spinner's popup
   */
  public SpinnerForwardingListener(
    AppCompatSpinner spinner,
    View src,
    SpinnerPopup popup) {
    super(src);
    this.spinner = spinner;
    this.popup = popup;
  }

  @Override
  public MenuItemModel getPopup() {
    return popup;
  }

  @Override
  public boolean onForwardingStarted() {
    if (!spinner.getInternalPopup().isShowing()) {
      spinner.popup.show(
        spinner.getTextDirection(),
        spinner.getTextAlignment());
    }
    return true;
  }
}
