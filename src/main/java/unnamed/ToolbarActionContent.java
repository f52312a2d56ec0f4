/*
 * Supplies small pieces of composable UI chosen by a byte fixed at construction: named icons with
 * localized descriptions, text labels read from string resources, a progress spinner, or no
 * content at all. invoke receives a UiComposer and an Integer flag word. Every branch first asks
 * the composer whether to compose, using the low two bits of that word. It draws its content on
 * the same composer when told to, calls skipGroup otherwise, and then returns UnitValue.INSTANCE.
 * Strings and theme colours are read through that composer, so they are looked up only on the
 * composing path.
 */
package unnamed;

import com.zalsano.app.plus.R;

/**
 * Holds no state besides kind, so one instance always takes the same branch and can be passed
 * wherever a ContentFunction is expected.
 */
public final class ToolbarActionContent implements ContentFunction {
    /**
     * Branch selector for invoke: 0 to 28 each have a case, and any other byte, negatives
     * included, falls through to the default text label.
     */
    public final byte kind;

    /**
     * No range check is made, so an unknown kind is only noticed at invoke time, when it draws the
     * default label.
     */
    public ToolbarActionContent(byte b) {
        this.kind = b;
    }

    // Each kind draws one icon, label or indicator, or skips its group when nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts its arguments without checks: a first argument that is not a
        // UiComposer, or a second that is not an Integer, throws ClassCastException, and a null
        // second argument throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the flag word is passed as is; the boolean is true unless the two low
                // bits are exactly binary 10. For example 2 and 6 give (0, false), 3 gives (1,
                // true) and 0 gives (0, true). Every case uses this same test.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Plus icon with a localized description and an 18.0f size; cases 16, 24 and
                    // 25 pass the same argument shape, a description and a non-zero size, and the
                    // same trailing 3078, 20.
                    ComposeRuntime.icon("plus", QuestionComposables.getStringResource(R.string.project_new, composer), null, 18.0f, 0L, composer, 3078, 20);
                } else {
                    // Only call on the false path; the branch emits nothing else.
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // No content for this kind: the composing path draws nothing and only the false
                // path calls skipGroup, the same as cases 17 to 20 and 28.
                if (!composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The back icon here and the retry icon in case 3 pass a description with size
                    // 0.0f and trailing 6, 28, where the 18.0f icons with a description pass 3078,
                    // 20.
                    ComposeRuntime.icon("arrow-left", QuestionComposables.getStringResource(R.string.back, composer), null, 0.0f, 0L, composer, 6, 28);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeRuntime.icon("refresh-cw", QuestionComposables.getStringResource(R.string.retry, composer), null, 0.0f, 0L, composer, 6, 28);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Label with every other text argument left at zero, null or false; all such
                    // labels end with 262142 except the coloured one in case 14.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.files_new_folder, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.files_folder_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Same string and arguments as case 4, so the two kinds draw identical labels
                    // and each must be edited on its own.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.files_new_folder, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Icon with no description (null second argument) at 18.0f; described icons of
                    // this size pass 3078 instead of the 3126 used here and in cases 11, 13 and
                    // 15.
                    ComposeRuntime.icon("folder-plus", null, null, 18.0f, 0L, composer, 3126, 20);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 6 to 13 alternate a label and an icon, for new folder, upload, upload
                    // files and upload folder, each label followed by an icon.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.files_upload, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // No description and size 0.0f give trailing 54, 28, the same pair as the
                    // notebook-text icon of case 21.
                    ComposeRuntime.icon("upload", null, null, 0.0f, 0L, composer, 54, 28);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.files_upload_files, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeRuntime.icon("file-up", null, null, 18.0f, 0L, composer, 3126, 20);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.files_upload_folder, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeRuntime.icon("folder-up", null, null, 18.0f, 0L, composer, 3126, 20);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Reads AppTheme from the composer and passes its destructive colour as the
                    // third argument; this is the only label with a colour and the only one ending
                    // in 262138 rather than 262142.
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.delete, composer), null, ((AppTheme) composer.readLocal(AppThemeLocals.theme)).colors.destructive, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Trash icon tinted with the theme's destructive colour and no description;
                    // with the colour supplied the final integer is 4, against 20 for the
                    // uncoloured icons of cases 7, 11 and 13.
                    ComposeRuntime.icon("trash", null, null, 18.0f, ((AppTheme) composer.readLocal(AppThemeLocals.theme)).colors.destructive, composer, 3126, 4);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeRuntime.icon("x", QuestionComposables.getStringResource(R.string.cancel, composer), null, 16.0f, 0L, composer, 3078, 20);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // Another empty kind, same as case 1.
                if (!composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (!composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeRuntime.icon("notebook-text", null, null, 0.0f, 0L, composer, 54, 28);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The x icon again, here with the close description at size 0.0f, while case
                    // 16 uses the cancel description at 16.0f.
                    ComposeRuntime.icon("x", QuestionComposables.getStringResource(R.string.close, composer), null, 0.0f, 0L, composer, 6, 28);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Trash icon described by memory_forget and tinted destructive at size 0.0f,
                    // ending 6, 12; case 25 shows the same description at 18.0f without the tint.
                    ComposeRuntime.icon("trash", QuestionComposables.getStringResource(R.string.memory_forget, composer), null, 0.0f, ((AppTheme) composer.readLocal(AppThemeLocals.theme)).colors.destructive, composer, 6, 12);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Edit pencil shares the argument shape and trailing integers of case 0.
                    ComposeRuntime.icon("pencil", QuestionComposables.getStringResource(R.string.edit, composer), null, 18.0f, 0L, composer, 3078, 20);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeRuntime.icon("trash", QuestionComposables.getStringResource(R.string.memory_forget, composer), null, 18.0f, 0L, composer, 3078, 20);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.memory_new_fact, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Spinner drawn through ProgressIndicators with its optional arguments empty;
                    // this is the only kind that is neither an icon nor a text label.
                    ProgressIndicators.spinner.draw(null, 0.0f, 0.0f, null, 0L, composer, 196608);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // Last empty kind; like cases 1 and 17 to 20, it draws nothing even when
                // composing.
                if (!composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            // Reached by every byte outside 0 to 28, so a wrong kind still renders the dialog_new
            // label instead of failing.
            default: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ComposeIcons.text(QuestionComposables.getStringResource(R.string.dialog_new, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
