// The continuation that a DelayContinuation frame resumes when its delay ends.
package unnamed;

public interface ResumableContinuation extends kj0 {
}
