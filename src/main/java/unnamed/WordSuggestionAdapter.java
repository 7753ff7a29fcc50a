/*
 * Supplies suggestions to an AutoCompleteTextView. The constructor keeps the given words as both
 * the shown list and a full copy. The filter picks from that copy the words that begin with the
 * typed text and swaps them in as the shown list. getView binds each shown word to a row whose tap
 * records its position and passes the word to the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Word suggestions of the search box: the words of allItems that start with the typed text; a
 * tapped word is searched for.
 */
public final class WordSuggestionAdapter extends ArrayAdapter<String> {
    public final int layoutRes;
    public final int textViewId;
    public String filterText;
    public int selectedIndex;
    public ArrayList<String> items;
    public ArrayList<String> allItems;
    public LayoutInflater inflater;
    public AutoCompleteTextView textView;
    public TagClickListener2 listener;

    public WordSuggestionAdapter(Activity activity, int layoutRes, int textViewId, ArrayList<String> words) {
        super(activity, layoutRes, textViewId, words);
        this.layoutRes = layoutRes;
        this.textViewId = textViewId;
        this.items = words;
        // This is a separate copy, so replacing items in publishResults keeps the full word set
        // for each later prefix.
        this.allItems = new ArrayList<>(words);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = (inflater != null ? inflater : LayoutInflater.from(getContext())).inflate(layoutRes, parent, false);
        }
        final String word = getItem(position);
        TextView wordView = view.findViewById(textViewId);
        wordView.setText(word);
        // The handler is set again on every bind because a recycled row still carries the handler,
        // with the position and word, of the row it showed before.
        view.setOnClickListener(v -> {
            selectedIndex = position;
            if (listener != null) {
                listener.onSuggestionClick(word);
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<String> found = new ArrayList<>();
                // Trimmed and lower-cased in a fixed locale so that matching ignores case. For
                // example, " Ca " becomes "ca", which matches "Cat" and "cabin" but not "scan". An
                // empty or null constraint matches nothing, so the shown list empties.
                String prefix = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ENGLISH);
                if (!prefix.isEmpty() && allItems != null) {
                    for (String word : allItems) {
                        if (word != null && word.toLowerCase(Locale.ENGLISH).startsWith(prefix)) {
                            found.add(word);
                        }
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter calls this on the UI thread after performFiltering, so items is
                // replaced only here.
                filterText = constraint == null ? "" : constraint.toString();
                items = results.values != null ? (ArrayList<String>) results.values : new ArrayList<>();
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
