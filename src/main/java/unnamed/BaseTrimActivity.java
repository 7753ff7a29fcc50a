package unnamed;

import android.os.Bundle;

/**
 * Base of the trim screens: after the activity is created its views are set up by initViews.
 */
public abstract class BaseTrimActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public abstract void initViews();
}
