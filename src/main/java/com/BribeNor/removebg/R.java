package com.BribeNor.removebg;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_hide = 2130772013;

    public static int slide_in_right = 2130772014;

    public static int slide_out_right = 2130772016;

    public static int slide_show = 2130772018;
  }

  public static final class color {
    private color() {}

    public static int appColorStrip = 2131099685;

    public static int appToggleColor = 2131099686;

    public static int app_bg_color = 2131099689;

    public static int background_color_main = 2131099693;

    public static int blackTransparent = 2131099700;

    public static int bottom_icon_strip_color = 2131099709;

    public static int bottom_strip_color = 2131099710;

    public static int bottom_text_color_home_page = 2131099711;

    public static int box1 = 2131099712;

    public static int box2 = 2131099713;

    public static int box3 = 2131099714;

    public static int colorAccent = 2131099735;

    public static int colorBlack = 2131099739;

    public static int colorBlackTransparent = 2131099740;

    public static int colorBlue = 2131099741;

    public static int colorGray = 2131099742;

    public static int colorLightBlack = 2131099745;

    public static int colorLightBlack1 = 2131099746;

    public static int colorLightGray = 2131099747;

    public static int colorLightGray1 = 2131099748;

    public static int colorLightGray2 = 2131099749;

    public static int colorLightGray3 = 2131099750;

    public static int colorPrimary = 2131099751;

    public static int colorPrimaryDark = 2131099752;

    public static int colorSkyBlue = 2131099756;

    public static int colorTextPath = 2131099757;

    public static int colorTransprentBlue = 2131099759;

    public static int colorTransprentWhite = 2131099760;

    public static int colorWhite = 2131099761;

    public static int colorYellow = 2131099762;

    public static int darkPinkColor = 2131099777;

    public static int dark_blue_gradient = 2131099778;

    public static int dark_gray_gradient = 2131099779;

    public static int dialog_base_color = 2131099818;

    public static int dialog_button_bg_color = 2131099819;

    public static int dialog_header_color = 2131099820;

    public static int dialog_header_text_color = 2131099821;

    public static int dialog_text_colo = 2131099822;

    public static int font_bg = 2131099835;

    public static int gradient1 = 2131099838;

    public static int gradient2 = 2131099839;

    public static int gray_color = 2131099841;

    public static int graydark = 2131099842;

    public static int large_text_color = 2131099856;

    public static int light_blue_gradient = 2131099858;

    public static int light_gray_gradient = 2131099859;

    public static int seek_bar_default_bg = 2131100225;

    public static int seek_bar_range_bg = 2131100226;

    public static int selectedStripBar = 2131100230;

    public static int text_control_bgcolor = 2131100248;

    public static int toggle_color = 2131100255;

    public static int top_button_color_code = 2131100258;

    public static int top_button_toggle_color_code = 2131100259;

    public static int transparent = 2131100260;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_height = 2131165275;

    public static int dialog_header_height = 2131165336;

    public static int dialog_textsize = 2131165337;

    public static int header_textsize = 2131165356;

    public static int margin_10dp = 2131165369;

    public static int margin_12dp = 2131165371;

    public static int margin_14dp = 2131165372;

    public static int margin_16dp = 2131165374;

    public static int margin_18dp = 2131165376;

    public static int margin_1dp = 2131165377;

    public static int margin_20dp = 2131165380;

    public static int margin_22dp = 2131165381;

    public static int margin_24dp = 2131165383;

    public static int margin_26dp = 2131165385;

    public static int margin_28dp = 2131165386;

    public static int margin_2dp = 2131165387;

    public static int margin_30dp = 2131165390;

    public static int margin_3dp = 2131165393;

    public static int margin_40dp = 2131165396;

    public static int margin_4dp = 2131165397;

    public static int margin_50dp = 2131165399;

    public static int margin_55dp = 2131165400;

    public static int margin_60dp = 2131165402;

    public static int margin_6dp = 2131165404;

    public static int margin_8dp = 2131165408;

    public static int padding_10dp = 2131165657;

    public static int padding_12dp = 2131165658;

    public static int padding_14dp = 2131165659;

    public static int padding_16dp = 2131165660;

    public static int padding_18dp = 2131165661;

    public static int padding_1dp = 2131165662;

    public static int padding_20dp = 2131165663;

    public static int padding_22dp = 2131165664;

    public static int padding_24dp = 2131165665;

    public static int padding_26dp = 2131165666;

    public static int padding_28dp = 2131165667;

    public static int padding_2dp = 2131165668;

    public static int padding_30dp = 2131165669;

    public static int padding_4dp = 2131165670;

    public static int padding_5dp = 2131165671;

    public static int padding_6dp = 2131165672;

    public static int padding_8dp = 2131165673;

    public static int spacing = 2131165678;

    public static int spacing_large = 2131165681;

    public static int spacing_small = 2131165684;

    public static int spacing_xlarge = 2131165685;

    public static int spacing_xsmall = 2131165686;

    public static int text_size_10sp = 2131165709;

    public static int text_size_12sp = 2131165710;

    public static int text_size_14sp = 2131165711;

    public static int text_size_16sp = 2131165712;

    public static int text_size_18sp = 2131165713;

    public static int text_size_20sp = 2131165714;

    public static int text_size_22sp = 2131165715;

    public static int text_size_24sp = 2131165716;

    public static int text_size_26sp = 2131165717;

    public static int text_size_28sp = 2131165718;

    public static int text_size_30sp = 2131165719;

    public static int text_size_8sp = 2131165720;
  }

  public static final class drawable {
    private drawable() {}

    public static int back_selector = 2131230835;

    public static int blue_button_gradient = 2131230838;

    public static int button_border = 2131230860;

    public static int button_border1 = 2131230861;

    public static int circle = 2131230870;

    public static int circle1 = 2131230871;

    public static int customborder = 2131230908;

    public static int delete4 = 2131230910;

    public static int gray_button_gradient = 2131230951;

    public static int ic_back = 2131230956;

    public static int ic_launcher_background = 2131230984;

    public static int ic_launcher_foreground = 2131230985;

    public static int ic_loaderror = 2131230989;

    public static int ic_loading = 2131230990;

    public static int ic_right = 2131231009;

    public static int magnifire_border = 2131231060;

    public static int redo = 2131231159;

    public static int redo_selector = 2131231160;

    public static int seek_bar_thumb_size1 = 2131231184;

    public static int seek_bar_thumb_size2 = 2131231185;

    public static int selector_back = 2131231186;

    public static int selector_close = 2131231188;

    public static int selector_color_picker = 2131231189;

    public static int selector_done = 2131231190;

    public static int selector_redo = 2131231192;

    public static int selector_undo = 2131231194;

    public static int tbg1 = 2131231330;

    public static int transparent_new = 2131231347;

    public static int undo = 2131231348;

    public static int undo_selector = 2131231349;
  }

  public static final class id {
    private id() {}

    public static int bottomLayout = 2131361946;

    public static int brushContainingView = 2131361959;

    public static int cont = 2131362055;

    public static int drawingImageView = 2131362111;

    public static int editChildLayout = 2131362117;

    public static int editParentLayout = 2131362118;

    public static int imgColor = 2131362204;

    public static int imgColor1 = 2131362205;

    public static int ivBlurBGImage = 2131362250;

    public static int ivBlurCroppedImage = 2131362251;

    public static int ivColorCroppedImage = 2131362252;

    public static int ivColorItem = 2131362253;

    public static int ivLightEffectImage = 2131362258;

    public static int ivPhotoCroppedImage = 2131362260;

    public static int ivPreviewBack = 2131362261;

    public static int ivRedo = 2131362263;

    public static int ivSelectOption = 2131362264;

    public static int ivSelectedColor = 2131362265;

    public static int ivShader = 2131362266;

    public static int ivUndo = 2131362267;

    public static int llayoutBrush = 2131362371;

    public static int llayoutEraseRestore = 2131362372;

    public static int mainLayout = 2131362407;

    public static int parentL = 2131362516;

    public static int parentLay = 2131362517;

    public static int rLayoutTopBar = 2131362541;

    public static int scrollView1 = 2131362618;

    public static int seekBarBrushAlpha = 2131362632;

    public static int seekBarBrushSize = 2131362633;

    public static int tvBrushAlpha = 2131362786;

    public static int tvBrushSize = 2131362787;

    public static int tvErase = 2131362790;

    public static int tvPhotoCatName = 2131362791;

    public static int tvRestore = 2131362793;

    public static int tvTitle = 2131362794;
  }

  public static final class layout {
    private layout() {}

    public static int activity_preview_image = 2131558439;

    public static int blur_bg_item = 2131558450;

    public static int color_item = 2131558454;

    public static int photo_bg_item = 2131558571;

    public static int photo_cat_item = 2131558572;

    public static int row_cat_color = 2131558578;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_back = 2131689473;

    public static int ic_back1 = 2131689474;

    public static int ic_close = 2131689482;

    public static int ic_close1 = 2131689483;

    public static int ic_color = 2131689484;

    public static int ic_colorpicker = 2131689485;

    public static int ic_colorpicker1 = 2131689486;

    public static int ic_createposter = 2131689489;

    public static int ic_createposter1 = 2131689490;

    public static int ic_eyedropper = 2131689497;

    public static int ic_more = 2131689508;

    public static int ic_music = 2131689510;

    public static int ic_mydesign = 2131689511;

    public static int ic_mydesign1 = 2131689512;

    public static int ic_nogrid = 2131689516;

    public static int ic_nogrid1 = 2131689517;

    public static int ic_ok = 2131689518;

    public static int ic_ok1 = 2131689519;

    public static int ic_opacity = 2131689520;

    public static int ic_opacity1 = 2131689521;

    public static int ic_premium = 2131689524;

    public static int ic_premium1 = 2131689525;

    public static int ic_rate = 2131689528;

    public static int ic_rate1 = 2131689529;

    public static int ic_redo = 2131689530;

    public static int ic_redo1 = 2131689531;

    public static int ic_savedposter = 2131689533;

    public static int ic_savedposter1 = 2131689534;

    public static int ic_search = 2131689535;

    public static int ic_search1 = 2131689536;

    public static int ic_size = 2131689541;

    public static int ic_size1 = 2131689542;

    public static int ic_templates = 2131689548;

    public static int ic_templates1 = 2131689549;

    public static int ic_undo = 2131689554;

    public static int ic_undo1 = 2131689555;

    public static int info = 2131689558;

    public static int poster_back = 2131689571;

    public static int poster_back1 = 2131689572;

    public static int poster_bg = 2131689573;

    public static int poster_bg1 = 2131689574;

    public static int poster_blur = 2131689575;

    public static int poster_blur1 = 2131689576;

    public static int poster_done = 2131689577;

    public static int poster_done1 = 2131689578;

    public static int poster_filter = 2131689579;

    public static int poster_filter1 = 2131689580;

    public static int poster_grid = 2131689581;

    public static int poster_grid1 = 2131689582;

    public static int poster_layer = 2131689583;

    public static int poster_layer1 = 2131689584;

    public static int poster_redo = 2131689585;

    public static int poster_redo1 = 2131689586;

    public static int poster_save = 2131689587;

    public static int poster_save1 = 2131689588;

    public static int poster_share = 2131689589;

    public static int poster_share1 = 2131689590;

    public static int poster_sticker = 2131689591;

    public static int poster_sticker1 = 2131689592;

    public static int poster_text = 2131689593;

    public static int poster_text1 = 2131689594;

    public static int poster_undo = 2131689595;

    public static int poster_undo1 = 2131689596;

    public static int send = 2131689597;

    public static int sharee = 2131689598;

    public static int star = 2131689599;
  }

  public static final class string {
    private string() {}

    public static int change_color = 2131886160;

    public static int erase = 2131886245;

    public static int offset = 2131886416;

    public static int opacity = 2131886420;

    public static int preview_image = 2131886440;

    public static int processing = 2131886444;

    public static int restore = 2131886454;

    public static int select_another = 2131886486;

    public static int size = 2131886503;

    public static int something_wrong = 2131886507;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951624;

    public static int AppTheme_NoActionBar = 2131951627;

    public static int AppTheme_NoActionBar1 = 2131951628;

    public static int AppTheme_Spinner_Theme = 2131951630;

    public static int AppThemee = 2131951632;

    public static int RoundedImageViewShape = 2131951886;

    public static int ThemeTransparent = 2131952156;

    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131952048;
  }
}
