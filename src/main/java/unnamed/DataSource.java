// okio.Source under the app's name: a stream of bytes read into an okio.Buffer, with its timeout.
package unnamed;

import okio.Source;

public interface DataSource extends Source {
}
