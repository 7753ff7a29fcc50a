/*
 * RecyclerView adapter that serves one of two lists, chosen by the constructor. viewType 0 shows
 * font rows, each drawing the word "Text" in its FontItem's typeface. viewType 1 shows colour
 * swatches parsed from strings. The viewType field fixes the branch taken by each override.
 * selectedIndex (-1 means none) decides which row is highlighted on bind, and each row's click is
 * handed to a ClickDispatcher built from the adapter and its holder.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.videoflyermaker.R;

import java.util.ArrayList;

public final class OptionsAdapter extends RecyclerView.Adapter {
	public final int viewType;
	public final Object context;
	public final ArrayList items;
	public int selectedIndex;
	/**
	 * Holds the font picker holder in mode 0. In mode 1 it holds the RecyclerView once the adapter
	 * is attached.
	 */
	public Object host;

	/**
	 * The font list is stored as given rather than copied, so later edits to it reach the adapter.
	 */
	public OptionsAdapter(FontPickerHolder2 fontPickerHolder2, Activity context, ArrayList fontItems) {
		this.viewType = 0;
		this.host = fontPickerHolder2;
		this.selectedIndex = -1;
		this.context = context;
		this.items = fontItems;
		if (context != null) {
			context.getAssets();
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		switch (this.viewType) {
			case 1:
				this.host = recyclerView;
				return;
			default:
				super.onAttachedToRecyclerView(recyclerView);
				return;
		}
	}

	/**
	 * The colours are copied into the adapter's own list. A null or empty list gives an empty
	 * adapter.
	 */
	public OptionsAdapter(TaskDispatcher context, ArrayList gradientColors) {
		this.viewType = 1;
		this.items = new ArrayList();
		this.selectedIndex = -1;
		this.context = context;
		if (gradientColors != null && gradientColors.size() > 0) {
			this.items.addAll(gradientColors);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The viewType argument is ignored. The field set by the constructor picks the layout.
		switch (this.viewType) {
			case 0:
				View viewGroup = CrashReporter.inflate(parent, R.layout.text_card_font, parent, false);
				FontViewHolder ft = new FontViewHolder(viewGroup);
				ft.textView = (TextView) viewGroup.findViewById(R.id.previewText);
				return ft;
			default:
				// The card is inflated with a null root, so the layout_ attributes on its root
				// element are not applied from the parent.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_color_picker_coll_card_gradient, null);
				GradientViewHolder gradientViewHolder = new GradientViewHolder(view);
				gradientViewHolder.gradientView = (ImageView) view.findViewById(R.id.layGradient);
				gradientViewHolder.selectCardView = (CardView) view.findViewById(R.id.laySelectGradient);
				gradientViewHolder.selectRightView = (ImageView) view.findViewById(R.id.imgSelectRight);
				ImageView imageView = (ImageView) view.findViewById(R.id.proLabel);
				return gradientViewHolder;
		}
	}

	@Override
	public int getItemCount() {
		switch (this.viewType) {
			case 0:
				return this.items.size();
			default:
				return this.items.size();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		switch (this.viewType) {
			case 0:
				FontViewHolder viewHolder1 = (FontViewHolder) viewHolder;
				TextView textView;
				FontItem item;
				int index;
				// If an item fails to bind, for example because it is not a FontItem, the error is
				// printed and the row is left unchanged with no click listener.
				try {
					item = (FontItem) this.items.get(i);
					textView = viewHolder1.textView;
					String nameTxt = "Text";
					textView.setText(nameTxt);
					textView.setTypeface(item.typeface);
					index = this.selectedIndex;
				} catch (Throwable e) {
					e.printStackTrace();
					return;
				}
				// In font mode the context is the Activity passed to the constructor.
				Context context = (Context) this.context;
				try {
						if (index == i) {
							textView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
						} else {
							textView.setTextColor(ContextCompat.getColor(context, R.color.color_app_font_primary));
						}
						viewHolder1.itemView.setOnClickListener(new ClickDispatcher3(this, viewHolder1));
						return;
					} catch (Throwable e) {
						e.printStackTrace();
					}
				return;
			default:
				GradientViewHolder gradientViewHolder = (GradientViewHolder) viewHolder;
				// Each item must be a string that Color.parseColor accepts, such as "#FF5722".
				int color = Color.parseColor((String) this.items.get(i));
				gradientViewHolder.gradientView.setBackgroundColor(color);
				if (this.selectedIndex == i) {
					gradientViewHolder.selectCardView.setBackgroundResource(R.drawable.ob_color_picker_select_border);
					gradientViewHolder.selectRightView.setVisibility(View.VISIBLE);
				} else {
					gradientViewHolder.selectCardView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
					gradientViewHolder.selectRightView.setVisibility(View.GONE);
				}
				gradientViewHolder.itemView.setOnClickListener(new ClickDispatcher2(14, this, gradientViewHolder));
				return;
		}
	}
}
