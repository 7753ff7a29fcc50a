/*
 * Joins two read-only iterators in one class, and kind picks the behavior. Kind 0 walks the leaves
 * of a ByteString from left to right, using a deque of rope branches and skipping empty leaves
 * after the first. Kind 1 wraps the source iterator of a TransformingIterable and applies its
 * function to each element. The two fields mean different things for each kind, so remove always
 * throws.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TreeNodeIterator implements Iterator {
   /**
    * For kind 0, the leaf to return next, or null when done; for kind 1, the TransformingIterable
    * itself.
    */
   public Object next;
   /**
    * For kind 0, a deque of branches whose right subtree is not yet visited, or null for a single
    * leaf; for kind 1, the source iterator.
    */
   public final Object nodeStack;
   public final int kind;

   @Override
   public final boolean hasNext() {
      switch (this.kind) {
         case 0:
            if ((ByteString)this.next != null) {
               return true;
            }
            break;
         default:
            return ((Iterator)this.nodeStack).hasNext();
      }

      return false;
   }

   @Override
   public final Object next() {
      switch (this.kind) {
         case 0:
            return this.nextEntry();
         default:
            // The function is applied lazily, once per element, as next is called.
            return ((TransformingIterable)this.next).function.invoke(((Iterator)this.nodeStack).next());
      }
   }

   @Override
   public final void remove() {
      switch (this.kind) {
         case 0:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public TreeNodeIterator(TransformingIterable entry) {
      this.kind = 1;
      this.next = entry;
      this.nodeStack = ((ObservableCollection)entry.source).iterator();
   }

   /**
    * A string that is not a rope becomes the only leaf; it is returned even if it is empty.
    */
   public TreeNodeIterator(ByteString entry) {
      this.kind = 0;
      if (entry instanceof RopeByteString) {
         RopeByteString tree = (RopeByteString)entry;
         // Capacity equals the tree depth, which holds one branch per level of the left spine.
         ArrayDeque stack = new ArrayDeque(tree.getTreeDepth());
         this.nodeStack = stack;
         stack.push(tree);

         ByteString left;
         // Pushes each branch down the left spine; the leftmost leaf becomes the first value.
         for(left = tree.left; left instanceof RopeByteString; left = ((RopeByteString)left).left) {
            RopeByteString treeBranch = (RopeByteString)left;
            ((ArrayDeque)this.nodeStack).push(treeBranch);
         }

         this.next = left;
      } else {
         this.nodeStack = null;
         this.next = entry;
      }

   }

   /**
    * Returns the current leaf, then finds the next one. For ((A,B),C), the stack starts as [root,
    * (A,B)] with A as the next leaf. Returning A pops (A,B) to reach B, and returning B pops root
    * to reach C. Returning C empties the stack, so next becomes null and hasNext turns false.
    */
   public final ByteString nextEntry() {
      ByteString current = (ByteString)this.next;
      if (current == null) {
         // Calling next after the last leaf throws instead of returning null.
         throw new NoSuchElementException();
      } else {
         ByteString following;
         do {
            ArrayDeque stack = (ArrayDeque)this.nodeStack;
            if (stack == null || stack.isEmpty()) {
               following = null;
               break;
            }

            // Descend the right subtree of the last visited branch down to its leftmost leaf.
            ByteString node;
            for(node = ((RopeByteString)stack.pop()).right; node instanceof RopeByteString; node = ((RopeByteString)node).left) {
               RopeByteString branch = (RopeByteString)node;
               stack.push(branch);
            }

            following = node;
         } while(following.isEmpty());

         this.next = following;
         return current;
      }
   }
}
