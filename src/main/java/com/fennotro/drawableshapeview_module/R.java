package com.fennotro.drawableshapeview_module;

public final class R {
    private R() {}

    public static final class array {
        public static int color_list=0x7f030001;

        private array() {}
    }

    public static final class attr {
        public static int defaultBackgroundColor=0x7f04012c;
        public static int defaultBackgroundRangeColor=0x7f04012d;
        public static int maxValue=0x7f04027b;
        public static int minValue=0x7f040286;
        public static int startValue=0x7f040343;
        public static int thumbDrawable=0x7f0403b0;
        public static int thumbPressedDrawable=0x7f0403b2;

        private attr() {}
    }

    public static final class color {
        public static int backgroundColor=0x7f06002c;
        public static int bgColor=0x7f060032;
        public static int black=0x7f060033;
        public static int catNormal=0x7f060055;
        public static int colorAccent=0x7f060057;
        public static int colorAccent1=0x7f060058;
        public static int colorPrimary=0x7f060067;
        public static int colorPrimaryDark=0x7f060068;
        public static int disabledTab=0x7f0600b3;
        public static int enabledTab=0x7f0600b8;
        public static int imageBg=0x7f0600c9;
        public static int imageTextView_SimpleBackgroundColor=0x7f0600ca;
        public static int imageTextView_TextColor=0x7f0600cb;
        public static int imageTextView_Transparent=0x7f0600cc;
        public static int image_bg=0x7f0600cd;
        public static int lightBox=0x7f0600d1;
        public static int md_amber_100=0x7f0600f9;
        public static int md_amber_200=0x7f0600fa;
        public static int md_amber_300=0x7f0600fb;
        public static int md_amber_400=0x7f0600fc;
        public static int md_amber_50=0x7f0600fd;
        public static int md_amber_500=0x7f0600fe;
        public static int md_amber_600=0x7f0600ff;
        public static int md_amber_700=0x7f060100;
        public static int md_amber_800=0x7f060101;
        public static int md_amber_900=0x7f060102;
        public static int md_amber_A100=0x7f060103;
        public static int md_amber_A200=0x7f060104;
        public static int md_amber_A400=0x7f060105;
        public static int md_amber_A700=0x7f060106;
        public static int md_black_1000=0x7f060107;
        public static int md_blue_100=0x7f060108;
        public static int md_blue_200=0x7f060109;
        public static int md_blue_300=0x7f06010a;
        public static int md_blue_400=0x7f06010b;
        public static int md_blue_50=0x7f06010c;
        public static int md_blue_500=0x7f06010d;
        public static int md_blue_600=0x7f06010e;
        public static int md_blue_700=0x7f06010f;
        public static int md_blue_800=0x7f060110;
        public static int md_blue_900=0x7f060111;
        public static int md_blue_A100=0x7f060112;
        public static int md_blue_A200=0x7f060113;
        public static int md_blue_A400=0x7f060114;
        public static int md_blue_A700=0x7f060115;
        public static int md_blue_grey_100=0x7f060116;
        public static int md_blue_grey_200=0x7f060117;
        public static int md_blue_grey_300=0x7f060118;
        public static int md_blue_grey_400=0x7f060119;
        public static int md_blue_grey_50=0x7f06011a;
        public static int md_blue_grey_500=0x7f06011b;
        public static int md_blue_grey_600=0x7f06011c;
        public static int md_blue_grey_700=0x7f06011d;
        public static int md_blue_grey_800=0x7f06011e;
        public static int md_blue_grey_900=0x7f06011f;
        public static int md_brown_100=0x7f060120;
        public static int md_brown_200=0x7f060121;
        public static int md_brown_300=0x7f060122;
        public static int md_brown_400=0x7f060123;
        public static int md_brown_50=0x7f060124;
        public static int md_brown_500=0x7f060125;
        public static int md_brown_600=0x7f060126;
        public static int md_brown_700=0x7f060127;
        public static int md_brown_800=0x7f060128;
        public static int md_brown_900=0x7f060129;
        public static int md_cyan_100=0x7f06012a;
        public static int md_cyan_200=0x7f06012b;
        public static int md_cyan_300=0x7f06012c;
        public static int md_cyan_400=0x7f06012d;
        public static int md_cyan_50=0x7f06012e;
        public static int md_cyan_500=0x7f06012f;
        public static int md_cyan_600=0x7f060130;
        public static int md_cyan_700=0x7f060131;
        public static int md_cyan_800=0x7f060132;
        public static int md_cyan_900=0x7f060133;
        public static int md_cyan_A100=0x7f060134;
        public static int md_cyan_A200=0x7f060135;
        public static int md_cyan_A400=0x7f060136;
        public static int md_cyan_A700=0x7f060137;
        public static int md_deep_orange_100=0x7f060138;
        public static int md_deep_orange_200=0x7f060139;
        public static int md_deep_orange_300=0x7f06013a;
        public static int md_deep_orange_400=0x7f06013b;
        public static int md_deep_orange_50=0x7f06013c;
        public static int md_deep_orange_500=0x7f06013d;
        public static int md_deep_orange_600=0x7f06013e;
        public static int md_deep_orange_700=0x7f06013f;
        public static int md_deep_orange_800=0x7f060140;
        public static int md_deep_orange_900=0x7f060141;
        public static int md_deep_orange_A100=0x7f060142;
        public static int md_deep_orange_A200=0x7f060143;
        public static int md_deep_orange_A400=0x7f060144;
        public static int md_deep_orange_A700=0x7f060145;
        public static int md_deep_purple_100=0x7f060146;
        public static int md_deep_purple_200=0x7f060147;
        public static int md_deep_purple_300=0x7f060148;
        public static int md_deep_purple_400=0x7f060149;
        public static int md_deep_purple_50=0x7f06014a;
        public static int md_deep_purple_500=0x7f06014b;
        public static int md_deep_purple_600=0x7f06014c;
        public static int md_deep_purple_700=0x7f06014d;
        public static int md_deep_purple_800=0x7f06014e;
        public static int md_deep_purple_900=0x7f06014f;
        public static int md_deep_purple_A100=0x7f060150;
        public static int md_deep_purple_A200=0x7f060151;
        public static int md_deep_purple_A400=0x7f060152;
        public static int md_deep_purple_A700=0x7f060153;
        public static int md_green_100=0x7f060154;
        public static int md_green_200=0x7f060155;
        public static int md_green_300=0x7f060156;
        public static int md_green_400=0x7f060157;
        public static int md_green_50=0x7f060158;
        public static int md_green_500=0x7f060159;
        public static int md_green_600=0x7f06015a;
        public static int md_green_700=0x7f06015b;
        public static int md_green_800=0x7f06015c;
        public static int md_green_900=0x7f06015d;
        public static int md_green_A100=0x7f06015e;
        public static int md_green_A200=0x7f06015f;
        public static int md_green_A400=0x7f060160;
        public static int md_green_A700=0x7f060161;
        public static int md_grey_100=0x7f060162;
        public static int md_grey_200=0x7f060163;
        public static int md_grey_300=0x7f060164;
        public static int md_grey_400=0x7f060165;
        public static int md_grey_50=0x7f060166;
        public static int md_grey_500=0x7f060167;
        public static int md_grey_600=0x7f060168;
        public static int md_grey_700=0x7f060169;
        public static int md_grey_800=0x7f06016a;
        public static int md_grey_900=0x7f06016b;
        public static int md_indigo_100=0x7f06016c;
        public static int md_indigo_200=0x7f06016d;
        public static int md_indigo_300=0x7f06016e;
        public static int md_indigo_400=0x7f06016f;
        public static int md_indigo_50=0x7f060170;
        public static int md_indigo_500=0x7f060171;
        public static int md_indigo_600=0x7f060172;
        public static int md_indigo_700=0x7f060173;
        public static int md_indigo_800=0x7f060174;
        public static int md_indigo_900=0x7f060175;
        public static int md_indigo_A100=0x7f060176;
        public static int md_indigo_A200=0x7f060177;
        public static int md_indigo_A400=0x7f060178;
        public static int md_indigo_A700=0x7f060179;
        public static int md_light_blue_100=0x7f06017a;
        public static int md_light_blue_200=0x7f06017b;
        public static int md_light_blue_300=0x7f06017c;
        public static int md_light_blue_400=0x7f06017d;
        public static int md_light_blue_50=0x7f06017e;
        public static int md_light_blue_500=0x7f06017f;
        public static int md_light_blue_600=0x7f060180;
        public static int md_light_blue_700=0x7f060181;
        public static int md_light_blue_800=0x7f060182;
        public static int md_light_blue_900=0x7f060183;
        public static int md_light_blue_A100=0x7f060184;
        public static int md_light_blue_A200=0x7f060185;
        public static int md_light_blue_A400=0x7f060186;
        public static int md_light_blue_A700=0x7f060187;
        public static int md_light_green_100=0x7f060188;
        public static int md_light_green_200=0x7f060189;
        public static int md_light_green_300=0x7f06018a;
        public static int md_light_green_400=0x7f06018b;
        public static int md_light_green_50=0x7f06018c;
        public static int md_light_green_500=0x7f06018d;
        public static int md_light_green_600=0x7f06018e;
        public static int md_light_green_700=0x7f06018f;
        public static int md_light_green_800=0x7f060190;
        public static int md_light_green_900=0x7f060191;
        public static int md_light_green_A100=0x7f060192;
        public static int md_light_green_A200=0x7f060193;
        public static int md_light_green_A400=0x7f060194;
        public static int md_light_green_A700=0x7f060195;
        public static int md_lime_100=0x7f060196;
        public static int md_lime_200=0x7f060197;
        public static int md_lime_300=0x7f060198;
        public static int md_lime_400=0x7f060199;
        public static int md_lime_50=0x7f06019a;
        public static int md_lime_500=0x7f06019b;
        public static int md_lime_600=0x7f06019c;
        public static int md_lime_700=0x7f06019d;
        public static int md_lime_800=0x7f06019e;
        public static int md_lime_900=0x7f06019f;
        public static int md_lime_A100=0x7f0601a0;
        public static int md_lime_A200=0x7f0601a1;
        public static int md_lime_A400=0x7f0601a2;
        public static int md_lime_A700=0x7f0601a3;
        public static int md_orange_100=0x7f0601a4;
        public static int md_orange_200=0x7f0601a5;
        public static int md_orange_300=0x7f0601a6;
        public static int md_orange_400=0x7f0601a7;
        public static int md_orange_50=0x7f0601a8;
        public static int md_orange_500=0x7f0601a9;
        public static int md_orange_600=0x7f0601aa;
        public static int md_orange_700=0x7f0601ab;
        public static int md_orange_800=0x7f0601ac;
        public static int md_orange_900=0x7f0601ad;
        public static int md_orange_A100=0x7f0601ae;
        public static int md_orange_A200=0x7f0601af;
        public static int md_orange_A400=0x7f0601b0;
        public static int md_orange_A700=0x7f0601b1;
        public static int md_pink_100=0x7f0601b2;
        public static int md_pink_200=0x7f0601b3;
        public static int md_pink_300=0x7f0601b4;
        public static int md_pink_400=0x7f0601b5;
        public static int md_pink_50=0x7f0601b6;
        public static int md_pink_500=0x7f0601b7;
        public static int md_pink_600=0x7f0601b8;
        public static int md_pink_700=0x7f0601b9;
        public static int md_pink_800=0x7f0601ba;
        public static int md_pink_900=0x7f0601bb;
        public static int md_pink_A100=0x7f0601bc;
        public static int md_pink_A200=0x7f0601bd;
        public static int md_pink_A400=0x7f0601be;
        public static int md_pink_A700=0x7f0601bf;
        public static int md_purple_100=0x7f0601c0;
        public static int md_purple_200=0x7f0601c1;
        public static int md_purple_300=0x7f0601c2;
        public static int md_purple_400=0x7f0601c3;
        public static int md_purple_50=0x7f0601c4;
        public static int md_purple_500=0x7f0601c5;
        public static int md_purple_600=0x7f0601c6;
        public static int md_purple_700=0x7f0601c7;
        public static int md_purple_800=0x7f0601c8;
        public static int md_purple_900=0x7f0601c9;
        public static int md_purple_A100=0x7f0601ca;
        public static int md_purple_A200=0x7f0601cb;
        public static int md_purple_A400=0x7f0601cc;
        public static int md_purple_A700=0x7f0601cd;
        public static int md_red_100=0x7f0601ce;
        public static int md_red_200=0x7f0601cf;
        public static int md_red_300=0x7f0601d0;
        public static int md_red_400=0x7f0601d1;
        public static int md_red_50=0x7f0601d2;
        public static int md_red_500=0x7f0601d3;
        public static int md_red_600=0x7f0601d4;
        public static int md_red_700=0x7f0601d5;
        public static int md_red_800=0x7f0601d6;
        public static int md_red_900=0x7f0601d7;
        public static int md_red_A100=0x7f0601d8;
        public static int md_red_A200=0x7f0601d9;
        public static int md_red_A400=0x7f0601da;
        public static int md_red_A700=0x7f0601db;
        public static int md_teal_100=0x7f0601dc;
        public static int md_teal_200=0x7f0601dd;
        public static int md_teal_300=0x7f0601de;
        public static int md_teal_400=0x7f0601df;
        public static int md_teal_50=0x7f0601e0;
        public static int md_teal_500=0x7f0601e1;
        public static int md_teal_600=0x7f0601e2;
        public static int md_teal_700=0x7f0601e3;
        public static int md_teal_800=0x7f0601e4;
        public static int md_teal_900=0x7f0601e5;
        public static int md_teal_A100=0x7f0601e6;
        public static int md_teal_A200=0x7f0601e7;
        public static int md_teal_A400=0x7f0601e8;
        public static int md_teal_A700=0x7f0601e9;
        public static int md_white_1000=0x7f0601ea;
        public static int md_yellow_100=0x7f0601eb;
        public static int md_yellow_200=0x7f0601ec;
        public static int md_yellow_300=0x7f0601ed;
        public static int md_yellow_400=0x7f0601ee;
        public static int md_yellow_50=0x7f0601ef;
        public static int md_yellow_500=0x7f0601f0;
        public static int md_yellow_600=0x7f0601f1;
        public static int md_yellow_700=0x7f0601f2;
        public static int md_yellow_800=0x7f0601f3;
        public static int md_yellow_900=0x7f0601f4;
        public static int md_yellow_A100=0x7f0601f5;
        public static int md_yellow_A200=0x7f0601f6;
        public static int md_yellow_A400=0x7f0601f7;
        public static int md_yellow_A700=0x7f0601f8;
        public static int seekbarNormal=0x7f060243;
        public static int seekbarSelection=0x7f060244;
        public static int subToolsBg=0x7f06024b;
        public static int textColor=0x7f060256;
        public static int togglePink=0x7f06025d;
        public static int transparent=0x7f060264;
        public static int white=0x7f060268;

