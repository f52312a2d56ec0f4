package unnamed;

import androidx.compose.ui.unit.Density;

/** androidx.compose.ui.unit.Density as the Java nodes declare it: of(density) gives a real Density this type. */
public interface DensityScope extends Density {

    static DensityScope of(Density density) {
        if (density instanceof DensityScope) {
            return (DensityScope) density;
        }
        return new DensityScope() {
            @Override
            public float getDensity() {
                return density.getDensity();
            }

            @Override
            public float getFontScale() {
                return density.getFontScale();
            }
        };
    }
}
