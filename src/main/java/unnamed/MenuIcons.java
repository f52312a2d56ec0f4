/*
 * Emits one small piece of composable content, chosen by the byte kind given at construction:
 * either an icon by name with an optional localized description, or a text label from a string
 * resource. Every branch first casts its two arguments to a Composer and an Integer flag word. It
 * then calls c.T with the flag's lowest bit and with whether the low two bits differ from binary
 * 10. When that call returns true the content is emitted; otherwise c.W() is called and nothing is
 * emitted. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import com.zalsano.app.plus.R;

/**
 * Has no shared instances and no state besides kind; invoke depends only on kind and its two
 * arguments.
 */
public final class MenuIcons implements SuspendFunction2 {
    /**
     * Kinds 0 to 21, 26 and 27 emit content; 22 to 25, 28 and every other value only run the flag
     * check.
     */
    public final byte kind;

    public MenuIcons(byte kind) {
        this.kind = kind;
    }

    /**
     * composer must be a Composer and flags an Integer; other types fail with ClassCastException,
     * and a null flags fails when unboxed.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                // Worked flags: 0 passes 0 and true, 2 passes 0 and false, 3 passes 1 and true,
                // and 6 passes 0 and false, since only bits 0 and 1 are read.
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Icons with a description pass the looked-up string as the second argument
                    // and 0.0f as the fourth, together with the trailing arguments 6 and 28.
                    ComposeRuntime.icon("menu", QuestionComposables.getStringResource(R.string.menu_open, c), null, 0.0f, 0L, c, 6, 28);
                    return unit;
                }
                // Reached only when c.T returns false; the branch still returns Unit, so the
                // caller sees the same result on both paths.
                c.W();
                return unit;
            }
            case 1: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Same shape as kind 0, differing only in the icon name and in the string
                    // resource used for the description.
                    ComposeRuntime.icon("arrow-left", QuestionComposables.getStringResource(R.string.back, c), null, 0.0f, 0L, c, 6, 28);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 2: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeRuntime.icon("brain", QuestionComposables.getStringResource(R.string.project_memory, c), null, 0.0f, 0L, c, 6, 28);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 3: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeRuntime.icon("graduation-cap", QuestionComposables.getStringResource(R.string.project_skills, c), null, 0.0f, 0L, c, 6, 28);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 4: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeRuntime.icon("paperclip", QuestionComposables.getStringResource(R.string.attach, c), null, 0.0f, 0L, c, 6, 28);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 5: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Unlike kinds 0 to 4, this icon passes 16.0f as the fourth argument, and the
                    // trailing pair changes to 3078 and 20.
                    ComposeRuntime.icon("rotate-cw", QuestionComposables.getStringResource(R.string.attachment_retry, c), null, 16.0f, 0L, c, 3078, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 6: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Icons without a description pass null as the second argument and use the
                    // trailing pair 3126 and 20, here with an explicit 16.0f.
                    ComposeRuntime.icon("x", null, null, 16.0f, 0L, c, 3126, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 7: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Text labels go through ComposeIcons.text with only the string and the
                    // composer set; every other argument is null, zero or false, and the final
                    // argument 262142 is the same for all text kinds.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.attach_media, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 8: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Kinds 8, 10, 12 and 14 all draw an icon without a description, with 18.0f as
                    // the fourth argument, differing only in the icon name.
                    ComposeRuntime.icon("image", null, null, 18.0f, 0L, c, 3126, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 9: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Text kinds 7, 9, 11, 13, 16, 17, 20 and 21 differ only in the string
                    // resource passed.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.attach_files, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 10: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeRuntime.icon("file", null, null, 18.0f, 0L, c, 3126, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 11: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.attach_photo, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 12: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeRuntime.icon("camera", null, null, 18.0f, 0L, c, 3126, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 13: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.attach_video, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 14: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeRuntime.icon("video", null, null, 18.0f, 0L, c, 3126, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 15: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Reuses the icon name of kind 6, but with a description and the argument set
                    // of kinds 0 to 4.
                    ComposeRuntime.icon("x", QuestionComposables.getStringResource(R.string.voice_cancel, c), null, 0.0f, 0L, c, 6, 28);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 16: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Kinds 16, 17 and 21 all emit placeholder text; 17 and 21 read the same
                    // string resource.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.question_own_placeholder, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 17: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.quote_comment_placeholder, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 18: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Drawn with 16.0f and no description, matching the argument set of kind 6.
                    ComposeRuntime.icon("message-square-quote", null, null, 16.0f, 0L, c, 3126, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 19: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // The only branch passing 14.0f; because it has a description, the trailing
                    // pair is 3078 and 20, as in kinds 5 and 27.
                    ComposeRuntime.icon("x", QuestionComposables.getStringResource(R.string.quote_remove, c), null, 14.0f, 0L, c, 3078, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 20: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.quote_edit, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 21: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.quote_comment_placeholder, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 22: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                // Kinds 22 to 25 run the flag check and return Unit on both paths; only the false
                // path calls c.W().
                if (c.T(i & 1, (i & 3) != 2)) return unit;
                c.W();
                return unit;
            }
            case 23: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) return unit;
                c.W();
                return unit;
            }
            case 24: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) return unit;
                c.W();
                return unit;
            }
            case 25: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) return unit;
                c.W();
                return unit;
            }
            case 26: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // The only branch with the trailing pair 54 and 28, with no description and
                    // 0.0f.
                    ComposeRuntime.icon("key-round", null, null, 0.0f, 0L, c, 54, 28);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 27: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (c.T(i & 1, (i & 3) != 2)) {
                    // Icon with a description and 18.0f; it shares the 3078 trailing pair with
                    // kinds 5 and 19.
                    ComposeRuntime.icon("trash", QuestionComposables.getStringResource(R.string.delete, c), null, 18.0f, 0L, c, 3078, 20);
                    return unit;
                }
                c.W();
                return unit;
            }
            case 28: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                // Behaves the same as kinds 22 to 25 despite the braced layout.
                if (c.T(i & 1, (i & 3) != 2)) {
                    return unit;
                }
                c.W();
                return unit;
            }
            // Covers every kind above 28 and every negative byte; the test is written inverted but
            // has the same effect as kinds 22 to 25.
            default: {
                Composer c = (Composer) composer;
                int i = ((Integer) flags).intValue();
                if (!c.T(i & 1, (i & 3) != 2)) {
                    c.W();
                    return unit;
                }
                return unit;
            }
        }
    }
}
