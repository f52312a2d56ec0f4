// androidx.compose.ui.text.AnnotatedString.Annotation under another name.
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public interface Annotation2 extends AnnotatedString.Annotation {
}
