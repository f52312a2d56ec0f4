/*
 * Continuation for SkillRepository.useSkill: v stores the resumed result, sets the top bit of
 * anonymousClass and calls useSkill again with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends lj0 {
    public Object result;
    public final SkillRepository owner;
    public int anonymousClass;
    public LoadException callback;
    public String key;

    public ResumeContinuation2(final SkillRepository owner, lj0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object v(Object objectUnwrapped) {
        this.result = objectUnwrapped;
        anonymousClass |= -2147483648;
        return this.owner.useSkill(null, null, this);
    }
}
