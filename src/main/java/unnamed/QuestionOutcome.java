// What became of a question the agent asked (the outcome of com.zalsano.shared.agent.models.QuestionAnswered).
package unnamed;

public interface QuestionOutcome {
}
