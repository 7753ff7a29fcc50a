/*
 * RecyclerView adapter whose mode is fixed by the constructor. Mode 0 shows
 * SignupStepFiveFragment's quoteList as clickable quote rows; mode 1 shows suggestion strings from
 * an ArrayList kept in data. Every callback switches on viewType, so data must hold the fragment
 * in mode 0 and an ArrayList or null in mode 1.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.io.Serializable;
import java.util.ArrayList;

public final class TextListAdapter extends RecyclerView.Adapter {
    /**
     * Holds the fragment in mode 0 and the suggestion list in mode 1. The no-argument constructor
     * leaves it null until it is assigned from outside.
     */
    public Serializable data;
    public final int viewType;

    public TextListAdapter() {
        this.viewType = 1;
    }

    public TextListAdapter(SignupStepFiveFragment signupStepFiveFragment) {
        this.viewType = 0;
        this.data = signupStepFiveFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // quoteList must be non-null; its size is the row count.
                return ((SignupStepFiveFragment) this.data).quoteList.size();
            default:
                ArrayList arrayList = (ArrayList) this.data;
                // A null or empty list gives 0 rows.
                return (arrayList == null || arrayList.size() <= 0) ? 0 : arrayList.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                QuoteViewHolder quoteViewHolder = (QuoteViewHolder) viewHolder;
                String str = ((SignupStepFiveFragment) this.data).quoteList.get(i);
                quoteViewHolder.txtQuote.setText(str);
                // ClickDispatcher2 with code 27 receives this adapter and the quote text of the
                // bound row.
                quoteViewHolder.itemView.setOnClickListener(new ClickDispatcher2(27, this, str));
                return;
            default:
                if (viewHolder instanceof SuggestionViewHolder) {
                    SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) viewHolder;
                    if (suggestionViewHolder != null) {
                        ArrayList arrayList = (ArrayList) this.data;
                        // A position past the end of the list, a null entry or an empty string all
                        // yield null, which hides the row. For example, entries "A", "", "B" show
                        // rows A and B, and the middle row is GONE.
                        String str2 = (arrayList == null || i >= arrayList.size() || arrayList.get(i) == null || ((String) arrayList.get(i)).isEmpty()) ? null : (String) arrayList.get(i);
                        View view = suggestionViewHolder.itemView;
                        if (view != null) {
                            if (str2 != null) {
                                // Visibility is reset to VISIBLE on every bind because a recycled
                                // holder may arrive already hidden.
                                view.setVisibility(View.VISIBLE);
                                suggestionViewHolder.txtSuggestion.setText(str2);
                                return;
                            }
                            view.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                }
                // A holder of any other type is hidden instead of bound.
                if (viewHolder == null || viewHolder.itemView == null) {
                    return;
                }
                viewHolder.itemView.setVisibility(View.GONE);
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Quote rows use template_expandable_child_item, and txtQuote is looked up once
                // here so binding needs no view lookups.
                View inflate = CrashReporter.inflate(viewGroup, R.layout.template_expandable_child_item, viewGroup, false);
                QuoteViewHolder quoteViewHolder = new QuoteViewHolder(inflate);
                quoteViewHolder.txtQuote = (TextView) inflate.findViewById(R.id.txtQuote);
                return quoteViewHolder;
            default:
                // Suggestion rows are inflated without attaching them to the parent, as
                // RecyclerView expects.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hope_rate_suggestion, viewGroup, false);
                SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(inflate2);
                suggestionViewHolder.txtSuggestion = (TextView) inflate2.findViewById(R.id.txtSuggestion);
                return suggestionViewHolder;
        }
    }
}
