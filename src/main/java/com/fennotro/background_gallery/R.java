package com.fennotro.background_gallery;

public final class R {
  private R() {}

  public static final class anim {
    public static int slide_in_right = 2130772014;

    public static int slide_out_right = 2130772016;

    private anim() {}
  }

  public static final class attr {
    public static int resource_id = 2130969344;

    private attr() {}
  }

  public static final class color {
    public static int app_yellow = 2131099690;

    public static int black = 2131099699;

    public static int blue = 2131099707;

    public static int colorAccent = 2131099735;

    public static int colorPrimary = 2131099751;

    public static int colorPrimaryDark = 2131099752;

    public static int gray = 2131099840;

    public static int green = 2131099844;

    public static int material_gray2 = 2131099868;

    public static int red = 2131100218;

    public static int textColor = 2131100246;

    public static int transparent = 2131100260;

    public static int white = 2131100264;

    public static int yellow = 2131100269;

    private color() {}
  }

  public static final class drawable {
    public static int border_selection = 2131230841;

    public static int btn_border = 2131230845;

    public static int button_border = 2131230860;

    public static int color = 2131230875;

    public static int crop_buttons = 2131230906;

    public static int download_icon = 2131230928;

    public static int gradient = 2131230949;

    public static int ic_back = 2131230956;

    public static int ic_color = 2131230967;

    public static int ic_gallery = 2131230979;

    public static int ic_interchange1 = 2131230982;

    public static int ic_orientation = 2131231001;

    public static int ic_orientation_selected = 2131231002;

    public static int ic_premium = 2131231005;

    public static int ic_result1 = 2131231008;

    public static int ic_right = 2131231009;

    public static int lockimg = 2131231046;

    public static int ratio_border = 2131231158;

    public static int round_solid_bg_gray_border_view_all = 2131231176;

    public static int squareborder = 2131231324;

    private drawable() {}
  }

  public static final class id {
    public static int CropOverlayView = 2131361796;

    public static int ImageView_image = 2131361798;

    public static int activity_sticker_gallery = 2131361871;

    public static int adContainerView = 2131361872;

    public static int back = 2131361926;

    public static int btn_Camera = 2131361966;

    public static int btn_Color = 2131361967;

    public static int btn_Gallery = 2131361968;

    public static int btn_Gradient = 2131361969;

    public static int btn_bck = 2131361974;

    public static int btn_done = 2131361979;

    public static int c1 = 2131362002;

    public static int c2 = 2131362003;

    public static int cancel = 2131362008;

    public static int cont = 2131362055;

    public static int content_main = 2131362059;

    public static int cropimage = 2131362067;

    public static int cutom = 2131362074;

    public static int done = 2131362100;

    public static int footer = 2131362148;

    public static int header = 2131362174;

    public static int headertext = 2131362178;

    public static int imageView = 2131362195;

    public static int img_1 = 2131362211;

    public static int img_3 = 2131362212;

    public static int img_5 = 2131362213;

    public static int img_6 = 2131362214;

    public static int img_end = 2131362221;

    public static int img_flip = 2131362223;

    public static int img_next = 2131362230;

    public static int img_proversion = 2131362232;

    public static int img_start = 2131362236;

    public static int ivColorifyCatIcon = 2131362254;

    public static int ivDownload = 2131362255;

    public static int ivImage = 2131362257;

    public static int iv_1 = 2131362268;

    public static int iv_2 = 2131362270;

    public static int iv_3 = 2131362272;

    public static int iv_4 = 2131362274;

    public static int lay_Gradient = 2131362292;

    public static int lay_button = 2131362303;

    public static int lay_orintation = 2131362325;

    public static int lay_progressBar = 2131362327;

    public static int pBarDownload = 2131362511;

    public static int progressBar = 2131362534;

    public static int ratio1 = 2131362547;

    public static int ratio10 = 2131362548;

    public static int ratio11 = 2131362549;

    public static int ratio12 = 2131362550;

    public static int ratio13 = 2131362551;

    public static int ratio14 = 2131362552;

    public static int ratio15 = 2131362553;

    public static int ratio2 = 2131362554;

    public static int ratio3 = 2131362555;

    public static int ratio4 = 2131362556;

    public static int ratio5 = 2131362557;

    public static int ratio6 = 2131362558;

    public static int ratio7 = 2131362559;

    public static int ratio8 = 2131362560;

    public static int ratio9 = 2131362561;

    public static int recyclerView = 2131362563;

    public static int rel = 2131362566;

    public static int rippleView = 2131362577;

    public static int rvColorifyCat = 2131362584;

    public static int square = 2131362675;

    public static int text = 2131362735;

    public static int tvColorifyCatTitle = 2131362788;

    public static int tvViewAll = 2131362795;

    public static int tv_title = 2131362799;

    public static int txt_Done = 2131362816;

    public static int txt_EndColor = 2131362817;

    public static int txt_StartColor = 2131362824;

    public static int txt_cancel = 2131362833;

    private id() {}
  }

  public static final class layout {
    public static int activity_background_gallery = 2131558428;

    public static int activity_crop = 2131558430;

    public static int content_background = 2131558456;

    public static int crop_image_view = 2131558460;

    public static int frag_background_category_list = 2131558490;

    public static int frag_background_list = 2131558491;

    public static int row_background = 2131558575;

    public static int row_background2 = 2131558576;

    public static int row_background_category = 2131558577;

    public static int row_ratio = 2131558581;

    public static int view_gradient = 2131558616;

    private layout() {}
  }

  public static final class raw {
    public static int plain1_1 = 2131820838;

    public static int plain1_10 = 2131820839;

    public static int plain1_11 = 2131820840;

    public static int plain1_12 = 2131820841;

    public static int plain1_13 = 2131820842;

    public static int plain1_14 = 2131820843;

    public static int plain1_15 = 2131820844;

    public static int plain1_16 = 2131820845;

    public static int plain1_17 = 2131820846;

    public static int plain1_18 = 2131820847;

    public static int plain1_19 = 2131820848;

    public static int plain1_2 = 2131820849;

    public static int plain1_20 = 2131820850;

    public static int plain1_3 = 2131820851;

    public static int plain1_4 = 2131820852;

    public static int plain1_5 = 2131820853;

    public static int plain1_6 = 2131820854;

    public static int plain1_7 = 2131820855;

    public static int plain1_8 = 2131820856;

    public static int plain1_9 = 2131820857;

    private raw() {}
  }

  public static final class string {
    public static int add_id = 2131886113;

    public static int app_name = 2131886127;

    public static int camera = 2131886155;

    public static int cancel = 2131886156;

    public static int choose_background = 2131886168;

    public static int choose_ratio = 2131886171;

    public static int color = 2131886176;

    public static int crop = 2131886207;

    public static int custom = 2131886209;

    public static int done = 2131886229;

    public static int end = 2131886240;

    public static int gallery = 2131886270;

    public static int gradient = 2131886278;

    public static int please_wait_ = 2131886436;

    public static int ratio = 2131886447;

    public static int select_Picture = 2131886485;

    public static int something_wrong = 2131886507;

    public static int square = 2131886509;

    public static int start = 2131886511;

    public static int view_all = 2131886580;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131951624;

    public static int AppTheme_NoActionBar = 2131951627;

    public static int FullScreen = 2131951859;

    public static int ProgressBarStyle = 2131951885;

    public static int textBlack15DP = 2131952366;

    private style() {}
  }

  public static final class styleable {
    public static int[] CustomSizeThumbView = {
      2130969344,
    };

    public static int CustomSizeThumbView_resource_id = 0;

    private styleable() {}
  }
}
