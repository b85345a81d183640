/*
 * Supplies attribute-id arrays for style lookups, along with int constants naming positions within
 * them. Each array is built once in the static initializer. Entries are either platform
 * android.R.attr ids or app attribute ids written as integer literals. An index constant names a
 * position in the array whose name it starts with, and is valid only against that array.
 */
package app.ui.styleable;

/** Styleable attribute arrays and the indices into them. */
public final class StyleableIds {
  /**
   * Declared final without an initializer, so each array field must be assigned exactly once in
   * the static block below; the reference is fixed, but the elements can still be written.
   */
  public static final int[] AnimatedStateListDrawableCompat;
  public static final int[] AnimatedStateListDrawableItem;
  public static final int[] AnimatedStateListDrawableTransition;
  public static final int[] ColorStateListItem;
  public static final int[] FontFamily;
  public static final int[] FontFamilyFont;
  public static final int[] GradientColor;
  public static final int[] GradientColorItem;
  public static final int[] StateListDrawable;
  public static final int[] StateListDrawableItem;

  // Indices into AnimatedStateListDrawableCompat
  public static final int AnimatedStateListDrawableCompat_android_dither = 0;
  /**
   * Each index must equal its attribute's position in AnimatedStateListDrawableCompat, so the valid
   * range is 0 to 5 for its six entries.
   */
  public static final int AnimatedStateListDrawableCompat_android_visible = 1;
  public static final int AnimatedStateListDrawableCompat_android_variablePadding = 2;
  public static final int AnimatedStateListDrawableCompat_android_constantSize = 3;
  public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4;
  public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5;
  // Indices into AnimatedStateListDrawableItem
  public static final int AnimatedStateListDrawableItem_android_id = 0;
  /**
   * Indices 0 and 1 follow the order id, drawable in the AnimatedStateListDrawableItem array.
   */
  public static final int AnimatedStateListDrawableItem_android_drawable = 1;
  // Indices into AnimatedStateListDrawableTransition
  public static final int AnimatedStateListDrawableTransition_android_drawable = 0;
  /**
   * Must match the array order drawable, toId, fromId, reversible; reordering either side shifts
   * every lookup after the change.
   */
  public static final int AnimatedStateListDrawableTransition_android_toId = 1;
  public static final int AnimatedStateListDrawableTransition_android_fromId = 2;
  public static final int AnimatedStateListDrawableTransition_android_reversible = 3;

  static {
    AnimatedStateListDrawableCompat =
        new int[] {
          android.R.attr.dither,
          android.R.attr.visible,
          android.R.attr.variablePadding,
          android.R.attr.constantSize,
          android.R.attr.enterFadeDuration,
          android.R.attr.exitFadeDuration
        };
    AnimatedStateListDrawableItem = new int[] {android.R.attr.id, android.R.attr.drawable};
    AnimatedStateListDrawableTransition =
        new int[] {
          android.R.attr.drawable,
          android.R.attr.toId,
          android.R.attr.fromId,
          android.R.attr.reversible
        };
    // Three entries, two platform attributes and then one app attribute id, so their positions are
    // 0, 1 and 2.
    ColorStateListItem = new int[] {android.R.attr.color, android.R.attr.alpha, 2130968617};
    FontFamily =
        new int[] {
          2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948
        };
    // Ten entries: the first five are platform font attributes at positions 0 to 4, and the last
    // five are app attribute ids at 5 to 9.
    FontFamilyFont =
        new int[] {
          android.R.attr.font,
          android.R.attr.fontWeight,
          android.R.attr.fontStyle,
          android.R.attr.ttcIndex,
          android.R.attr.fontVariationSettings,
          2130968941,
          2130968949,
          2130968950,
          2130968951,
          2130969469
        };
    // Twelve platform attributes; index-based reads of this array depend on each attribute's
    // position here.
    GradientColor =
        new int[] {
          android.R.attr.startColor,
          android.R.attr.endColor,
          android.R.attr.type,
          android.R.attr.centerX,
          android.R.attr.centerY,
          android.R.attr.gradientRadius,
          android.R.attr.tileMode,
          android.R.attr.centerColor,
          android.R.attr.startX,
          android.R.attr.startY,
          android.R.attr.endX,
          android.R.attr.endY
        };
    GradientColorItem = new int[] {android.R.attr.color, android.R.attr.offset};
    // Holds the same entries as AnimatedStateListDrawableCompat but is a separate array, so editing
    // one leaves the other unchanged.
    StateListDrawable =
        new int[] {
          android.R.attr.dither,
          android.R.attr.visible,
          android.R.attr.variablePadding,
          android.R.attr.constantSize,
          android.R.attr.enterFadeDuration,
          android.R.attr.exitFadeDuration
        };
    // A single-entry array, so drawable sits at the only valid position, 0.
    StateListDrawableItem = new int[] {android.R.attr.drawable};
  }
}