        private color() {}
    }

    public static final class drawable {
        public static int border_selection=0x7f090079;
        public static int circle_background2=0x7f090099;
        public static int circle_small_white=0x7f09009a;
        public static int color_cicle=0x7f09009c;
        public static int color_cicle_stroke=0x7f09009d;
        public static int color_rect_stroke=0x7f0900a1;
        public static int color_rect_stroke_light=0x7f0900a3;
        public static int color_rectangle=0x7f0900a4;
        public static int color_rectangle_stroke=0x7f0900a5;
        public static int gradient=0x7f0900e5;
        public static int ic_adjust=0x7f0900e8;
        public static int ic_bgcolor=0x7f0900ef;
        public static int ic_bottommove=0x7f0900f0;
        public static int ic_dec=0x7f0900fc;
        public static int ic_dot=0x7f0900fe;
        public static int ic_duplicatenew=0x7f0900ff;
        public static int ic_font=0x7f090101;
        public static int ic_inc=0x7f090105;
        public static int ic_interchange1=0x7f090106;
        public static int ic_left=0x7f09010a;
        public static int ic_leftmove=0x7f09010c;
        public static int ic_opacity=0x7f090118;
        public static int ic_result1=0x7f090120;
        public static int ic_right_=0x7f090122;
        public static int ic_rightmove=0x7f090124;
        public static int ic_shadowcolor=0x7f090128;
        public static int ic_textcolor=0x7f090132;
        public static int ic_texture=0x7f090133;
        public static int ic_topmove=0x7f090135;
        public static int ic_xaxis=0x7f090139;
        public static int ic_yaxis=0x7f09013a;
        public static int ic_zaxis=0x7f09013b;
        public static int layout_button=0x7f090144;
        public static int selector_bold=0x7f0901d3;
        public static int selector_italic=0x7f0901d7;
        public static int selector_regular=0x7f0901d9;

