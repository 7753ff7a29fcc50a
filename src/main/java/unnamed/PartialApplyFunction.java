/*
 * Binds a Guava graph and a fixed argument into a one-input Function. With kind 0 the graph is a
 * Network and the input is an edge; the function returns that edge's endpoint opposite the
 * argument node. With any other kind the graph is a ValueGraph, and the function returns the value
 * of the edge from the argument to the input.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class PartialApplyFunction implements Function {
   public final Object argument;
   public final Object graph;
   public final int kind;

   @Override
   public final Object apply(Object input) {
      switch(this.kind) {
         case 0:
            // adjacentNode throws IllegalArgumentException when the argument is not an endpoint of
            // the input edge.
            return ((Network)this.graph).incidentNodes(input).adjacentNode(this.argument);
         default:
            // Defaults to null when no such edge exists, so requireNonNull turns a missing edge
            // into NullPointerException.
            return java.util.Objects.requireNonNull(((ValueGraph)this.graph).edgeValueOrDefault(this.argument, input, null));
      }
   }

   public PartialApplyFunction(int kind, Object graph, Object argument) {
      this.kind = kind;
      this.graph = graph;
      this.argument = argument;
   }
}
