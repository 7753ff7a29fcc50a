package unnamed;

public final class ClearableBuffer extends androidx.lifecycle.ViewModel {
   public static final ObjectPool2 POOL = new ObjectPool2(17);
   public final ObjectBuffer buffer = new ObjectBuffer();

   @Override
   protected final void onCleared() {
      ObjectBuffer buffer = this.buffer;
      int size = buffer.size;
      // A non-empty buffer checks its first item; every buffer then reaches the reset.
      if (size > 0) {
         ElementChecks.check(buffer.items[0]);
      }
      {
         Object[] items = buffer.items;

         for(int i = 0; i < size; ++i) {
            items[i] = null;
         }

         buffer.size = 0;
      }
   }
}