        private drawable() {}
    }

    public static final class id {
        public static int _3d_layout=0x7f0b0010;
        public static int border_ColorPicker=0x7f0b0095;
        public static int border_Color_From_Image=0x7f0b0096;
        public static int border_color_cancel=0x7f0b0097;
        public static int border_layout=0x7f0b0098;
        public static int btnCenter=0x7f0b00a8;
        public static int btnMoveDown=0x7f0b00aa;
        public static int btnMoveLeft=0x7f0b00ab;
        public static int btnMoveRight=0x7f0b00ac;
        public static int btnMoveUp=0x7f0b00ad;
        public static int btn_dec_size=0x7f0b00ba;
        public static int btn_duplicate=0x7f0b00bc;
        public static int btn_inc_size=0x7f0b00be;
        public static int btn_left_rotate=0x7f0b00c0;
        public static int btn_right_rotate=0x7f0b00c5;
        public static int btn_style1=0x7f0b00c6;
        public static int btn_style2=0x7f0b00c7;
        public static int btn_style3=0x7f0b00c8;
        public static int btn_style4=0x7f0b00c9;
        public static int btn_style5=0x7f0b00ca;
        public static int btn_style6=0x7f0b00cb;
        public static int btn_style7=0x7f0b00cc;
        public static int c1=0x7f0b00d2;
        public static int c2=0x7f0b00d3;
        public static int controls_layout=0x7f0b010f;
        public static int gradient_1=0x7f0b0170;
        public static int gradient_2=0x7f0b0171;
        public static int gradient_3=0x7f0b0172;
        public static int gradient_4=0x7f0b0173;
        public static int gradient_cancel=0x7f0b0174;
        public static int gradient_layout=0x7f0b0175;
        public static int img_end=0x7f0b01ad;
        public static int img_flip=0x7f0b01af;
        public static int img_start=0x7f0b01bc;
        public static int iv_1=0x7f0b01dc;
        public static int iv_2=0x7f0b01de;
        public static int iv_3=0x7f0b01e0;
        public static int iv_4=0x7f0b01e2;
        public static int lay_orintation=0x7f0b0215;
        public static int lineColorPicker_Border=0x7f0b0237;
        public static int lineColorPicker_Solid=0x7f0b0238;
        public static int llStickerTools=0x7f0b023d;
        public static int sb_border_opacity=0x7f0b0322;
        public static int sb_border_radius=0x7f0b0323;
        public static int sb_solid_opacity=0x7f0b0326;
        public static int sb_sticker_horizontal=0x7f0b0328;
        public static int sb_sticker_rotation=0x7f0b032b;
        public static int sb_sticker_vertical=0x7f0b032e;
        public static int solid_ColorPicker=0x7f0b0366;
        public static int solid_Color_From_Image=0x7f0b0367;
        public static int solid_color_cancel=0x7f0b0368;
        public static int solid_layout=0x7f0b0369;
        public static int tab_3d=0x7f0b0389;
        public static int tab_Border=0x7f0b038a;
        public static int tab_Controls=0x7f0b038c;
        public static int tab_Gradient=0x7f0b038e;
        public static int tab_Solid=0x7f0b0391;
        public static int text_sticker=0x7f0b03be;
        public static int txt1=0x7f0b03f1;
        public static int txt2=0x7f0b03f3;
        public static int txt3=0x7f0b03f5;
        public static int txt4=0x7f0b03f7;
        public static int txt5=0x7f0b03f9;
        public static int txt_EndColor=0x7f0b0401;
        public static int txt_StartColor=0x7f0b0408;
        public static int txt_b1=0x7f0b040a;
        public static int txt_b2=0x7f0b040b;
        public static int txt_b3=0x7f0b040c;
        public static int txt_b4=0x7f0b040d;
        public static int txt_b5=0x7f0b040e;
        public static int txt_b6=0x7f0b040f;
        public static int txt_b7=0x7f0b0410;

