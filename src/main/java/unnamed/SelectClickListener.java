/*
 * Click handler for a stock item: in mode 0 it calls the holder's listener with
 * showStockInfo(true, item), and in any other mode with false. If the holder has no listener, it
 * only logs.
 */
package unnamed;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final int mode;
    public final StockHolder holder;
    public final StockTag item;

    /**
     * The position argument is accepted but not stored.
     */
    public SelectClickListener(StockHolder holder, StockTag item, int position, int id) {
        this.mode = id;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        StockTag item = this.item;
        StockHolder holder = this.holder;
        switch (this.mode) {
            case 0:
                StockInfoListener listener = holder.listener;
                if (listener != null) {
                    StockUtils.log();
                    listener.showStockInfo(true, item);
                } else {
                    StockUtils.log();
                }
                break;
            default:
                listener = holder.listener;
                if (listener != null) {
                    listener.showStockInfo(false, item);
                } else {
                    StockUtils.log();
                }
        }

    }
}
