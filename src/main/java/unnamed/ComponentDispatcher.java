/*
 * One class serves four callback roles, and the final kind given to the constructor picks the
 * branch each role takes. The roles are building extractor arrays for media parsing, decoding
 * player and track objects from a Bundle, sending one transition event to a listener, and counting
 * text length. Every switch ends in a default branch, so a kind that a method does not list still
 * gets a result: the one named last in that switch.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class ComponentDispatcher implements ExtractorsFactory, Bundleable.Creator,
        TextInputLayout.LengthCounter, TransitionEvent {
    /**
     * Never changes after construction and is read on every call, so one instance always answers
     * the same way. For example, kind 22 always dispatches onTransitionEnd and kind 26 always
     * builds Ts extractors.
     */
    public final int kind;

    public ComponentDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void dispatchTransition(TransitionListener transitionListener, Transition transition, boolean z) {
        // Kinds 21 to 24 pick start, end, cancel and pause, and any other kind, such as 0,
        // resumes. Only start and end pass the boolean z on to the listener.
        switch (this.kind) {
            case 21:
                transitionListener.onTransitionStart(transition, z);
                return;
            case 22:
                transitionListener.onTransitionEnd(transition, z);
                return;
            case 23:
                transitionListener.onTransitionCancel(transition);
                return;
            case 24:
                transitionListener.onTransitionPause(transition);
                return;
            default:
                transitionListener.onTransitionResume(transition);
                return;
        }
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        // Ignores kind: every instance counts the same way, by handing the text to
        // TextInputLayout.b.
        return TextInputLayout.b(editable);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Kinds 0, 1, 7 and 26 give Mp4, Ogg, Ps and Ts extractors, and every other kind falls to
        // the Wav branch.
        switch (this.kind) {
            case 0:
                return Mp4Extractor.b();
            case 1:
                return OggExtractor.a();
            case 7:
                return PsExtractor.a();
            case 26:
                return TsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Each listed kind calls that type's static decoder, except kind 3, which builds a
        // PlaybackException through its Bundle constructor. Unlisted kinds such as 10 or 21 decode
        // a VideoSize.
        switch (this.kind) {
            case 2:
                return PercentageRating.b(bundle);
            case 3:
                return new PlaybackException(bundle);
            case 4:
                return PlaybackParameters.a(bundle);
            case 5:
                return Player.Commands.a(bundle);
            case 6:
                return Player.PositionInfo.a(bundle);
            case 8:
                return Rating.a(bundle);
            case 9:
                return StarRating.b(bundle);
            case 11:
                return ThumbRating.b(bundle);
            case 12:
                return Timeline.a(bundle);
            case 13:
                return Timeline.Period.a(bundle);
            case 14:
                return Timeline.Window.a(bundle);
            case 15:
                return TrackGroup.a(bundle);
            case 16:
                return TrackGroupArray.a(bundle);
            case 17:
                return TrackSelectionOverride.a(bundle);
            case 18:
                return TrackSelectionParameters.fromBundle(bundle);
            case 19:
                return Tracks.a(bundle);
            case 20:
                return Tracks.Group.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.kind;
        // Hands this factory, with uri and map as received, to
        // ExtractorsFactoryDefaults.createExtractors and returns that array as is.
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }
}
