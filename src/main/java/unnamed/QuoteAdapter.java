/*
 * Inflates card_quote for each string in quotes and writes the string into txtQuote. The click
 * behaviour lives in ClickDispatcher2, which gets this adapter and the row's quote.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * Quote rows of QuoteListFragment. A click returns the quote to the caller and closes the
 * screen (ClickDispatcher2 case 27).
 */
public final class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Fragment fragment;
    public final ArrayList<String> quotes;

    public QuoteAdapter(Fragment fragment, ArrayList<String> quotes) {
        this.fragment = fragment;
        this.quotes = quotes;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return quotes != null ? quotes.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_quote, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String quote = quotes.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txtQuote)).setText(quote);
        // A new listener on every bind keeps a recycled row's click tied to the quote now at its
        // position.
        holder.itemView.setOnClickListener(new ClickDispatcher2(27, this, quote));
    }
}
