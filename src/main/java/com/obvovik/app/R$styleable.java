package com.obvovik.app;

/**
 * Index constants give each attribute's position in the matching int array below.
 * obtainStyledAttributes returns a TypedArray in that order, so a constant and its array entry
 * must change together.
 */
public final class R$styleable {
  public static final int AmoOnlineView_text_color = 0;

  public static final int BoldTextView_boldStrokeWidth = 0;

  public static final int ChatVoicePlayView_send_type = 0;

  /**
   * CountDownView indexes 0 to 21 cover all 22 entries of the CountDownView array. Index 0 is its
   * smallest ID, background 2130968668.
   */
  public static final int CountDownView_background = 0;

  public static final int CountDownView_backgroundDay = 1;

  public static final int CountDownView_backgroundMillis = 2;

  public static final int CountDownView_backgroundSecond = 3;

  public static final int CountDownView_dayMarkText = 4;

  public static final int CountDownView_hourMarkText = 5;

  public static final int CountDownView_markColor = 6;

  public static final int CountDownView_markText = 7;

  public static final int CountDownView_markTextSize = 8;

  public static final int CountDownView_millisMarkText = 9;

  public static final int CountDownView_minMarkText = 10;

  public static final int CountDownView_showDay = 11;

  public static final int CountDownView_showHour = 12;

  public static final int CountDownView_showMillis = 13;

  public static final int CountDownView_textColor = 14;

  public static final int CountDownView_textColorDay = 15;

  public static final int CountDownView_textColorMillis = 16;

  public static final int CountDownView_textColorSecond = 17;

  public static final int CountDownView_textSize = 18;

  public static final int CountDownView_textSizeMillis = 19;

  public static final int CountDownView_textSizeSecond = 20;

  public static final int CountDownView_textStyle = 21;

  public static final int DecorationLayout_playable = 0;

  public static final int DottedLineAppCompatTextView_line_color = 0;

  public static final int DottedLineAppCompatTextView_line_item_gap = 1;

  public static final int DottedLineAppCompatTextView_line_item_width = 2;

  public static final int DottedLineAppCompatTextView_line_stroke_width = 3;

  public static final int GradientTextView_direction = 0;

  public static final int GradientTextView_endColor = 1;

  public static final int GradientTextView_startColor = 2;

  /**
   * Lottie indexes 0 to 17 point at attribute IDs 2130969266 to 2130969283, one each; only
   * lottie_key of these appears in R$attr.
   */
  public static final int LottieAnimationView_lottie_autoPlay = 0;

  public static final int LottieAnimationView_lottie_cacheComposition = 1;

  public static final int LottieAnimationView_lottie_colorFilter = 2;

  public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 3;

  public static final int LottieAnimationView_lottie_fallbackRes = 4;

  public static final int LottieAnimationView_lottie_fileName = 5;

  public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 6;

  public static final int LottieAnimationView_lottie_imageAssetsFolder = 7;

  public static final int LottieAnimationView_lottie_key = 8;

  public static final int LottieAnimationView_lottie_loop = 9;

  public static final int LottieAnimationView_lottie_progress = 10;

  public static final int LottieAnimationView_lottie_rawRes = 11;

  public static final int LottieAnimationView_lottie_renderMode = 12;

  public static final int LottieAnimationView_lottie_repeatCount = 13;

  public static final int LottieAnimationView_lottie_repeatMode = 14;

  public static final int LottieAnimationView_lottie_scale = 15;

  public static final int LottieAnimationView_lottie_speed = 16;

  public static final int LottieAnimationView_lottie_url = 17;

  public static final int MagicIndicatorStyle_selectedTextSize = 0;

  public static final int MagicIndicatorStyle_tabSelectedTextColor = 1;

  public static final int MagicIndicatorStyle_tabUnselectedTextColor = 2;

  public static final int MagicIndicatorStyle_unselectedTextSize = 3;

  public static final int MainBottomImageButton_bottomImageSrc = 0;

  public static final int MainBottomImageButton_text = 1;

  public static final int MarqueeTextView_space = 0;

  public static final int MarqueeTextView_speed = 1;

  public static final int MaxHeightRecyclerView_maxHeight = 0;

  public static final int OnlineView_borderless = 0;

  public static final int OnlineView_onlineTextSize = 1;

  public static final int SimpleCircleIndicatorView_indicatorSpacing = 0;

