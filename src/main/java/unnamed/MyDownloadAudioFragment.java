/*
 * Fragment that lists the audio files returned by MusicLoader and shows exactly one of three
 * panels: the list, an empty view, or a permission prompt. Which panel appears depends on the
 * storage or media permission for the running API level and on how many files were loaded.
 * Lifecycle order matters: onAttach creates the loader, onCreateView binds the views,
 * onViewCreated builds the adapter and does the first load, and onResume reloads. Clicks on option
 * rows finish the host activity with a result code, open another picker, or ask for permissions
 * through Dexter. A picked item opens either Host or RingtoneDialogFragment, chosen by
 * AdsManager.enableTrim, while boolean flags block repeated taps.
 */
package unnamed;

import com.videoflyermaker.R;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.Dexter;
import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

import java.util.ArrayList;

public class MyDownloadAudioFragment extends BaseFragment3 implements View.OnClickListener, ProgressListener {
    public View pickOtherAppView;
    public View noneView;
    public View removeOriginalSoundView;
    public View permissionView;
    public TextView downloadButtonText;
    public TextView downloadMusicText;
    /**
     * Gates the pick-other-app and empty-view clicks: onClick sets it to false before acting, and
     * nothing in this class sets it back to true.
     */
    public boolean otherAppPending = true;
    /**
     * Gates permission requests from the permission panel; onClick clears it before requesting.
     */
    public boolean permissionAsked = true;
    public MediaListAdapter adapter;
    /**
     * Lets only one item-pick dialog open at a time; onAudioPicked clears it before showing a
     * dialog.
     */
    public boolean downloadDialogShown = true;
    public RecyclerView recyclerView;
    /**
     * The list object that onViewCreated hands to MediaListAdapter, so reloads replace its
     * contents rather than the reference.
     */
    public ArrayList musicList = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public View emptyView;
    public RelativeLayout searchLayout;
    public ImageView musicImage;
    public MusicLoader musicLoader;

