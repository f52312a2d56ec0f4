/*
 * Builds several composable bodies from one class, and the kind byte set by the constructor picks
 * which branch of g runs. The branches cover a claim sheet, a cost breakdown, a file action menu,
 * a file browser with an open-file sheet, copyable text, a news list and a balance card. Each
 * constructor stores up to five captured values in captureI to captureM, and each branch casts
 * them back, so a kind must always travel with the field layout its constructor gives it. In g,
 * every branch first passes its flag bits to composer.T and calls W when T returns false.
 * Otherwise it emits its content and keeps callback lambdas it got back from composer.O(),
 * rebuilding one only when that value equals the shared empty sentinel or a keyed input changed.
 * Every path returns the shared Unit value except the tool-row path for an unknown kind, which
 * returns null.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import android.content.Context;

import com.zalsano.app.plus.R;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Several composable content lambdas sharing one class; {@code kind} selects the body. */
public final class ComposeStateLambda implements ko1 {
  /**
   * Selects the branch of g. Kinds 0 to 5 have their own cases; any other value, including the 6
   * set by the spend-report constructor, falls to the balance-card default.
   */
  public final byte kind;
  /**
   * Captures shared by all kinds, whose meaning depends on kind: captureI holds a
   * DateTimeFormatter for kind 5 but the ComputerFiles value for kind 3. A mismatched layout shows
   * up only as a ClassCastException inside g.
   */
  public final Object captureI, captureJ, captureK, captureL, captureM;
  /**
   * News-list body (kind 5): the fourth state argument goes to captureM and the fifth to captureL,
   * matching case 5, which reads captureM as the news state and captureL as the load-failed flag.
   */
  public ComposeStateLambda(final DateTimeFormatter captureIn, final StyleCache captureJn,
      final Context captureKn, final f13 captureMn, final f13 captureLn) {
    this.kind = 5;
    this.captureI = captureIn; this.captureJ = captureJn; this.captureK = captureKn; this.captureM = captureMn;
    this.captureL = captureLn;
  }
  /**
   * File-browser body (kind 3): the scope argument goes into captureJ and the ComputerFiles
   * argument into captureI, the reverse of parameter order, because case 3 reads them that way.
   * The states land in captureM (hasOpenFile), captureK (sheetVisible) and captureL (canDownload).
   */
  public ComposeStateLambda(final wk0 captureIn, final ComputerFiles captureJn,
      final f13 captureMn, final f13 captureKn, final f13 captureLn) {
    this.kind = 3;
    this.captureJ = captureIn; this.captureI = captureJn; this.captureM = captureMn; this.captureK = captureKn;
    this.captureL = captureLn;
  }
  /**
   * Balance card with kind 6, which has no case and so runs in default. The client is stored in
   * captureI and the refresh key string in captureM, where default reads them.
   */
  public ComposeStateLambda(final SpendReportDto captureIn, final fo1 captureJn,
      final Context captureKn, final AgentApiClient captureMn, final String captureLn) {
    this.kind = 6;
    this.captureJ = captureIn; this.captureK = captureJn; this.captureL = captureKn;
    this.captureI = captureMn; this.captureM = captureLn;
  }
  /**
   * Only route to kinds 0, 1, 2 and 4 here, since the typed constructors fix 5, 3 and 6. The
   * caller must supply captures in exactly the slot order the matching case casts from.
   */
  public ComposeStateLambda(final Object captureInRaw, final Object captureJRaw,
      final Object captureKRaw, final Object captureLRaw, final Object captureMRaw, final byte kind) {
    this.kind = kind;
    this.captureI = captureInRaw; this.captureJ = captureJRaw;
    this.captureK = captureKRaw; this.captureL = captureLRaw; this.captureM = captureMRaw;
  }
  /**
   * The receiver's type depends on kind: ColumnScope for 0, 1, 2 and default, a plain object for
   * 3, a String for 4 and PaddingValues for 5. The third argument is the integer of flag bits each
   * branch tests before doing work.
   */
  @Override
  public final Object g(Object receiver, Object composerArg, Object changedArg) {
    final Object captureI = this.captureI;
    final Object captureJ = this.captureJ;
    final Object captureK = this.captureK;
    final Object captureL = this.captureL;
    final Object captureM = this.captureM;
    final byte kind = this.kind;
    // Node factory and base modifier shared by every branch that emits its own layout node through
    // the inserting check.
    final a52 nodeFactory = ef2.W;
    final sx2 modifier = sx2.h;
    final Object emptyValue = wc0.a;
    final Unit unitValue = xm5.a;
    // Sentinel compared with each composer.O() result; a lambda is built and handed to l0 only on
    // a match or when its keyed inputs report a change, so the same instance is reused otherwise.
    final Object empty = wc0.a;
    final Unit unit = xm5.a;
    switch (kind) {
    case 0: {
      final AgentApiClient client = (AgentApiClient) captureI;
      final wk0 scope = (wk0) captureJ;
      final SheetStateHolder sheetState = (SheetStateHolder) captureK;
      final un1 onClose = (un1) captureL;
      final f13 canClaim = (f13) captureM;
      final ColumnScope scopeReceiver = (ColumnScope) receiver;
      final ip1 composer = (ip1) composerArg;
      final int revision = (Integer) changedArg;
      scopeReceiver.getClass();
      // Skip test shared by most branches: bit 0 and whether (revision & 0x11) differs from 16 go
      // to composer.T. For revision 16 the masked value is 16, so the second argument is false;
      // when T returns false the body is skipped and W is called.
      if (composer.T(revision & 1, (revision & 0x11) != 16)) {
        final Object claim = (Object) canClaim.getValue();
        // Built only when the sentinel comes back, with no input key checked. It captures the
        // canClaim object itself, so later changes to its value need no new lambda.
        Object onClaim = composer.O();
        if (onClaim == empty) {
          onClaim = new StateLambda(canClaim, (byte) 3);
          composer.l0(onClaim);
        }
        // Non-short-circuit | keeps both composer checks running whatever the first returns, so
        // the number of composer calls stays the same on every pass.
        final boolean claimedChanged = composer.h(scope) | composer.f(sheetState);
        Object onClaimed = composer.O();
        if (claimedChanged || onClaimed == empty) {
          onClaimed = new ScopeSheetLambda(scope, sheetState, (byte) 1);
          composer.l0(onClaimed);
        }
        final boolean closeChanged = composer.h(onClose);
        Object onClose2 = composer.O();
        if (closeChanged || onClose2 == empty) {
          onClose2 = new HandlerLambda(onClose, (byte) 1);
          composer.l0(onClose2);
        }
        // The claim is read from canClaim during this pass and passed as a plain value, while the
        // three callbacks are the cached instances above.
        ClaimComposables.claimSheet(client, claim, (un1) onClaim, (un1) onClaimed, (fo1) onClose2, composer, 384);
      } else {
        composer.W();
      }
      return unit;
    }
    case 1: {
      // Setter handles applied to every emitted node below, always in the order policy, locals,
      // key hash, modifier.
      final ob0 setModifier = fx1.p;
      final ob0 setKeyHash = fx1.s;
      final ob0 setLocals = fx1.q;
      final ob0 setPolicy = fx1.r;
      final CostInfo summary = (CostInfo) captureI;
      final List models = (List) captureJ;
      final ToolTiming timing = (ToolTiming) captureK;
      final SuspendFunction formatUsd = (SuspendFunction) captureL;
      final String currency = (String) captureM;
      final ColumnScope block = (ColumnScope) receiver;
      final ip1 composer = (ip1) composerArg;
      final int revision = (Integer) changedArg;
      final androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = lg0.e;
      final yq rowAlignment = q5.u;
      block.getClass();
      if (composer.T(revision & 1, (revision & 0x11) != 16)) {
      final ux2 rootModifier = f8.C0(v06.E(v06.C(bp4.c(modifier, 1.0f), 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7), f8.y0);
      final z80 rootLayoutPolicy = x80.a(new oi(6.0f, true, new Preconditions((byte) 3)), q5.w, composer, 6);
      final int rootCompositionId = Long.hashCode(composer.getCompoundKeyHash());
      final dj3 rootCompositionLocalScope = composer.l();
      final ux2 rootResolved = f10.L(composer, rootModifier);
      qc0.c.getClass();
      // Emission sequence reused for each node in this branch: f0, then k with the factory while
      // getInserting() is true or o0 otherwise, then the four setters, and a later q(true). Each
      // node depends on this exact order and on its closing q(true).
      composer.f0();
      if (composer.getInserting()) {
        composer.k(nodeFactory);
      } else {
        composer.o0();
      }
      qb3.S(setPolicy, composer, rootLayoutPolicy);
      qb3.S(setLocals, composer, rootCompositionLocalScope);
      du3.t(rootCompositionId, composer, setKeyHash, composer);
      qb3.S(setModifier, composer, rootResolved);
      // Both paths call c0 with their own key and share the q(false) after the if, so the call
      // pattern stays the same whether or not a summary exists.
      if (summary == null) {
        composer.c0(1017574509);
      } else {
        composer.c0(1017574510);
        FeedbackComponents.CostDetails(summary, formatUsd, composer, 0);
      }
      composer.q(false);
      // The models block and its heading appear only for a non-empty list; an empty list takes the
      // else path with its own key.
      final boolean noModels = models.isEmpty();
      final androidx.compose.ui.text.font.FontFamily overflow = vm1.d;
      if (!noModels) {
        composer.c0(1017665030);
        // The singular string is chosen only when exactly one model is listed; a size of 3, for
        // example, selects cost_models.
        ya5.b(q73.Q(models.size() == 1 ? R.string.cost_model : R.string.cost_models, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((gs2) composer.j(js2.a)).b.i, composer, 0, 0, 131070);
        composer.c0(-105714247);
        for (ModelCost model : (List<ModelCost>) models) {
          // One row node per model, holding the model name and, when effort is set, the reasoning
          // line.
          final ba4 policy = aa4.a(rowArrangement, rowAlignment, composer, 48);
          final int compositionIdItem = Long.hashCode(composer.getCompoundKeyHash());
          final dj3 compositionLocalScopeItem = composer.l();
          final ux2 resolvedItem = f10.L(composer, modifier);
          qc0.c.getClass();
          composer.f0();
          if (composer.getInserting()) {
            composer.k(nodeFactory);
          } else {
            composer.o0();
          }
          qb3.S(setPolicy, composer, policy);
          qb3.S(setLocals, composer, compositionLocalScopeItem);
          du3.t(compositionIdItem, composer, setKeyHash, composer);
          qb3.S(setModifier, composer, resolvedItem);
          final String modelName = model.name;
          final CompositionLocal theme = js2.a;
          final TextStyle nameStyle = ((gs2) composer.j(theme)).b.k;
          ya5.b(modelName, new uf2(1.0f, true), 0L, 0L, null, overflow, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 0, 24960, 110460);
          // A null effort still makes a c0 and q(false) pair, so both paths make the same kind of
          // calls.
          if (model.effort == null) {
            composer.c0(25327721);
            composer.q(false);
          } else {
            composer.c0(25327722);
            final String effortText;
            // Known effort strings map to localized labels through du3.i, each with its own key;
            // "high", for example, yields effort_high.
            switch (model.effort) {
              case "minimal":
                effortText = du3.i(composer, -231221745, R.string.effort_minimal, composer, false);
                break;
              case "low":
                effortText = du3.i(composer, -231220053, R.string.effort_low, composer, false);
                break;
              case "medium":
                effortText = du3.i(composer, -231218386, R.string.effort_medium, composer, false);
                break;
              case "high":
                effortText = du3.i(composer, -231216692, R.string.effort_high, composer, false);
                break;
              case "xhigh":
                effortText = du3.i(composer, -231215027, R.string.effort_xhigh, composer, false);
                break;
              case "max":
                effortText = du3.i(composer, -231213397, R.string.effort_max, composer, false);
                break;
              default:
                // Unknown effort values are shown as they are.
                composer.c0(-231211891);
                composer.q(false);
                effortText = model.effort;
                break;
            }
            // The chosen label fills the cost_reasoning format string and is drawn with colour a.s
            // from the theme.
            final String reasoningText = q73.R(R.string.cost_reasoning, new Object[] { effortText }, composer);
            final TextStyle reasoningStyle = ((gs2) composer.j(theme)).b.l;
            ya5.b(reasoningText, null, ((gs2) composer.j(theme)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, reasoningStyle, composer, 0, 0, 131066);
            composer.q(false);
          }
          // Matches the f0 for this model's row.
          composer.q(true);
        }
        // Matches c0(-105714247) before the loop; the spacer that follows adds 6.0 of height after
        // the model rows.
        composer.q(false);
        gd3.e(composer, bp4.i(modifier, 6.0f));
        composer.q(false);
      } else {
        // Empty model list: a keyed c0 and q(false) pair parallel to the non-empty path.
        composer.c0(1018408844);
        composer.q(false);
      }
      ya5.b(q73.Q(R.string.cost_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((gs2) composer.j(js2.a)).b.i, composer, 0, 0, 131070);
      composer.c0(-105691207);
      // One row per entry returned by CostRows.toolCosts(timing), each with a kind label, the tool
      // label and its formatted amount.
      for (ToolCost tool : (ArrayList<ToolCost>) CostRows.toolCosts(timing)) {
        final ba4 policy = aa4.a(new oi(6.0f, true, new Preconditions((byte) 3)), rowAlignment, composer, 54);
        final int compositionIdItem = Long.hashCode(composer.getCompoundKeyHash());
        final dj3 compositionLocalScopeItem = composer.l();
        final ux2 resolvedItem = f10.L(composer, modifier);
        qc0.c.getClass();
        composer.f0();
        if (composer.getInserting()) {
          composer.k(nodeFactory);
        } else {
          composer.o0();
        }
        qb3.S(setPolicy, composer, policy);
        qb3.S(setLocals, composer, compositionLocalScopeItem);
        du3.t(compositionIdItem, composer, setKeyHash, composer);
        qb3.S(setModifier, composer, resolvedItem);
        final String kindText;
        // Label by enum ordinal: 0 to 3 map to the model, tool, generation and computer strings,
        // and ordinal 4 shows an empty label. Any other ordinal calls Preconditions.unreachable
        // and makes g return null instead of Unit.
        switch (tool.cost.kind.ordinal()) {
          case 0:
            kindText = du3.i(composer, -1301913288, R.string.kind_model, composer, false);
            break;
          case 1:
            kindText = du3.i(composer, -1301911433, R.string.kind_tool, composer, false);
            break;
          case 2:
            kindText = du3.i(composer, -1301909411, R.string.kind_generation, composer, false);
            break;
          case 3:
            kindText = du3.i(composer, -1301907269, R.string.kind_computer, composer, false);
            break;
          case 4:
            composer.c0(-1704352343);
            composer.q(false);
            kindText = "";
            break;
          default:
            composer.c0(-1301914209);
            composer.q(false);
            Preconditions.unreachable();
            return null;
        }
        final CompositionLocal theme = js2.a;
        final TextStyle kindStyle = ((gs2) composer.j(theme)).b.k;
        ya5.b(kindText, null, ((gs2) composer.j(theme)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, kindStyle, composer, 0, 0, 131066);
        final String toolLabel = tool.label;
        final TextStyle labelStyle = ((gs2) composer.j(theme)).b.k;
        // The label row gets the same arguments as the model name, so long tool names are handled
        // the same way.
        ya5.b(toolLabel, new uf2(1.0f, true), 0L, 0L, null, overflow, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 0, 24960, 110460);
        // The amount is formatted with the captured currency string through CostRows.format.
        ya5.b(CostRows.format(tool.cost.amount, currency), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((gs2) composer.j(theme)).b.k, composer, 0, 0, 131070);
        composer.q(true);
      }
      composer.q(false);
      v30.l(0.0f, 6, 6, 0L, composer, v06.C(modifier, 0.0f, 4.0f, 1));
      // Total row: the label and CostRows.format(timing.total, currency) both use the ln1.k font
      // weight.
      final ba4 totalPolicy = aa4.a(rowArrangement, q5.t, composer, 0);
      final int compositionIdTotal = Long.hashCode(composer.getCompoundKeyHash());
      final dj3 compositionLocalScopeTotal = composer.l();
      final ux2 resolvedTotal = f10.L(composer, modifier);
      qc0.c.getClass();
      composer.f0();
      if (composer.getInserting()) {
        composer.k(nodeFactory);
      } else {
        composer.o0();
      }
      qb3.S(setPolicy, composer, totalPolicy);
      qb3.S(setLocals, composer, compositionLocalScopeTotal);
      du3.t(compositionIdTotal, composer, setKeyHash, composer);
      qb3.S(setModifier, composer, resolvedTotal);
      final String totalLabel = q73.Q(R.string.cost_total, composer);
      final androidx.compose.ui.text.font.FontWeight totalWeight = ln1.k;
      ya5.b(totalLabel, new uf2(1.0f, true), 0L, 0L, totalWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262076);
      ya5.b(CostRows.format(timing.total, currency), null, 0L, 0L, totalWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
      // Closes the total row; the next q(true) closes the root column opened at the top of this
      // branch.
      composer.q(true);
      composer.q(true);
      } else {
        composer.W();
      }
      return unit;
    }
    case 2: {
      final FolderListing.Entry file = (FolderListing.Entry) captureI;
      final un1 onOpenFromDirectory = (un1) captureJ;
      final fo1 onDownload = (fo1) captureK;
      final un1 onClose = (un1) captureL;
      final f13 sheetVisible = (f13) captureM;
      final ColumnScope block = (ColumnScope) receiver;
      final ip1 composer = (ip1) composerArg;
      final int revision = (Integer) changedArg;
      block.getClass();
      if (composer.T(revision & 1, (revision & 0x11) != 16)) {
        // Dismiss action built once around sheetVisible and wrapped into every menu callback
        // below.
        Object dismissRef = composer.O();
        if (dismissRef == empty) {
          dismissRef = new StateCallbackLambda(sheetVisible, (byte) 9);
          composer.l0(dismissRef);
        }
        final fo1 dismiss = (fo1) dismissRef;
        final String type = file.type;
        // The entry type picks the menu. "directory" gets open, download-zip and share-zip; "file"
        // gets download and share; any other type gets no items, only the close control.
        if (q62.t(type, "directory")) {
          composer.c0(-578839213);
          final boolean openChanged = composer.f(onOpenFromDirectory);
          Object openDirectory = composer.O();
          if (openChanged || openDirectory == empty) {
            // Rebuilt only when onOpenFromDirectory changes, since dismiss is itself a cached
            // instance.
            openDirectory = new PairActionLambda(dismiss, onOpenFromDirectory, (byte) 0);
            composer.l0(openDirectory);
          }
          ResponseReader.menuItem(R.string.files_open, 48, (un1) openDirectory, composer, "folder-open");
          // Download and share both wrap onDownload. The byte codes 0 and 1 here, and 2 and 3 in
          // the file branch, are all that tell the four actions apart.
          final boolean downloadChanged = composer.f(onDownload);
          Object downloadDirectory = composer.O();
          if (downloadChanged || downloadDirectory == empty) {
            downloadDirectory = new FileActionLambda(dismiss, onDownload, (byte) 0);
            composer.l0(downloadDirectory);
          }
          ResponseReader.menuItem(R.string.files_download_zip, 48, (un1) downloadDirectory, composer, "file-archive");
          final boolean shareChanged = composer.f(onDownload);
          Object shareDirectory = composer.O();
          if (shareChanged || shareDirectory == empty) {
            shareDirectory = new FileActionLambda(dismiss, onDownload, (byte) 1);
            composer.l0(shareDirectory);
          }
          ResponseReader.menuItem(R.string.files_share_zip, 48, (un1) shareDirectory, composer, "share-2");
          composer.q(false);
        } else {
          if (q62.t(type, "file")) {
            composer.c0(-578440739);
            final boolean downloadChanged = composer.f(onDownload);
            Object downloadFile = composer.O();
            if (downloadChanged || downloadFile == empty) {
              downloadFile = new FileActionLambda(dismiss, onDownload, (byte) 2);
              composer.l0(downloadFile);
            }
            ResponseReader.menuItem(R.string.files_download, 48, (un1) downloadFile, composer, "download");
            final boolean shareChanged = composer.f(onDownload);
            Object shareFile = composer.O();
            if (shareChanged || shareFile == empty) {
              shareFile = new FileActionLambda(dismiss, onDownload, (byte) 3);
              composer.l0(shareFile);
            }
            ResponseReader.menuItem(R.string.files_share, 48, (un1) shareFile, composer, "share-2");
            composer.q(false);
          } else {
            // Other types still make a keyed c0 and q(false) pair, so all three type paths make
            // the same kind of calls.
            composer.c0(-578165211);
            composer.q(false);
          }
        }
        final eb0 closeIcon = FileSheetSlots.SPEC_W;
        // The close callback combines onClose with sheetVisible and is rebuilt when onClose
        // changes.
        final boolean closeChanged = composer.f(onClose);
        Object close = composer.O();
        if (closeChanged || close == empty) {
          close = new ActionStateLambda(onClose, sheetVisible, (byte) 2);
          composer.l0(close);
        }
        q62.f(closeIcon, (un1) close, null, FileSheetSlots.SPEC_X, null, false, null, null, composer, 3078, 500);
      } else {
        composer.W();
      }
      return unit;
    }
    case 3: {
      final Object container = (Object) receiver;
      final ip1 composer = (ip1) composerArg;
      final int revision = (Integer) changedArg;
      final wk0 scope = (wk0) captureJ;
      final ComputerFiles viewModel = (ComputerFiles) captureI;
      final f13 hasOpenFile = (f13) captureM;
      final f13 sheetVisible = (f13) captureK;
      final f13 canDownload = (f13) captureL;
      // Calling getClass() on the receiver throws NullPointerException for a null receiver; every
      // branch does this first.
      container.getClass();
      if (composer.T(revision & 1, (revision & 0x11) != 16)) {
      // Close-file callback pairing scope with the view model, rebuilt when either changes.
      boolean changedFileSheet = composer.h(scope) | composer.h(viewModel);
      Object closeFile = composer.O();
      if (changedFileSheet || closeFile == empty) {
        closeFile = new PairActionLambda(scope, viewModel, (byte) 1);
        composer.l0(closeFile);
      }
      i30.k((un1) closeFile, null, false, null, null, FileSheetSlots.SPEC_I, composer, 1572864, 62);
      // Container body node. Here qb3.O is called between the key-hash and modifier setters, and
      // that order must be kept.
      final ws2 platform = tt.c(q5.k, false);
      final int compositionIdBody = Long.hashCode(composer.getCompoundKeyHash());
      final dj3 compositionLocalScopeBody = composer.l();
      final ux2 resolvedBody = f10.L(composer, modifier);
      qc0.c.getClass();
      composer.f0();
      if (composer.getInserting()) {
        composer.k(nodeFactory);
      } else {
        composer.o0();
      }
      qb3.S(fx1.r, composer, platform);
      qb3.S(fx1.q, composer, compositionLocalScopeBody);
      final Integer compositionIdBoxed = compositionIdBody;
      qb3.S(fx1.s, composer, compositionIdBoxed);
      qb3.O(composer);
      qb3.S(fx1.p, composer, resolvedBody);
      // Both setters on hasOpenFile (codes 21 and 22) are built only when the sentinel comes back,
      // since they capture the state object rather than its value.
      Object openFile = composer.O();
      if (openFile == empty) {
        openFile = new StateSetterLambda(hasOpenFile, (byte) 21);
        composer.l0(openFile);
      }
      // The content is StateContentLambda over sheetVisible, wrapped by aq2.q0 with its own key.
      i30.k((un1) openFile, null, false, null, null, aq2.q0(39771695, new StateContentLambda(sheetVisible, (byte) 4), composer), composer, 1572870, 62);
      // The current hasOpenFile value is passed as the first argument of q62.e. Its content is a
      // FileSheetContent built on each pass from the view model and three states.
      final boolean showFile = (Boolean) hasOpenFile.getValue();
      Object closeSheet = composer.O();
      if (closeSheet == empty) {
        closeSheet = new StateSetterLambda(hasOpenFile, (byte) 22);
        composer.l0(closeSheet);
      }
      q62.e(showFile, (un1) closeSheet, null, null, null, null, 0L, 0.0f, aq2.q0(-827771064, new FileSheetContent(viewModel, sheetVisible, hasOpenFile, canDownload), composer), composer, 48);
      // Closes the container node opened above.
      composer.q(true);
      } else {
        composer.W();
      }
      return unit;
    }
    case 4: {
      final String text = (String) receiver;
      final ip1 composer = (ip1) composerArg;
      int revision = (Integer) changedArg;
      final TextStyle textStyle = (TextStyle) captureJ;
      final Object copyContent = (Object) captureI;
      final bt0 copyBox = (bt0) captureK;
      final jo1 onCopy = (jo1) captureL;
      final String copyLabel = (String) captureM;
      text.getClass();
      // When bits 1 and 2 are both clear, the branch asks composer.f about text and ORs in 4 if it
      // reports a change, 2 if not. Revision 0 with a changed text, for example, becomes 4.
      if ((revision & 6) == 0) { revision |= (composer.f(text) ? 4 : 2); }
      // The mask 0x13 includes the bit just set. An unchanged text (2) plus 16 gives 18, so the
      // second argument to T is false.
      if (composer.T(revision & 1, (revision & 0x13) != 18)) {
        // The copy callback wraps onCopy and copyLabel and is rebuilt when either changes.
        final boolean changedCopy = composer.f(onCopy) | composer.f(copyLabel);
        Object copyCallback = composer.O();
        if (changedCopy || copyCallback == empty) {
          copyCallback = new LabelCallbackLambda(onCopy, copyLabel, (byte) 5);
          composer.l0(copyCallback);
        }
        // revision & 0xe passes bits 1 to 3, which hold the text flag computed above.
        CopyableText.render(text, copyContent, textStyle, copyBox, (fo1) copyCallback, composer, revision & 0xe);
      } else {
        composer.W();
      }
      return unit;
    }
    case 5: {
      final DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) captureI;
      final StyleCache formatNewsCreatedAt = (StyleCache) captureJ;
      final Context context = (Context) captureK;
      final yy4 newsState = (f13) captureM;
      final yy4 loadFailed = (f13) captureL;
      final androidx.compose.foundation.layout.PaddingValues newsModifier = (androidx.compose.foundation.layout.PaddingValues) receiver;
      final ip1 composer = (ip1) composerArg;
      int nestedPropertyReference = (Integer) changedArg;
      newsModifier.getClass();
      // Same flag step as the copyable-text branch, applied to the PaddingValues receiver.
      if ((nestedPropertyReference & 6) == 0) { nestedPropertyReference |= (composer.f(newsModifier) ? 4 : 2); }
      if (composer.T(nestedPropertyReference & 1, (nestedPropertyReference & 0x13) != 18)) {
      // Outcomes by items: null calls q62.h, or shows news_load_failed when loadFailed is true. An
      // empty list shows news_empty, and any other list goes to q62.m.
      final List items = ((NewsState) newsState.getValue()).items;
      if (items == null) {
        if (!(Boolean) loadFailed.getValue()) {
          composer.c0(-2120814428);
          q62.h(newsModifier, composer, nestedPropertyReference & 14, 0);
          composer.q(false);
        } else {
          composer.c0(-2120812908);
          // The flags are shifted left three places and masked with 112; a flag of 4, for example,
          // becomes 32.
          q62.c(q73.Q(R.string.news_load_failed, composer), newsModifier, null, composer, nestedPropertyReference << 3 & 112, 4);
          composer.q(false);
        }
      } else if (items.isEmpty()) {
        composer.c0(-2120809842);
        q62.c(q73.Q(R.string.news_empty, composer), newsModifier, null, composer, nestedPropertyReference << 3 & 112, 4);
        composer.q(false);
      } else {
        composer.c0(-2120806672);
        // The list lambda is rebuilt when items, formatter, style cache or context change. The |
        // chain keeps all four checks running.
        boolean changedNews = composer.h(items);
        changedNews = (changedNews | composer.h(dateTimeFormatter)) | composer.h(formatNewsCreatedAt);
        changedNews = changedNews | composer.h(context);
        Object newsEffect = composer.O();
        if (changedNews || newsEffect == empty) {
          newsEffect = new NewsListLambda(items, dateTimeFormatter, formatNewsCreatedAt, context, (byte) 11);
          composer.l0(newsEffect);
        }
        // Only the low flag bits (& 14) are passed on with the padding.
        q62.m(newsModifier, (fo1) newsEffect, composer, nestedPropertyReference & 14);
        composer.q(false);
      }
      } else {
        composer.W();
      }
      return unit;
    }
    default: {
      final SpendReportDto spendReport = (SpendReportDto) captureJ;
      final fo1 formatUsd = (fo1) captureK;
      final Context balanceContext = (Context) captureL;
      final AgentApiClient client = (AgentApiClient) captureI;
      final String refreshKey = (String) captureM;
      final ColumnScope block = (ColumnScope) receiver;
      final ip1 composer = (ip1) composerArg;
      final int revision = (Integer) changedArg;
      block.getClass();
      if (composer.T(revision & 1, (revision & 0x11) != 16)) {
      final androidx.compose.ui.Modifier rootModifier = v06.A(modifier, 12.0f);
      z80 rootLayoutPolicy = x80.a(lg0.g, q5.w, composer, 0);
      final int rootCompositionId = Long.hashCode(composer.getCompoundKeyHash());
      final dj3 rootCompositionLocalScope = composer.l();
      final ux2 rootResolved = f10.L(composer, rootModifier);
      qc0.c.getClass();
      composer.f0();
      if (composer.getInserting()) {
        composer.k(nodeFactory);
      } else {
        composer.o0();
      }
      qb3.S(fx1.r, composer, rootLayoutPolicy);
      qb3.S(fx1.q, composer, rootCompositionLocalScope);
      final Integer rootCompositionIdBoxed = rootCompositionId;
      qb3.S(fx1.s, composer, rootCompositionIdBoxed);
      qb3.O(composer);
      qb3.S(fx1.p, composer, rootResolved);
      // Heading from the balance string, drawn before the amount.
      q62.i(q73.Q(R.string.balance, composer), null, composer, 0, 2);
      final Balance balance = spendReport.balance;
      String balanceText;
      // Falls back to an em dash when there is no balance or formatUsd returns null for
      // balance.firstPart + balance.secondPart. The assignment inside the condition runs only for
      // a non-null balance.
      if (balance == null || (balanceText = (String) formatUsd.k(balance.firstPart + balance.secondPart)) == null) {
        balanceText = "\u2014";
      }
      final CompositionLocal theme = js2.a;
      final TextStyle balanceStyle = ((gs2) composer.j(theme)).b.f;
      ya5.b(balanceText, null, 0L, 0L, ln1.m, null, 0L, null, 0L, 0, false, 0, 0, balanceStyle, composer, 1572864, 0, 131006);
      // The parts line appears only with a balance, each part formatted separately into
      // spend_balance_parts.
      if (balance != null) {
        composer.c0(-92892938);
        final String partsText = q73.R(R.string.spend_balance_parts, new Object[] { formatUsd.k(balance.firstPart), formatUsd.k(balance.secondPart) }, composer);
        final TextStyle partsStyle = ((gs2) composer.j(theme)).b.o;
        ya5.b(partsText, null, ((gs2) composer.j(theme)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, partsStyle, composer, 0, 0, 131066);
        composer.q(false);
      } else {
        composer.c0(-92668932);
        composer.q(false);
      }
      // Pairs with the q(false) after ht.N, around the refresh control.
      composer.c0(-92606777);
      // The refresh callback is keyed on the context, the client and the refresh key string, so a
      // new key gives a new instance.
      final boolean refreshChanged = composer.h(balanceContext) | composer.h(client) | composer.f(refreshKey);
      Object refresh = composer.O();
      if (refreshChanged || refresh == empty) {
        refresh = new ContextClientLambda(balanceContext, client, refreshKey, (byte) 1);
        composer.l0(refresh);
      }
      ht.N((un1) refresh, null, false, null, null, null, q62.t, composer, 805306368, 510);
      composer.q(false);
      // Closes the root column node opened at the top of this branch.
      composer.q(true);
      } else {
        composer.W();
      }
      return unit;
    }
    }
  }
}