  public static final int SimpleCircleIndicatorView_radius = 1;

  public static final int SimpleCircleIndicatorView_selectedColor = 2;

  public static final int SimpleCircleIndicatorView_unselectedColor = 3;

  public static final int StatusLayout_loadingCenter = 0;

  public static final int StatusLayout_showLoadingForInit = 1;

  public static final int SwipCardsView_alphaOffsetStep = 0;

  public static final int SwipCardsView_scaleOffsetStep = 1;

  public static final int SwipCardsView_yOffsetStep = 2;

  public static final int TransparentButton_pressedAlpha = 0;

  public static final int TransparentButton_pressedTranslationY = 1;

  public static final int TransparentConstraintLayout_pressedAlpha = 0;

  public static final int TransparentConstraintLayout_pressedTranslationY = 1;

  public static final int UserSexAgeTextView_femaleBackgroundRes = 0;

  public static final int UserSexAgeTextView_femaleIcon = 1;

  public static final int UserSexAgeTextView_female_text_color = 2;

  public static final int UserSexAgeTextView_maleBackgroundRes = 3;

  public static final int UserSexAgeTextView_maleIcon = 4;

  public static final int UserSexAgeTextView_male_text_color = 5;

  public static final int mRippleView_cColor = 0;

  public static final int mRippleView_cDensity = 1;

  public static final int mRippleView_cIsAlpha = 2;

  public static final int mRippleView_cIsFill = 3;

  public static final int mRippleView_cSpeed = 4;

  /**
   * Each array holds attribute IDs in ascending order, the order the index constants above assume.
   */
  public static final int[] AmoOnlineView = new int[] {2130970162};

  public static final int[] BoldTextView = new int[] {2130968703};

  public static final int[] ChatVoicePlayView = new int[] {2130969944};

  public static final int[] CountDownView = new int[] {
      2130968668, 2130968670, 2130968677, 2130968679,
      2130968909, 2130969094, 2130969287, 2130969288,
      2130969289, 2130969332, 2130969335, 2130969957, 2130969963, 2130969965, 2130970145, 2130970147,
      2130970148, 2130970150, 2130970155, 2130970156, 2130970157, 2130970161
  };

  public static final int[] DecorationLayout = new int[] {2130969454};

  public static final int[] DottedLineAppCompatTextView = new int[] {
      2130969241, 2130969242, 2130969243, 2130969244
  };

  public static final int[] GradientTextView = new int[] {2130968922, 2130968985, 2130970056};

  public static final int[] LottieAnimationView = new int[] {
      2130969266, 2130969267, 2130969268, 2130969269,
      2130969270, 2130969271, 2130969272, 2130969273,
      2130969274, 2130969275, 2130969276, 2130969277,
      2130969278, 2130969279, 2130969280, 2130969281,
      2130969282, 2130969283
  };

  public static final int[] MagicIndicatorStyle = new int[] {
      2130969941, 2130970111, 2130970116, 2130970243
  };

  public static final int[] MainBottomImageButton = new int[] {2130968710, 2130970121};

  public static final int[] MarqueeTextView = new int[] {2130969989, 2130969991};

  public static final int[] MaxHeightRecyclerView = new int[] {2130969323};

  public static final int[] OnlineView = new int[] {2130968707, 2130969414};

  public static final int[] SimpleCircleIndicatorView = new int[] {
      2130969118, 2130969886, 2130969940, 2130970242
  };

  public static final int[] StatusLayout = new int[] {2130969261, 2130969964};

  public static final int[] SwipCardsView = new int[] {2130968647, 2130969924, 2130970277};

  /**
   * TransparentButton and TransparentConstraintLayout list the same two IDs, so their index
   * constants are equal as well.
   */
  public static final int[] TransparentButton = new int[] {2130969463, 2130969465};

  public static final int[] TransparentConstraintLayout = new int[] {2130969463, 2130969465};

  public static final int[] UserSexAgeTextView = new int[] {
      2130969030, 2130969031, 2130969032, 2130969284,
      2130969285, 2130969286
  };

  /**
   * Five IDs, matching mRippleView_cColor through mRippleView_cSpeed at indexes 0 to 4.
   */
  public static final int[] mRippleView = new int[] {2130968743, 2130968744, 2130968745, 2130968746, 2130968747};

  private R$styleable() {}
}
