// The source that a ResumableCall frame keeps across a suspension.
package unnamed;

public interface ResumeSource {
}
