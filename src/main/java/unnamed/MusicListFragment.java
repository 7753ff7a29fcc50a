/*
 * Shows one catalog's audio list and fetches it in pages of 20 through a Volley request whose JSON
 * body names the catalog, the page and the page size. Items land in responseArrayList, which comes
 * from CategoryBinding, and a null at its end is the loading row that the adapter draws as a wait
 * message. Scrolling to the last row asks for the next page while hasNextPage holds and no load is
 * running. Tapping a song downloads it on a worker thread, records it in the downloads table and
 * opens the player.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.videoflyermaker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The songs (or sounds) of one audio catalog (CATEGORY_ID_PASS, CATEGORY_NAME_PASS of its
 * arguments), loaded page by page from the catalog server. A tapped song is downloaded once into
 * the app's audio_download folder, kept in My Downloads (AUDIO_TABLE) and opened in the player
 * sheet, which hands it back to the audio picker's caller.
 */
public class MusicListFragment extends CategoryBinding {
    /**
     * Number of items asked for per request; the server's isNextPage answer decides whether more
     * pages follow.
     */
    private static final int PAGE_SIZE = 20;

    public int catalogId;
    public String catalogName;
    /**
     * Page number of the most recent load that started; the scroll listener asks for the page
     * after it.
     */
    public int page;
    public boolean hasNextPage;
    /**
     * True while a request is in flight. onLoadMore returns at once while it is set, so scroll
     * events cannot start overlapping loads, and both response callbacks clear it.
     */
    public boolean loading;
    public View emptyView;
    public View errorView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_layout_music_list, container, false);
        recyclerCategoryView = view.findViewById(R.id.recyclerMusicList);
        emptyView = view.findViewById(R.id.layoutEmptyView);
        errorView = view.findViewById(R.id.layoutErrorView);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the catalog id is 0 and no title is set.
        catalogId = args != null ? args.getInt("CATEGORY_ID_PASS") : 0;
        catalogName = args != null ? args.getString("CATEGORY_NAME_PASS") : null;
        if (catalogName != null && activity != null) {
            activity.setTitle(catalogName);
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerCategoryView.setLayoutManager(layoutManager);
        obCategoryMusicListAdapter = new MusicAdapter();
        recyclerCategoryView.setAdapter(obCategoryMusicListAdapter);
        recyclerCategoryView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This fires when the last visible position reaches the last item; with 20 items
                // loaded that means position 19 or beyond. The loading row then raises the size by
                // one, but the loading flag already blocks a second call.
                if (!loading && hasNextPage && layoutManager.findLastVisibleItemPosition() >= responseArrayList.size() - 1) {
                    onLoadMore(page + 1, Boolean.TRUE);
                }
            }
        });
        errorView.setOnClickListener(v -> CategoryBinding.retryLoadCategories(this));
        // The first page loads as soon as the view exists, with the loading row shown.
        onLoadMore(1, Boolean.TRUE);
    }

    @Override
    public void onLoadMore(int page, Boolean showLoader) {
        // Skipped when detached or while a load is running. The caller's page is then dropped and
        // this.page keeps its old value.
        if (activity == null || !isAdded() || loading) {
            return;
        }
        loading = true;
        this.page = page;
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        if (Boolean.TRUE.equals(showLoader)) {
            // The loading row.
            responseArrayList.add(null);
            // Notifying a single insert at the new last index draws the wait row without rebinding
            // the rest of the list.
            obCategoryMusicListAdapter.notifyItemInserted(responseArrayList.size() - 1);
        }
        CatalogRequest request = new CatalogRequest();
        request.setCatalogId(catalogId);
        request.setPage(page);
        request.setItemCount(PAGE_SIZE);
        HashMap<String, String> headers = new HashMap<>();
        // The session token is read from AppPrefs each time a request is built.
        headers.put("Authorization", "Bearer " + AppPrefs.getInstance().getSessionToken());
        ApiRequest<CatalogAudioResponse> apiRequest = new ApiRequest<>(ApiConstants.CATALOG_ITEMS_URL,
                new Gson().toJson(request), CatalogAudioResponse.class, headers,
                response -> {
                    // The loading row is removed before the lifecycle check, so the list is left
                    // without its trailing null even when the result is then dropped.
                    removeLoadingRow();
                    loading = false;
                    if (activity == null || !isAdded()) {
                        return;
                    }
                    if (response != null && response.getData() != null && response.getData().getResult() != null) {
                        // New items go after the existing ones. Start is the old size, for example
                        // 20 after the first page, so the second page fills positions 20 to 39.
                        int start = responseArrayList.size();
                        responseArrayList.addAll(response.getData().getResult());
                        obCategoryMusicListAdapter.notifyItemRangeInserted(start, response.getData().getResult().size());
                        hasNextPage = response.getData().isNextPage();
                    } else {
                        // A reply without data ends paging.
                        hasNextPage = false;
                    }
                    // The empty view shows only when nothing at all has been loaded, not when a
                    // later page comes back empty.
                    emptyView.setVisibility(responseArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                },
                error -> {
                    removeLoadingRow();
                    loading = false;
                    if (activity == null || !isAdded()) {
                        return;
                    }
                    // The error view replaces the list only when the list is empty; with items
                    // already shown, a failed later page shows just the toast.
                    if (responseArrayList.isEmpty()) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                    String message = error.getMessage();
                    // Falls back to the no-internet text when Volley gives no message or an empty
                    // one.
                    Toast.makeText(activity, message != null && !message.isEmpty() ? message : getString(R.string.obaudiopicker_err_no_internet), Toast.LENGTH_SHORT).show();
                });
        // A 60 second timeout and one retry; the backoff multiplier of 1.0 keeps the same timeout
        // for the retry.
        apiRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        MultiTypeHolder.getInstance(activity).addRequest(apiRequest);
    }

    private void removeLoadingRow() {
        // Only a null in the last slot is removed, so calling this when no loading row was added
        // does nothing.
        int last = responseArrayList.size() - 1;
        if (last >= 0 && responseArrayList.get(last) == null) {
            responseArrayList.remove(last);
            obCategoryMusicListAdapter.notifyItemRemoved(last);
        }
    }

    /** Downloads the song (once) and opens it in the player sheet. */
    public final void pickAudio(final CatalogAudio audio) {
        if (activity == null || audio.getAudioFile() == null) {
            return;
        }
        File dir = new File(activity.getFilesDir(), "audio_download");
        dir.mkdirs();
        // The name is the part after the last slash, so music/rain.mp3 gives rain.mp3. With no
        // slash, lastIndexOf is -1 and the whole string is kept.
        String fileName = audio.getAudioFile().substring(audio.getAudioFile().lastIndexOf('/') + 1);
        // Prefixing the id keeps two songs with the same file name apart: id 7 gives 7_rain.mp3.
        final File target = new File(dir, audio.getId() + "_" + fileName);
        // An existing non-empty file is reused without a download and without adding a new
        // downloads row.
        if (target.exists() && target.length() > 0) {
            openPlayer(audio, target);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        CategoryBinding.updateDownloadProgress(this, 0);
        new Thread(() -> {
            boolean done = false;
            // Bytes go to a .part file first and are renamed only after the stream ends. This way
            // an interrupted download never leaves a half file under the target name, which the
            // length check above would accept.
            File partial = new File(target.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiConstants.IMAGE_BASE_URL + audio.getAudioFile()).openConnection();
                // getContentLength is -1 when the server sends no length, and then no progress is
                // posted.
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (total > 0) {
                            // The percent comes from the bytes read so far, for example 4096 of
                            // 8192 gives 50. Read is a long, so read * 100 does not overflow for
                            // large files.
                            final int percent = (int) (read * 100 / total);
                            // Progress updates touch views, so they are posted to the main thread.
                            main.post(() -> CategoryBinding.updateDownloadProgress(this, percent));
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                // If the rename fails, done stays false and the failure branch runs.
                done = partial.renameTo(target);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception removes the partial file, so the next tap starts over.
                partial.delete();
            }
            final boolean ok = done;
            main.post(() -> {
                // This call runs before the lifecycle check, so it happens even when the fragment
                // has gone.
                CategoryBinding._access$1900(this);
                if (activity == null || !isAdded()) {
                    return;
                }
                if (ok) {
                    // The row is saved before the player opens and only after the file is complete
                    // under its final name.
                    saveDownload(audio, target);
                    openPlayer(audio, target);
                } else {
                    Toast.makeText(activity, R.string.obaudiopicker_err_no_internet, Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void saveDownload(CatalogAudio audio, File file) {
        ContentValues values = new ContentValues();
        values.put("TITLE", audio.getTitle());
        values.put("PATH", file.getAbsolutePath());
        values.put("DURATION", audio.getDuration());
        // The creation time is stored as text in the pattern dd MMM yyyy, HH:mm with US month
        // names.
        values.put("CREATE_TIME", new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(new Date()));
        // Writes through a fresh MusicLoader. The ID comes from AUTOINCREMENT, so
        // MusicLoader.loadMusic, which orders by ID DESC, lists this row first.
        new MusicLoader(activity).dbHelper.getWritableDatabase().insert(MusicLoader.TABLE_AUDIO, null, values);
    }

    private void openPlayer(CatalogAudio audio, File file) {
        FragmentActivity host = getActivity();
        // The sheet is shown only while the host activity is not finishing and the fragment is
        // attached.
        if (host == null || host.isFinishing() || !isAdded()) {
            return;
        }
        Host player = new Host();
        Bundle bundle = new Bundle();
        bundle.putString("FILE_URI", file.getAbsolutePath());
        bundle.putString("FILE_TITLE", audio.getTitle());
        bundle.putString("FILE_TIME", ActivityUtils.formatDuration(audio.getDuration()));
        // The sheet is told the file is a local download and that trimming is off.
        bundle.putBoolean("FILE_IS_DOWNLOAD", true);
        bundle.putBoolean("TRIMMER_ENABLE", false);
        player.setArguments(bundle);
        player.show(host.getSupportFragmentManager(), player.getTag());
    }

    /** Rows: title and length of each song; the null row is the loading row. */
    private final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.obaudiopicker_item_music, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView title = holder.itemView.findViewById(R.id.Title);
            TextView time = holder.itemView.findViewById(R.id.Time);
            // Items are cast to CatalogAudio; a null is the loading row.
            final CatalogAudio audio = (CatalogAudio) responseArrayList.get(position);
            if (audio == null) {
                title.setText(R.string.please_wait);
                time.setText("");
                // Holders are recycled, so a holder that showed a song would otherwise keep that
                // song's click on the wait row.
                holder.itemView.setOnClickListener(null);
                return;
            }
            title.setText(audio.getTitle());
            time.setText(ActivityUtils.formatDuration(audio.getDuration()));
            holder.itemView.setOnClickListener(v -> pickAudio(audio));
        }

        @Override
        public int getItemCount() {
            return responseArrayList.size();
        }
    }
}
