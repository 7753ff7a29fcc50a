package unnamed;

/**
 * Delayed steps of the premium screen: kind 0 moves the feature cards on by a few pixels and comes
 * again (the cards scroll by themselves), kind 1 lets the purchase buttons start a purchase again,
 * kind 2 shows the prices once the store has described the products.
 */
public final class PremiumTask implements Runnable {
    public final PremiumFragment fragment;
    public final int kind;

    public PremiumTask(PremiumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                fragment.autoScrollCards();
                break;
            case 1:
                fragment.isPurchaseFlowLaunch = true;
                break;
            default:
                if (fragment.isAdded()) {
                    fragment.updateInAppPriceByCurrency2(" onProductDetailsResponse() \n");
                    fragment.updateSubsPriceByCurrency2(" onProductDetailsResponse() \n");
                    fragment.displayPurchaseSelectionUI2(" onProductDetailsResponse() \n");
                }
                break;
        }
    }
}
