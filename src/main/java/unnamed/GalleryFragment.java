/*
 * Builds a 3-column grid whose adapter reads the shared items list, and fills that list in
 * refreshList from the files under the app's my_art folder. Picking images goes through a
 * CameraTask kept in galleryTask, because onActivityResult must hand it the result. Choosing an
 * image stores it in selectedUri. All three ad callbacks lead to openEditor, which returns the
 * path and orientation to the host activity and finishes it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * "My Art" gallery that MyArtActivityPortrait/-Landscape host: the images the user imported
 * (outputDir), newest first behind an "add" cell (null at position 0). Adding opens the device
 * gallery (PermissionResultListener -> openGallery; CallbackHolder -> BackgroundTask2 kind 22
 * copies the picks); a tap copies the image to folderPath and opens it in the editor, after the
 * interstitial for free users (MultiTypeHolder); a long tap asks to delete it (ObjectTagHolder
 * kind 6).
 */
public class GalleryFragment extends Fragment implements AdListener2 {
    public static final int REQUEST_PICK_IMAGES = 1204;
    public FragmentActivity activity;
    public Fragment fragment = this;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posting this to the handler clears the deleteInProgress flag once the delay has passed.
     */
    public Runnable progressTask = () -> this.deleteInProgress = false;
    public boolean deleteInProgress;
    public String outputDir;
    public String folderPath;
    public String selectedUri;
    public StorageHelper storageHelper;
    public final ArrayList items = new ArrayList();
    /** The list as shown: null (the "add" cell) at 0, then the image files, newest first. */
    public final ArrayList imageFiles = items;
    public RecyclerView.Adapter adapter;
    public RecyclerView listView;
    public View snackbarView;
    public View progressView;
    public CameraTask galleryTask;
    /**
     * Defaults to 1 unless the "orientation" argument overrides it, and is passed on to the
     * editor.
     */
    public int orientation = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.storageHelper = new StorageHelper(context);
        // Both folders live in app-private internal storage, so listing them needs no storage
        // permission.
        this.outputDir = new File(context.getFilesDir(), "my_art").getAbsolutePath();
        this.folderPath = new File(context.getFilesDir(), "my_art_edit").getAbsolutePath();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.orientation = getArguments().getInt("orientation", 1);
        }
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.videoflyermaker.R.layout.fragment_my_art_gallery, container, false);
        this.snackbarView = view;
        this.progressView = view.findViewById(com.videoflyermaker.R.id.progressBar);
        this.listView = view.findViewById(com.videoflyermaker.R.id.listMyArt);
        // The 3 columns match the adapter's cell width of screen width divided by 3.
        this.listView.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(inflater.getContext(), 3));
        this.adapter = new GalleryAdapter(this, new MultiTypeHolder(this, 0));
        this.listView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshList();
        hideDefaultProgressBar();
    }

    public StorageHelper getStorage() {
        return this.storageHelper;
    }

    public StorageHelper getStorageHelper() {
        return this.storageHelper;
    }

    public File getImageDir() {
        File dir = new File(this.outputDir);
        // A missing folder or a plain file yields null, and getImageList then returns an empty
        // list.
        return dir.isDirectory() ? dir : null;
    }

    /** The image files of outputDir, oldest first. */
    public ArrayList getImageList() {
        ArrayList<File> list = new ArrayList<>();
        File dir = getImageDir();
        // listFiles can return null on an I/O error, and that case is handled the same way as an
        // empty folder.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            // Long.compare avoids the overflow a subtraction of timestamps could cause, and the
            // object sort is stable, so files with equal times keep their listed order.
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    public void refreshList() {
        ArrayList list = getImageList();
        // Reversing first and then inserting null gives newest first behind the add cell; for
        // example, a(t=1) and b(t=5) become [null, b, a].
        java.util.Collections.reverse(list);
        this.items.clear();
        this.items.add(null);
        this.items.addAll(list);
        refreshAdapter();
    }

    public void refreshAdapter() {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public void hideDefaultProgressBar() {
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
    }

    public void openGallery() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        // A fresh task is made for each pick, and the field keeps it for onActivityResult.
        this.galleryTask = new CameraTask(this.activity, 1);
        final CallbackHolder holder = new CallbackHolder(this, 0);
        // The callback is set before pickImage, so the picked results always have a receiver.
        this.galleryTask.callback = holder::onImagesPicked;
        this.galleryTask.pickImage();
    }

    /** Opens the chosen image in the editor. */
    public void openEditor(String uri) {
        // If the ad callbacks fire with no image selected, nothing happens.
        if (this.activity == null || uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("img_path", uri);
        intent.putExtra("orientation", this.orientation);
        // -1 is Activity.RESULT_OK, so the host activity receives img_path and orientation.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

    /** The "add" cell: asks for storage access (PermissionResultListener kind 5), then opens the gallery. */
    public static void onProUserClick(GalleryFragment fragment) {
        fragment.requestGalleryPermission();
    }

    public static void onFreeUserClick(GalleryFragment fragment) {
        fragment.requestGalleryPermission();
    }

    public void requestGalleryPermission() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        // From API 33 the picker is opened with no runtime storage permission; below that READ is
        // requested, and below API 29 WRITE is requested as well.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            openGallery();
            return;
        }
        java.util.ArrayList<String> permissions = new java.util.ArrayList<>();
        permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        if (android.os.Build.VERSION.SDK_INT < 29) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // onSameThread makes Dexter deliver the result on the calling thread, and
        // PermissionResultListener kind 5 then handles it.
        com.karumi.dexter.Dexter.withContext(this.activity)
                .withPermissions(permissions)
                .withListener(new PermissionResultListener(this, 5))
                .onSameThread()
                .check();
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    /**
     * Whether the ad was not loaded, was closed or failed, the editor opens with the same
     * selectedUri.
     */
    @Override
    public void notLoadedYetGoAhead() {
        openEditor(this.selectedUri);
    }

    @Override
    public void onAdClosed() {
        openEditor(this.selectedUri);
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        openEditor(this.selectedUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no task waiting, is ignored.
        if (resultCode == -1 && this.galleryTask != null) {
            this.galleryTask.submit(data);
        }
    }
}