        private id() {}
    }

    public static final class layout {
        public static int layout_shape=0x7f0e0065;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_borderwidth=0x7f100006;
        public static int ic_cancel=0x7f100008;
        public static int ic_cancel1=0x7f100009;
        public static int ic_duplicatenew=0x7f100017;
        public static int ic_morecolor=0x7f100025;
        public static int ic_opacitymini=0x7f100032;
        public static int ic_pickcolor=0x7f100033;
        public static int ic_shuffle=0x7f100042;
        public static int ic_solidpart=0x7f100047;

        private mipmap() {}
    }

    public static final class string {
        public static int _3d=0x7f130001;
        public static int action_settings=0x7f13001f;
        public static int border=0x7f130043;
        public static int color=0x7f130060;
        public static int control=0x7f130078;
        public static int duplicate=0x7f130099;
        public static int end=0x7f1300a0;
        public static int gradient=0x7f1300c6;
        public static int solid=0x7f1301a9;
        public static int start=0x7f1301af;

        private string() {}
    }

    public static final class style {
        public static int TabText=0x7f140136;
        public static int textWhite30DPMonospace=0x7f1402f0;

        private style() {}
    }

    public static final class styleable {
        public static int[] StartPointSeekBar;
        public static int StartPointSeekBar_defaultBackgroundColor;
        public static int StartPointSeekBar_defaultBackgroundRangeColor=1;
        public static int StartPointSeekBar_maxValue=2;
        public static int StartPointSeekBar_minValue=3;
        public static int StartPointSeekBar_startValue=4;
        public static int StartPointSeekBar_thumbDrawable=5;
        public static int StartPointSeekBar_thumbPressedDrawable=6;

        static {
            StartPointSeekBar=new int[]{0x7f04012c, 0x7f04012d, 0x7f04027b, 0x7f040286, 0x7f040343, 0x7f0403b0, 0x7f0403b2};
        }

        private styleable() {}
    }
}
