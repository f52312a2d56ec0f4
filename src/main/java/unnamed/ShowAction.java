/*
 * Adapts a one-String callback into one of several screen show routines, chosen by a byte kind
 * fixed at construction. The constructor registers the reference with arity 1 and a signature
 * string picked by signatureFor. invoke does the dispatch: some kinds launch a ShowMessageAction
 * in the stored coroutine scope, and others hand the work to ActionRunner.run, ColorFactory.create
 * or SkillActions.show. Every branch uses the same captured scope, snackbar host state, context
 * and resources together with the incoming string, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import android.content.Context;
import android.content.res.Resources;

public final class ShowAction extends FunctionReference implements kotlin.jvm.functions.Function1 {
    /**
     * kind selects both the signature string given to the superclass and the branch in invoke. Any
     * byte is accepted, and values not listed fall to the default branch of each switch.
     */
    public final byte kind;
    public final CoroutineScope2 scope;
    public final Resources resources;
    public final SnackbarHostState sink;
    public final Context context;

    public ShowAction(CoroutineScope2 coroutineScope2, SnackbarHostState resultSink, Context context, Resources resources, byte b) {
        // Arity 1 matches invoke, which takes a single String. The owner class, the name "show"
        // and the signature describe the referenced function as metadata, while invoke below
        // performs the call itself.
        super(1, ScreenActions.class, "show", signatureFor(b), 0);
        this.kind = b;
        this.scope = coroutineScope2;
        this.sink = resultSink;
        this.context = context;
        this.resources = resources;
    }

    // Signature of the referenced screen's show function for each kind
    private static String signatureFor(byte b) {
        // Kinds map to screens as follows: 1 to ComputerScreen, 2 to 5 to FilesScreen, 6 to 8 to
        // MemoryScreen, 9 and 10 to ProjectScreen, 11 to SecretsScreen, 12 and 13 to
        // BuiltinSkillScreen, 14 to SkillEditorScreen, and 15 to 19 to SkillsScreen. 0 and every
        // other value get the default ComputerScreen string. All signatures share the same
        // parameters (scope, snackbar host state, context, resources and a String) and return
        // void.
        switch (b) {
            case 1:
                return "ComputerScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 2:
                return "FilesScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 3:
                return "FilesScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 4:
                return "FilesScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 5:
                return "FilesScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 6:
                return "MemoryScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 7:
                return "MemoryScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 8:
                return "MemoryScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 9:
                return "ProjectScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 10:
                return "ProjectScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 11:
                return "SecretsScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 12:
                return "BuiltinSkillScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 13:
                return "BuiltinSkillScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 14:
                return "SkillEditorScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 15:
                return "SkillsScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 16:
                return "SkillsScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 17:
                return "SkillsScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 18:
                return "SkillsScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            case 19:
                return "SkillsScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
            default:
                return "ComputerScreen$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material3/SnackbarHostState;Landroid/content/Context;Landroid/content/res/Resources;Ljava/lang/String;)V";
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts the argument to String, so a non-String argument throws
        // ClassCastException before any work starts. The groups of kinds here line up with the
        // screen groups in signatureFor.
        switch (this.kind) {
            // Kinds 0 and 1 launch a ShowMessageAction in the stored scope. It carries the
            // snackbar host state, the string, context and resources, and has byte 1 as its last
            // argument.
            case 0:
                String str = (String) obj;
                FlowUtils.launch(this.scope, null, null, new ShowMessageAction(this.sink, str, this.context, this.resources, null, (byte) 1), 3);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                FlowUtils.launch(this.scope, null, null, new ShowMessageAction(this.sink, str2, this.context, this.resources, null, (byte) 1), 3);
                return Unit.INSTANCE;
            // Kinds 2 to 5, the FilesScreen signatures, call ActionRunner.run directly with the
            // same five values instead of building a ShowMessageAction here.
            case 2:
                String str3 = (String) obj;
                ActionRunner.run(this.scope, this.sink, this.context, this.resources, str3);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) obj;
                ActionRunner.run(this.scope, this.sink, this.context, this.resources, str4);
                return Unit.INSTANCE;
            case 4:
                String str5 = (String) obj;
                ActionRunner.run(this.scope, this.sink, this.context, this.resources, str5);
                return Unit.INSTANCE;
            case 5:
                String str6 = (String) obj;
                ActionRunner.run(this.scope, this.sink, this.context, this.resources, str6);
                return Unit.INSTANCE;
            // Kinds 6 to 8, the MemoryScreen signatures, pass the same five values to
            // ColorFactory.create.
            case 6:
                String str7 = (String) obj;
                ColorFactory.create(this.scope, this.sink, this.context, this.resources, str7);
                return Unit.INSTANCE;
            case 7:
                String str8 = (String) obj;
                ColorFactory.create(this.scope, this.sink, this.context, this.resources, str8);
                return Unit.INSTANCE;
            case 8:
                String str9 = (String) obj;
                ColorFactory.create(this.scope, this.sink, this.context, this.resources, str9);
                return Unit.INSTANCE;
            // Kinds 9 and 10, the ProjectScreen signatures, launch a ShowMessageAction with byte 4
            // as its last argument.
            case 9:
                String str10 = (String) obj;
                FlowUtils.launch(this.scope, null, null, new ShowMessageAction(this.sink, str10, this.context, this.resources, null, (byte) 4), 3);
                return Unit.INSTANCE;
            case 10:
                String str11 = (String) obj;
                FlowUtils.launch(this.scope, null, null, new ShowMessageAction(this.sink, str11, this.context, this.resources, null, (byte) 4), 3);
                return Unit.INSTANCE;
            // Kind 11, the SecretsScreen signature, launches a ShowMessageAction with byte 5.
            case 11:
                String str12 = (String) obj;
                FlowUtils.launch(this.scope, null, null, new ShowMessageAction(this.sink, str12, this.context, this.resources, null, (byte) 5), 3);
                return Unit.INSTANCE;
            // Kinds 12 and 13, the BuiltinSkillScreen signatures, launch a ShowMessageAction with
            // byte 6.
            case 12:
                String str13 = (String) obj;
                FlowUtils.launch(this.scope, null, null, new ShowMessageAction(this.sink, str13, this.context, this.resources, null, (byte) 6), 3);
                return Unit.INSTANCE;
            case 13:
                String str14 = (String) obj;
                FlowUtils.launch(this.scope, null, null, new ShowMessageAction(this.sink, str14, this.context, this.resources, null, (byte) 6), 3);
                return Unit.INSTANCE;
            // Kind 14, the SkillEditorScreen signature, launches a ShowMessageAction with byte 7.
            case 14:
                String str15 = (String) obj;
                FlowUtils.launch(this.scope, null, null, new ShowMessageAction(this.sink, str15, this.context, this.resources, null, (byte) 7), 3);
                return Unit.INSTANCE;
            // Kinds 15 to 18, the SkillsScreen signatures, call SkillActions.show with the same
            // five values.
            case 15:
                String str16 = (String) obj;
                SkillActions.show(this.scope, this.sink, this.context, this.resources, str16);
                return Unit.INSTANCE;
            case 16:
                String str17 = (String) obj;
                SkillActions.show(this.scope, this.sink, this.context, this.resources, str17);
                return Unit.INSTANCE;
            case 17:
                String str18 = (String) obj;
                SkillActions.show(this.scope, this.sink, this.context, this.resources, str18);
                return Unit.INSTANCE;
            case 18:
                String str19 = (String) obj;
                SkillActions.show(this.scope, this.sink, this.context, this.resources, str19);
                return Unit.INSTANCE;
            // Kind 19, and any value not listed above, also reaches SkillActions.show.
            default:
                String str20 = (String) obj;
                SkillActions.show(this.scope, this.sink, this.context, this.resources, str20);
                return Unit.INSTANCE;
        }
    }
}