    // Shows a dialog that leads the user to the settings to grant the permission.
    public static void showPermissionSettingsDialog(MyDownloadAudioFragment fragment) {
        // Returns without a dialog when the activity is gone or the fragment is detached, because
        // getString throws on a fragment that is not attached.
        if (ActivityUtils.isAlive(fragment.activity) && fragment.isAdded()) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(fragment.getString(R.string.obaudiopicker_need_permission),
                    fragment.getString(R.string.obaudiopicker_permission_msg), fragment.getString(R.string.obaudiopicker_go_to_setting),
                    fragment.getString(R.string.obaudiopicker_cancel));
            dialog.callback = new OpenSettingsListener(fragment);
            AlertDialogFragment.showDialog(dialog, fragment.activity);
        }
    }

    /**
     * showList, showEmptyView and showPermissionView each make one panel visible and hide the
     * other two.
     */
    public final void showList() {
        DebugLog.log();
        // If any of the three views is null, nothing changes; after onDestroy nulls emptyView and
        // swipeRefresh, all three methods do nothing.
        if (this.swipeRefresh != null && this.permissionView != null && this.emptyView != null) {
            this.swipeRefresh.setVisibility(View.VISIBLE);
            this.permissionView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public final void showEmptyView() {
        DebugLog.log();
        if (this.emptyView != null && this.swipeRefresh != null && this.permissionView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.swipeRefresh.setVisibility(View.GONE);
            this.permissionView.setVisibility(View.GONE);
        }
    }

    public final void showPermissionView() {
        DebugLog.log();
        if (this.permissionView != null && this.emptyView != null && this.swipeRefresh != null) {
            this.permissionView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            this.swipeRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStoredAudioPicked(long count, String from, String fromMusicName) {
        // A count of exactly 1 switches to the empty view; any other count, including 0, shows the
        // list.
        if (count == 1L) {
            this.showEmptyView();
        } else {
            this.showList();
        }

    }

    @Override
    public final void onAudioPicked(String uriMusic, String fromMusic, String timeMusic) {
        // A second pick while the flag is false opens no dialog, but the delayed FlagSetter below
        // is still posted.
        if (this.downloadDialogShown) {
            this.downloadDialogShown = false;
            String mmssTime = ActivityUtils.formatDuration(timeMusic);
            DebugLog.log();
            DebugLog.log();
            FragmentActivity loadActivity = this.getActivity();
            // When trimming is off, Host is used and also gets FILE_IS_DOWNLOAD true and
            // TRIMMER_ENABLE false. RingtoneDialogFragment gets only the URI, title and formatted
            // time.
            if (!AdsManager.getInstance().enableTrim) {
                Host orDownloadDialogFragment = new Host();
                try {
                    // A dialog is shown only if the activity is alive and not finishing and the
                    // fragment is attached; otherwise the pick is only logged, and the flag stays
                    // false.
                    if (ActivityUtils.isAlive(loadActivity) && loadActivity.getSupportFragmentManager() != null && this.isAdded() && !loadActivity.isFinishing()) {
                        Bundle bundle = new Bundle();
                        DebugLog.log();
                        bundle.putString("FILE_URI", uriMusic);
                        bundle.putString("FILE_TITLE", fromMusic);
                        bundle.putString("FILE_TIME", mmssTime);
                        bundle.putBoolean("FILE_IS_DOWNLOAD", true);
                        bundle.putBoolean("TRIMMER_ENABLE", false);
                        orDownloadDialogFragment.setArguments(bundle);
                        orDownloadDialogFragment.show(loadActivity.getSupportFragmentManager(), orDownloadDialogFragment.getTag());
                    } else {
                        DebugLog.log();
                    }
                } catch (Exception e) {
                    DebugLog.log();
                }
            } else {
                RingtoneDialogFragment ringtone = new RingtoneDialogFragment();
                try {
                    if (ActivityUtils.isAlive(loadActivity) && loadActivity.getSupportFragmentManager() != null && this.isAdded() && !loadActivity.isFinishing()) {
                        Bundle bundle = new Bundle();
                        DebugLog.log();
                        bundle.putString("FILE_URI", uriMusic);
                        bundle.putString("FILE_TITLE", fromMusic);
                        bundle.putString("FILE_TIME", mmssTime);
                        ringtone.setArguments(bundle);
                        ringtone.show(loadActivity.getSupportFragmentManager(), ringtone.getTag());
                    } else {
                        DebugLog.log();
                    }
                } catch (Exception e) {
                    DebugLog.log();
                }
            }
        }

        // Posted on every call after 500 ms, with the fragment and code 2.
        new Handler().postDelayed(new FlagSetter(this, 2), 500L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("ObMyDownloadAudioFrag", "onActivityResult()Request code:" + requestCode + " Result code:" + resultCode);
        // Request code 1002 triggers a fresh permission request; any other code only gets logged.
        if (requestCode == 1002) {
            this.requestPermissions();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The loader is built here, before any view exists, so both onViewCreated and onResume can
        // load files.
        this.musicLoader = new MusicLoader(context);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The "none" row finishes the activity with result 33333, and the remove-original-sound
        // row with 55555. Each sends an empty Intent.
        if (id == R.id.layoutNone) {
            if (this.activity != null) {
                this.activity.setResult(33333, new Intent());
                this.activity.finish();
            }
        } else if (id != R.id.PickMusicOtherApp && id != R.id.layoutEmptyView) {
            if (id == R.id.layoutRemoveOriginalSound) {
                if (this.activity != null) {
                    this.activity.setResult(55555, new Intent());
                    this.activity.finish();
                }
            } else if (id == R.id.layoutPermission) {
                DebugLog.log();
                // Only the first tap requests permissions; the FlagSetter posted after 1000 ms
                // gets code 1.
                if (this.permissionAsked) {
                    this.permissionAsked = false;
                    this.requestPermissions();
                }

                new Handler().postDelayed(new FlagSetter(this, 1), 1000L);
            }
        } else {
            boolean hasPermission;
            if (this.otherAppPending) {
                DebugLog.log();
                this.otherAppPending = false;
                // The permission needed depends on the API level: 33 and up needs
                // READ_MEDIA_AUDIO, below 29 needs both write and read storage, and 29 to 32 needs
                // only read storage (for example API 30).
                if (Build.VERSION.SDK_INT >= 33) {
                    hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.READ_MEDIA_AUDIO");
                } else if (Build.VERSION.SDK_INT < 29) {
                    hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                } else {
                    hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
                }

                if (hasPermission) {
                    this.permissionView.setVisibility(View.GONE);
                    DebugLog.log();
                    boolean useViewPager = AdsManager.getInstance().useViewPager;
                    DebugLog.log();
                    // With the view pager enabled, the activity's pager moves to page 0; otherwise
                    // a new ObBaseAudioActivity is started.
                    if (useViewPager) {
                        try {
                            if (ActivityUtils.isAlive(this.activity)) {
                                ViewPager viewpager = (ViewPager) this.activity.findViewById(R.id.viewpager);
                                if (viewpager != null) {
                                    viewpager.setCurrentItem(0);
                                } else {
                                    DebugLog.log();
                                }
                            } else {
                                DebugLog.log();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (this.activity != null && this.isAdded()) {
                                Intent it = new Intent(this.activity, ObBaseAudioActivity.class);
                                it.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                                // The launch goes through the activity, not the fragment, so
                                // result 44444 goes to the activity's onActivityResult.
                                this.activity.startActivityForResult(it, 44444);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Without the permission, the request is made instead and nothing is opened.
                    this.requestPermissions();
                    DebugLog.log();
                }
            }

            // Runs on every tap of these two views, whether or not the guarded branch ran, with
            // code 0 after 1000 ms.
            new Handler().postDelayed(new FlagSetter(this, 0), 1000L);
        }

    }

    public final void requestPermissions() {
        if (ActivityUtils.isAlive(this.activity) && this.isAdded()) {
            // READ_EXTERNAL_STORAGE is always requested. Example lists: API 34 asks for read,
            // READ_MEDIA_AUDIO and write; API 28 for read and write; API 30 for read only.
            ArrayList list = StringUtils.newListOf("android.permission.READ_EXTERNAL_STORAGE");
            int apiLevel = Build.VERSION.SDK_INT;
            if (apiLevel >= 33) {
                list.add("android.permission.READ_MEDIA_AUDIO");
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
            } else if (apiLevel < 29) {
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            // Dexter reports the outcome to a PermissionResultListener built with the fragment and
            // 9; errors go to RetryPolicy(5, false). onSameThread runs the callbacks on the
            // calling thread.
            Dexter.withContext(this.activity).withPermissions(list).withListener(new PermissionResultListener(this, 9)).withErrorListener(new RetryPolicy(5, false)).onSameThread().check();
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obaudiopicker_layout_mymusic_fragment, container, false);
        this.pickOtherAppView = view.findViewById(R.id.PickMusicOtherApp);
        this.downloadButtonText = (TextView) view.findViewById(R.id.TxtButtonDownload);
        this.downloadMusicText = (TextView) view.findViewById(R.id.txtMusicDownload);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.RecyclerMyMusic);
        this.swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        this.emptyView = view.findViewById(R.id.layoutEmptyView);
        this.noneView = view.findViewById(R.id.layoutNone);
        this.removeOriginalSoundView = view.findViewById(R.id.layoutRemoveOriginalSound);
        TextView bottomPanelText = (TextView) view.findViewById(R.id.txtBottomPanel);
        this.permissionView = view.findViewById(R.id.layoutPermission);
        this.musicImage = (ImageView) view.findViewById(R.id.imgViewMusic);
        this.searchLayout = (RelativeLayout) view.findViewById(R.id.laySearch);
        // The search bar is hidden and pull-to-refresh is disabled, so the list is filled only by
        // onViewCreated and onResume.
        this.searchLayout.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
        }

        // The remove-original-sound row appears only when AdsManager enables it.
        if (AdsManager.getInstance().showRemoveOriginalSound) {
            this.removeOriginalSoundView.setVisibility(View.VISIBLE);
        } else {
            this.removeOriginalSoundView.setVisibility(View.GONE);
        }

        // Both labels use getString, which needs the fragment attached to its activity.
        if (ActivityUtils.isAlive(this.activity) && this.isAdded()) {
            this.downloadMusicText.setText(this.getString(R.string.obaudiopicker_downloaded));
            this.downloadButtonText.setText(this.getString(R.string.obaudiopicker_download_more_music));
        }

        ImageView musicImage = this.musicImage;
        if (musicImage != null) {
            musicImage.setImageResource(R.drawable.obaudiopicker_ic_dwd_music);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.emptyView != null) {
            this.emptyView = null;
        }

        if (this.recyclerView != null) {
            this.recyclerView = null;
        }

        if (this.swipeRefresh != null) {
            this.swipeRefresh = null;
        }

        if (this.searchLayout != null) {
            this.searchLayout = null;
        }

        if (this.musicImage != null) {
            this.musicImage = null;
        }

    }

    @Override
    public final void onResume() {
        boolean hasPermission;
        super.onResume();
        DebugLog.log();
        // Same per-level permission check as onClick, repeated on every resume so that a grant
        // made in system settings is picked up.
        if (Build.VERSION.SDK_INT >= 33) {
            hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.READ_MEDIA_AUDIO");
        } else if (Build.VERSION.SDK_INT < 29) {
            hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
        }

        if (hasPermission) {
            DebugLog.log();
            // If the loader is null, the list stays empty and the else branch below shows the
            // empty view.
            ArrayList downloadList = new ArrayList<>();
            MusicLoader loader = this.musicLoader;
            if (loader != null) {
                downloadList = loader.loadMusic();
                // An empty result calls showEmptyView here and again in the else branch below; the
                // second call changes nothing.
                if (downloadList.size() == 0) {
                    DebugLog.log();
                    this.showEmptyView();
                }
            }

            ArrayList list = new ArrayList<>(downloadList);
            // With no adapter (for example when the RecyclerView was missing), loaded files are
            // not shown and the empty view appears.
            if (list.size() > 0 && this.adapter != null) {
                list.toString();
                DebugLog.log();
                list.size();
                DebugLog.log();
                this.showList();
                // Clearing before addAll replaces the old entries, so resuming twice does not
                // duplicate rows.
                this.musicList.clear();
                this.musicList.addAll(list);
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                DebugLog.log();
                this.showEmptyView();
            }
        } else {
            this.showPermissionView();
            DebugLog.log();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment handles clicks on all five views; onClick tells them apart by view id.
        this.emptyView.setOnClickListener(this);
        this.noneView.setOnClickListener(this);
        this.removeOriginalSoundView.setOnClickListener(this);
        this.pickOtherAppView.setOnClickListener(this);
        this.permissionView.setOnClickListener(this);
        this.musicList.size();
        DebugLog.log();

        try {
            // Without a RecyclerView the adapter stays null, and every later load ends in the
            // empty view.
            if (this.recyclerView != null) {
                ArrayList list = this.musicList;
                // musicList starts non-null, so the else branch runs only if the public field was
                // set to null; it creates a new list and stores it back.
                if (list != null) {
                    this.adapter = new MediaListAdapter(list, 0);
                    this.adapter.listener = this;
                } else {
                    ArrayList newList = new ArrayList<>();
                    this.musicList = newList;
                    this.adapter = new MediaListAdapter(newList, 0);
                    this.adapter.listener = this;

                    DebugLog.log();
                }

                // Orientation 1 is vertical, and the layout is not reversed.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
                this.recyclerView.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        DebugLog.log();
        // An ItemTouchHelper whose callback delegates to a MultiCallback2 built with the fragment
        // and 6 is attached to the list.
        MultiCallback2 actionCallback = new MultiCallback2(this, 6);
        ItemTouchCallback2 swipeCallback = new ItemTouchCallback2(0);
        swipeCallback.holder = actionCallback;
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(this.recyclerView);
        boolean hasPermission;
        // Same check as in onResume; below API 29 the two storage permissions are only listed in a
        // different order.
        if (Build.VERSION.SDK_INT >= 33) {
            hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.READ_MEDIA_AUDIO");
        } else if (Build.VERSION.SDK_INT < 29) {
            hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            hasPermission = ActivityUtils.hasPermissions(this.activity, "android.permission.READ_EXTERNAL_STORAGE");
        }

        if (hasPermission) {
            DebugLog.log();
            // The list panel is shown first and replaced by the empty view if nothing loads.
            this.showList();
            this.musicList.toString();
            DebugLog.log();
            // musicList is cleared before loading so that a recreated view does not keep stale
            // entries.
            this.musicList.clear();
            ArrayList downloadList = new ArrayList<>();
            MusicLoader loader = this.musicLoader;
            if (loader != null) {
                downloadList = loader.loadMusic();
                if (downloadList.size() == 0) {
                    DebugLog.log();
                    this.showEmptyView();
                }
            }

            ArrayList list = new ArrayList<>(downloadList);
            if (list.size() > 0 && this.adapter != null) {
                this.musicList.addAll(list);
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                DebugLog.log();
                this.showEmptyView();
            }
        } else {
            this.showPermissionView();
            DebugLog.log();
        }

    }
}
