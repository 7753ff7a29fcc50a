package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Base of the font picker screens that import custom fonts: the font folder in the app's files,
 * the storage helper, a progress dialog and short messages. onFontConfirmed runs once the user
 * accepted the custom-font notice.
 */
public class BaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";
    public FragmentActivity activity;
    public String fontDirectory;
    public StorageHelper storage;
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.storage = new StorageHelper(context);
        this.fontDirectory = new File(context.getFilesDir(), "fonts").getAbsolutePath();
    }

    public StorageHelper getStorage() {
        return this.storage;
    }

    public void showProgressDialog(String message) {
        if (this.activity == null || !isAdded()) {
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.activity);
            this.progressDialog.setCancelable(false);
        }
        this.progressDialog.setMessage(message);
        this.progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        if (this.activity != null && isAdded() && message != null) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onFontConfirmed() {
    }
}
