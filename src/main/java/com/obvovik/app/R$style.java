package com.obvovik.app;

/**
 * Style resource IDs; each must match the packaged resource table.
 */
public final class R$style {
  public static final int AppBottomSheet = 2131886090;

  public static final int AppBottomSheetStyle = 2131886091;

  public static final int AppChatIntimacyProgressBar = 2131886092;

  public static final int AppTheme = 2131886097;

  /**
   * Java identifiers cannot hold dots, so a child style such as AppTheme.Call appears here as
   * AppTheme_Call.
   */
  public static final int AppTheme_Call = 2131886098;

  public static final int AppTheme_CameraProgressBar = 2131886099;

  public static final int AppTheme_Chat = 2131886100;

  public static final int AppTheme_FullScreen = 2131886101;

  public static final int AppTheme_LaunchTheme = 2131886102;

  public static final int AppTheme_MainTheme = 2131886103;

  public static final int AppTheme_User = 2131886104;

  public static final int AppTheme_RallaLia = 2131886105;

  public static final int AppTheme_RallaLiaWaiting = 2131886106;

  public static final int AppTheme_VipProduct = 2131886107;

  public static final int AppTheme_VoiceMatch = 2131886108;

  public static final int AppTheme_VoiceMatchWaiting = 2131886109;

  public static final int AppTheme_WX = 2131886110;

  public static final int AvatarDemoBottomSheetDialog = 2131886113;

  public static final int BottomDialog = 2131886334;

  public static final int BottomDialogAnimation = 2131886335;

  public static final int ButtonOnClickBackGround = 2131886338;

  public static final int CPAlertDialogTheme = 2131886339;

  public static final int ChargeLevelPriceTextStyle = 2131886343;

  public static final int CoinIncomeBottomStyle = 2131886344;

  public static final int DialogFullScreenDimStyle = 2131886345;

  public static final int DialogFullScreenLightStyle = 2131886346;

  public static final int DialogFullScreenTransparentStyle = 2131886347;

  public static final int DialogFullScreenTransparentStyle2 = 2131886348;

  public static final int EditTextStyle_RTL = 2131886353;

  public static final int InputYouBioBottomSheetDialog = 2131886360;

  public static final int LayoutOnClickBackGround = 2131886361;

  public static final int LayoutOnClickBackGroundBorderless = 2131886362;

  public static final int MainSwitch = 2131886365;

  public static final int Matisse = 2131886376;

  public static final int MenuItemTextAppearance = 2131886379;

  public static final int Popup_Matisse = 2131886409;

  public static final int PushReceiver = 2131886411;

  public static final int ShapeImageViewCorner = 2131886508;

  public static final int ShapeImageViewCorner12dp = 2131886509;

  public static final int ShapeImageViewCorner22dp = 2131886510;

  public static final int ShapeImageViewCorner8dp = 2131886511;

  public static final int ShapeImageViewCornerCircle = 2131886512;

  public static final int TextViewStyle_RTL = 2131886617;

  public static final int Theme_ActivityDialogStyle = 2131886618;

  public static final int Theme_GameActivityStyle = 2131886647;

  public static final int Toolbar_Matisse = 2131886747;

  public static final int TranslucentStyle = 2131886749;

  public static final int TransparentDialog = 2131886750;

  public static final int VideoProgressBarStyle = 2131886751;

  public static final int VoiceCallEvaluateRatingBar = 2131886752;

  public static final int roundedCornerImageStyle = 2131886974;

  public static final int roundedCornerImageStyle12 = 2131886975;

  public static final int roundedCornerStyle = 2131886976;

  private R$style() {}
}
