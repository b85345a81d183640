/*
 * Tints surface colors to show elevation. The constructor reads the overlay switch, the overlay
 * color, the surface color and the display density once. compositeOverlayIfNeeded then blends the
 * overlay onto a color only when the switch is on and the color matches the theme surface. The
 * blend strength comes from calculateOverlayAlphaFraction, which grows with the logarithm of the
 * elevation in dp.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {

  public final boolean themeElevationOverlayEnabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    themeElevationOverlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    // A missing attribute leaves the color as 0, which is fully transparent black.
    overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    displayDensity = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Returns {@code surfaceColor} in combination with an overlay color to indicate elevation, if the
   * surfaceColor is the theme's surface color. If not, just return the original color.
   *
   * @param originalColor The color to be composited.
   * @param elevation The elevation value, in pixels.
   * @return The result of the original color composited with the overlay or the original color if
   *     the theme's surface color is not used.
   * @see #compositeOverlay(int, float)
   */
  public int compositeOverlayIfNeeded(int originalColor, float elevation) {
    if (themeElevationOverlayEnabled && isThemeSurfaceColor(originalColor)) {
      return compositeOverlay(originalColor, elevation);
    }

    return originalColor;
  }

  /**
   * Composite {@code overlayColor} onto {@code backgroundColor} with opacity based on the {@code
   * elevation}.
   *
   * @param originalColor The color to be composited.
   * @param elevation The elevation value, in pixels.
   * @return The result of {@code overlayColor} with increased opacity composited onto {@code
   *     backgroundColor} to indicate higher elevation.
   */
  public int compositeOverlay(int originalColor, float elevation) {

    float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
    int backgroundAlpha = Color.alpha(originalColor);

    // The overlay is layered onto an opaque copy and the original alpha is put back afterwards, so
    // a half-transparent surface keeps its transparency while its RGB is tinted.
    int opaqueBackgroundColor = ColorUtils.setAlphaComponent(originalColor, 255);
    int compositedColor =
        MaterialColors.layer(opaqueBackgroundColor, overlayColor, overlayAlphaFraction);
    return ColorUtils.setAlphaComponent(compositedColor, backgroundAlpha);
  }

  public boolean isThemeElevationOverlayEnabled() {
    return themeElevationOverlayEnabled;
  }

  public float calculateOverlayAlphaFraction(float elevation) {
    // Zero or negative density would make the division below meaningless, and no elevation means
    // no overlay, so both cases return 0.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }

    final float dp = elevation / displayDensity;

    // Example: 8 px at density 2 is 4 dp; log1p(4) is about 1.609, so the result is (7.24 + 2) /
    // 100, about 0.092 alpha.
    float alphaFraction = (4.5f * (float) Math.log1p(dp) + 2) / 100f;

    return Math.min(alphaFraction, 1f);
  }

  public final boolean isThemeSurfaceColor(int color) {
    // The input's alpha is replaced by 255 before the exact comparison, so the input's
    // transparency never affects the match.
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }
}
