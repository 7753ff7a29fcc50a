/*
 * Contract for a request that can be begun, paused and cleared, reports its state and checks
 * equivalence with another request.
 */
package unnamed;

/**
 * 요청 인터페이스
 */
public interface Request2 {
  void begin();
  
  void pause();
  
  void clear();
  
  boolean isRunning();
  
  boolean isComplete();
  
  boolean isCancelled();
  
  boolean isResourceSet();
  
  boolean isEquivalentTo(Request2 other);
}
