/*
 * Shows one of four lists chosen by a fixed viewType: downloaded audio tracks with reformatted
 * durations (0), recordings (1), StoredAudioItem entries (2), and video thumbnail bitmaps for any
 * other value, which the no-argument constructor selects as 3. Holder creation and binding switch
 * on the same value, so items must hold the class each mode casts to. Modes 0 to 2 set a click
 * listener carrying the bound item on each bind. The thumbnail mode needs items to be an ArrayList
 * of Bitmap and needs the caller to set the inflater field before the first holder is made.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MediaListAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, not copied: the constructor keeps the caller's list, so later
     * changes to it show up here once the adapter is notified.
     */
    public List items;
    public final int viewType;
    // Inflater used by the thumbnail mode
    public Object inflater;
    public Object listener;

    /**
     * Selects the thumbnail mode; items stays null until the caller assigns it, and getItemCount
     * needs it set.
     */
    public MediaListAdapter() {
        super();
        this.viewType = 3;
    }

    /**
     * Any viewType other than 0, 1 or 2 is treated as the thumbnail mode by the other methods;
     * items must be non-null here, because its size is read at once.
     */
    public MediaListAdapter(List items, int viewType) {
        super();
        this.viewType = viewType;
        switch (viewType) {
            case 1: {
                this.items = new ArrayList();
                this.items = items;
                this.items.size();
                DebugLog.trace();
                DebugLog.trace();
                break;
            }
            case 2: {
                this.items = new ArrayList();
                this.items = items;
                this.items.size();
                DebugLog.trace();
                DebugLog.trace();
                break;
            }
            default: {
                this.items = items;
                this.items.size();
                DebugLog.trace();
                DebugLog.trace();
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 3 and above read items as an ArrayList, so the thumbnail mode requires that list
        // type.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Modes 0 to 2 inflate from the parent's context, while the thumbnail mode uses the inflater
     * field, which must be a LayoutInflater.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.obaudiopicker_item_mymusic_download, viewGroup, false);
                AudioTrackHolder holder = new AudioTrackHolder(view);
                holder.nameText = (TextView) view.findViewById(R.id.Title);
                holder.countText = (TextView) view.findViewById(R.id.Time);
                holder.descText = (TextView) view.findViewById(R.id.Album);
                CardView background = (CardView) view.findViewById(R.id.viewBackground);
                holder.foregroundCard = (CardView) view.findViewById(R.id.viewForeground);
                return holder;
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.obaudiopicker_item_recording, viewGroup, false);
                RecordingViewHolder holder = new RecordingViewHolder(view);
                holder.titleText = (TextView) view.findViewById(R.id.Title);
                holder.dateText = (TextView) view.findViewById(R.id.Date);
                holder.durationText = (TextView) view.findViewById(R.id.Duration);
                CardView background = (CardView) view.findViewById(R.id.viewBackground);
                holder.foregroundCard = (CardView) view.findViewById(R.id.viewForeground);
                return holder;
            }
            case 2: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.obaudiopicker_item_tts, viewGroup, false);
                TtsViewHolder holder = new TtsViewHolder(view);
                holder.titleText = (TextView) view.findViewById(R.id.Title);
                holder.dateText = (TextView) view.findViewById(R.id.Date);
                CardView background = (CardView) view.findViewById(R.id.viewBackground);
                holder.foregroundCard = (CardView) view.findViewById(R.id.viewForeground);
                return holder;
            }
            default: {
                View view = ((LayoutInflater) this.inflater).inflate(R.layout.video_thumb_item_layout, viewGroup, false);
                ImageViewHolder videoThumbItemHolder = new ImageViewHolder(view);
                ImageView imageView = (ImageView) view.findViewById(R.id.thumb);
                videoThumbItemHolder.image = imageView;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                // Each thumbnail is one tenth of the screen width, for example 108 px on a 1080 px
                // wide display, so about ten fit across; the image's parent must supply
                // LinearLayout params for the cast above.
                params.width = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels / 10;
                imageView.setLayoutParams(params);
                return videoThumbItemHolder;
            }
        }
    }

    /**
     * Each mode casts the holder made by onCreateViewHolder for the same viewType and the item at
     * this position to that mode's types.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                AudioTrackHolder holder = (AudioTrackHolder) viewHolder;
                RecordingItem audioTrack = (RecordingItem) this.items.get(position);
                String duration = audioTrack.getDuration();
                // The duration is parsed as HH:mm:ss in the default locale and rebuilt without a
                // leading hour when the hour is zero: 00:03:07 becomes 03:07, and 01:02:03 stays
                // 01:02:03.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                String formattedDuration = null;
                try {
                    Date parsedDate = sdf.parse(duration);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(parsedDate);
                    cal.getTimeInMillis();
                    DebugLog.trace();
                    long sec = cal.get(Calendar.SECOND);
                    long mins = cal.get(Calendar.MINUTE);
                    // Hours are read from HOUR_OF_DAY, so the output covers 0 to 23 hours.
                    long hours = cal.get(Calendar.HOUR_OF_DAY);
                    DecimalFormat df = new DecimalFormat("00");
                    StringBuilder result = new StringBuilder();
                    if (hours > 0) result.append(df.format(hours)).append(":");
                    result.append(df.format(mins)).append(":").append(df.format(sec));
                    formattedDuration = result.toString();
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (NumberFormatException ignored) {
                    DebugLog.trace();
                }
                holder.nameText.setText(audioTrack.getTitle());
                holder.countText.setText(formattedDuration);
                holder.descText.setText(audioTrack.getAlbum_name());
                // The listener carries the bound track, so a click resolves to this row's current
                // data.
                holder.itemView.setOnClickListener(new ClickDispatcher2(15, this, audioTrack));
                break;
            }
            case 1: {
                RecordingViewHolder holder = (RecordingViewHolder) viewHolder;
                RecordingItem recording = (RecordingItem) this.items.get(position);
                // Recording fields are shown as stored, with no reformatting of the date or the
                // duration.
                holder.titleText.setText(recording.getTitle());
                holder.dateText.setText(recording.getCreateTime());
                holder.durationText.setText(recording.getDuration());
                holder.itemView.setOnClickListener(new ClickDispatcher2(17, this, recording));
                break;
            }
            case 2: {
                TtsViewHolder holder = (TtsViewHolder) viewHolder;
                StoredAudioItem tts = (StoredAudioItem) this.items.get(position);
                holder.titleText.setText(tts.getTitle());
                // StoredAudioItem rows show the update time rather than a creation time.
                holder.dateText.setText(tts.getUpdateTime());
                holder.itemView.setOnClickListener(new ClickDispatcher2(22, this, tts));
                break;
            }
            default: {
                ImageViewHolder holder = (ImageViewHolder) viewHolder;
                ImageView imageView = holder.image;
                // The bitmap at this position is set directly, with no sizing beyond the fixed
                // view width from creation.
                Bitmap bitmap = (Bitmap) ((ArrayList) this.items).get(position);
                imageView.setImageBitmap(bitmap);
                break;
            }
        }
    }
}
