package com.obvovik.app;

/**
 * Attribute IDs. Many are repeated by value in the R$styleable arrays, so an ID here and its copy
 * there must stay equal.
 */
public final class R$attr {
  public static final int alphaOffsetStep = 2130968647;

  public static final int background = 2130968668;

  public static final int backgroundDay = 2130968670;

  public static final int backgroundHeight = 2130968671;

  public static final int backgroundMillis = 2130968677;

  public static final int backgroundSecond = 2130968679;

  public static final int backgroundWidth = 2130968684;

  public static final int boldStrokeWidth = 2130968703;

  public static final int borderless = 2130968707;

  public static final int bottomImageSrc = 2130968710;

  public static final int cColor = 2130968743;

  public static final int cDensity = 2130968744;

  public static final int cIsAlpha = 2130968745;

  public static final int cIsFill = 2130968746;

  public static final int cSpeed = 2130968747;

  public static final int dayMarkText = 2130968909;

  public static final int direction = 2130968922;

  public static final int endColor = 2130968985;

  public static final int femaleBackgroundRes = 2130969030;

  public static final int femaleIcon = 2130969031;

  public static final int female_text_color = 2130969032;

  public static final int hourMarkText = 2130969094;

  public static final int indicatorSpacing = 2130969118;

  public static final int line_color = 2130969241;

  public static final int line_item_gap = 2130969242;

  public static final int line_item_width = 2130969243;

  public static final int line_stroke_width = 2130969244;

  public static final int loadingCenter = 2130969261;

  /**
   * lottie_key 2130969274 is element 8 of R$styleable.LottieAnimationView, which matches
   * LottieAnimationView_lottie_key = 8.
   */
  public static final int lottie_key = 2130969274;

  public static final int maleBackgroundRes = 2130969284;

  public static final int maleIcon = 2130969285;

  public static final int male_text_color = 2130969286;

  public static final int markColor = 2130969287;

  public static final int markText = 2130969288;

  public static final int markTextSize = 2130969289;

  public static final int maxHeight = 2130969323;

  public static final int millisMarkText = 2130969332;

  public static final int minMarkText = 2130969335;

  public static final int onlineTextSize = 2130969414;

  public static final int playable = 2130969454;

  public static final int pressedAlpha = 2130969463;

  public static final int pressedTranslationY = 2130969465;

  public static final int radius = 2130969886;

  public static final int scaleOffsetStep = 2130969924;

  public static final int selectedColor = 2130969940;

  public static final int selectedTextSize = 2130969941;

  public static final int send_type = 2130969944;

  public static final int showDay = 2130969957;

  public static final int showHour = 2130969963;

  public static final int showLoadingForInit = 2130969964;

  public static final int showMillis = 2130969965;

  public static final int space = 2130969989;

  public static final int speed = 2130969991;

  public static final int startColor = 2130970056;

  public static final int tabSelectedTextColor = 2130970111;

  public static final int tabUnselectedTextColor = 2130970116;

  public static final int text = 2130970121;

  public static final int textColor = 2130970145;

  public static final int textColorDay = 2130970147;

  public static final int textColorMillis = 2130970148;

  public static final int textColorSecond = 2130970150;

  /**
   * textSize 2130970155 sits at position 18 of R$styleable.CountDownView, which is why
   * CountDownView_textSize is 18.
   */
  public static final int textSize = 2130970155;

  public static final int textSizeMillis = 2130970156;

  public static final int textSizeSecond = 2130970157;

  public static final int textStyle = 2130970161;

  public static final int text_color = 2130970162;

  public static final int unselectedColor = 2130970242;

  public static final int unselectedTextSize = 2130970243;

  public static final int yOffsetStep = 2130970277;

  private R$attr() {}
}
