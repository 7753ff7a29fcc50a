/*
 * Handles keyboard editor actions for one of four fragment kinds, chosen by the actionType given
 * at construction: 0 runs a tag search, 1 reports input done, 2 clicks the font search button, and
 * any other value hides the keyboard for a music search. Each branch casts the stored fragment to
 * the type it expects, so a mismatched pair throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class EditorActionHandler2 implements TextView.OnEditorActionListener {
    /**
     * A value matching no case uses the default branch, which needs a MyMusicAudioFragment.
     */
    public final int actionType;
    public final Fragment fragment;

    public EditorActionHandler2(Fragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionType) {
            case 0: {
                boolean handled = false;
                // Other actions or empty text return false, leaving the TextView's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !v.getText().toString().isEmpty()) {
                    SearchTagFragment fragment = (SearchTagFragment) this.fragment;
                    // With a dead activity or a detached fragment nothing changes, yet the action
                    // is still reported handled.
                    if (ActivityUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                        if (!v.getText().toString().isEmpty() && v.getText().toString().length() > 0) {
                            InputMethodManager imm = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(fragment.activity.getWindow().getDecorView().getWindowToken(), 0);
                            // Text of only spaces, such as two spaces, passes the emptiness test
                            // above but trims to empty, so the else branch shows the tag layout
                            // instead of results.
                            String isGot = v.getText().toString().trim();
                            if (isGot != null && !isGot.isEmpty()) {
                                fragment.categoryName = isGot;
                                String cName = "";
                                cName = fragment.categoryName;
                                // categoryName is set first so that runSearch and
                                // onSearchSubmitted both use the new query.
                                fragment.runSearch();
                                SearchTagFragment.onSearchSubmitted(fragment);
                                fragment.laySearchResult.setVisibility(View.VISIBLE);
                                fragment.laySearchTag.setVisibility(View.GONE);
                            } else {
                                fragment.laySearchResult.setVisibility(View.GONE);
                                fragment.laySearchTag.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    handled = true;
                }
                return handled;
            }
            case 1: {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((TextInputFragment) this.fragment).onInputDone();
                    return true;
                }
                return false;
            }
            case 2: {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !v.getText().toString().isEmpty()) {
                    FontFragment fontFragment = (FontFragment) this.fragment;
                    if (fontFragment.btnSearchFont != null) {
                        fontFragment.btnSearchFont.performClick();
                    }
                    // Static flag shared by all FontFragment instances: true after a handled
                    // search, false after any other action that reaches this handler.
                    FontFragment.ON_IME_ACTION_SEARCH_DONE = true;
                    return true;
                } else {
                    FontFragment.ON_IME_ACTION_SEARCH_DONE = false;
                    return false;
                }
            }
            default: {

                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH && !v.getText().toString().isEmpty()) {

                    // Whitespace-only text is still reported handled, but the keyboard stays open.
                    if (!v.getText().toString().trim().isEmpty()) {

                        MyMusicAudioFragment fragment = (MyMusicAudioFragment) this.fragment;

                        if (UiUtils.isActivityAlive(fragment.activity)) {

                            UiUtils.hideKeyboard(fragment.activity);

                        }

                    }

                    handled = true;

                }
                return handled;
            }
        }
    }
}
