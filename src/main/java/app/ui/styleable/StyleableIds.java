package app.ui.styleable;

/** Styleable attribute arrays and the indices into them. */
public final class StyleableIds {
  /**
   * Each array lists attribute ids in the order its index constants assume. Reordering entries
   * shifts every lookup without any error.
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
  public static final int AnimatedStateListDrawableItem_android_drawable = 1;
  // Indices into AnimatedStateListDrawableTransition
  public static final int AnimatedStateListDrawableTransition_android_drawable = 0;
  public static final int AnimatedStateListDrawableTransition_android_toId = 1;
  public static final int AnimatedStateListDrawableTransition_android_fromId = 2;
  public static final int AnimatedStateListDrawableTransition_android_reversible = 3;

  static {
    // Each final array field is assigned exactly once here, because none of them has an
    // initializer.
    AnimatedStateListDrawableCompat =
        new int[] {
          16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
    AnimatedStateListDrawableItem = new int[] {16842960, 16843161};
    AnimatedStateListDrawableTransition = new int[] {16843161, 16843849, 16843850, 16843851};
    ColorStateListItem = new int[] {16843173, 16843551, 2130968617};
    FontFamily =
        new int[] {
          2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948
        };
    FontFamilyFont =
        new int[] {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130968941,
          2130968949,
          2130968950,
          2130968951,
          2130969469
        };
    GradientColor =
        new int[] {
          16843165,
          16843166,
          16843169,
          16843170,
          16843171,
          16843172,
          16843265,
          16843275,
          16844048,
          16844049,
          16844050,
          16844051
        };
    GradientColorItem = new int[] {16843173, 16844052};
    // Holds the same entries as AnimatedStateListDrawableCompat but is a separate array, so editing
    // one leaves the other unchanged.
    StateListDrawable =
        new int[] {
          16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
    StateListDrawableItem = new int[] {16843161};
  }
}
