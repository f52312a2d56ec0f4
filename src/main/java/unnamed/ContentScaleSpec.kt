// ui's ContentScale under the name the app's painter modifier declares it by.
package unnamed

import androidx.compose.ui.layout.ContentScale

interface ContentScaleSpec : ContentScale
