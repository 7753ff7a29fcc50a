package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the maker's library activities (stock video preview, audio picker, trimmers, image
 * sticker screens). A screen that names its layout (getLayoutId, e.g. the filter screen) gets it
 * set as content, its views bound (its generated _ViewBinding, as ButterKnife does), then
 * initData and initView run.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            bindViews();
            initData();
            initView();
        }
    }

    /** The screen's layout, or 0 when the screen sets its content itself. */
    public int getLayoutId() {
        return 0;
    }

    public void initData() {
    }

    public void initView() {
    }

    private void bindViews() {
        try {
            Class<?> binding = Class.forName(getClass().getName() + "_ViewBinding");
            binding.getConstructor(getClass(), View.class).newInstance(this, getWindow().getDecorView());
        } catch (ClassNotFoundException e) {
            // No generated binding: the screen finds its views itself.
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + getClass().getName(), e);
        }
    }
}
