package com.rentenia.show;

public final class R {

  public static final class color {
    private color() {}

    public static final int background_blue = 0x7f060054;

    public static final int background_white = 0x7f060059;

    public static final int black = 0x7f06005a;

    public static final int bottom_nav_bg = 0x7f06005c;

    public static final int bottom_text = 0x7f06005d;

    public static final int colorAccent = 0x7f06006e;

    public static final int colorPrimary = 0x7f06006f;

    public static final int colorPrimaryDark = 0x7f060070;

    public static final int container_bg = 0x7f06007c;

    public static final int container_desc = 0x7f06007d;

    public static final int container_title = 0x7f06007e;

    public static final int dark = 0x7f06007f;

    public static final int ic_launcher_background = 0x7f0600c4;

    public static final int item_bg = 0x7f0600c5;

    public static final int item_selector = 0x7f0600c6;

    public static final int item_text_normal = 0x7f0600c7;

    public static final int item_text_selector = 0x7f0600c8;

    public static final int main_color = 0x7f060210;

    public static final int main_font_color = 0x7f060211;

    public static final int module_bg = 0x7f06027a;

    public static final int movie_item_bg = 0x7f06027b;

    public static final int movie_item_text = 0x7f06027c;

    public static final int nav_search_backgroud = 0x7f0602b4;

    public static final int page_bg = 0x7f0602b8;

    public static final int rank_1 = 0x7f0602c6;

    public static final int rank_2 = 0x7f0602c7;

    public static final int rank_3 = 0x7f0602c8;

    public static final int rank_other = 0x7f0602c9;

    public static final int search_item = 0x7f0602cc;

    public static final int search_text = 0x7f0602cd;

    public static final int signNightThemeBackground = 0x7f0602db;

    public static final int signThemeColorPrimary = 0x7f0602dc;

    public static final int signThemeHighlightColor = 0x7f0602dd;

    public static final int style_color = 0x7f0602de;

    public static final int top_back = 0x7f0602e7;

    public static final int translucent = 0x7f0602e8;

    public static final int translucent_white_05 = 0x7f0602e9;

    public static final int translucent_white_10 = 0x7f0602ea;

    public static final int translucent_white_15 = 0x7f0602eb;

    public static final int translucent_white_20 = 0x7f0602ec;

    public static final int translucent_white_25 = 0x7f0602ed;

    public static final int translucent_white_30 = 0x7f0602ee;

    public static final int translucent_white_35 = 0x7f0602ef;

    public static final int translucent_white_40 = 0x7f0602f0;

    public static final int translucent_white_45 = 0x7f0602f1;

    public static final int translucent_white_50 = 0x7f0602f2;

    public static final int translucent_white_55 = 0x7f0602f3;

    public static final int translucent_white_60 = 0x7f0602f4;

    public static final int translucent_white_65 = 0x7f0602f5;

    public static final int translucent_white_70 = 0x7f0602f6;

    public static final int translucent_white_75 = 0x7f0602f7;

    public static final int translucent_white_80 = 0x7f0602f8;

    public static final int translucent_white_90 = 0x7f0602f9;

    public static final int translucent_white_95 = 0x7f0602fa;

    public static final int white = 0x7f0602fb;

    public static final int white_text_color = 0x7f0602fc;
  }

  public static final class dimen {
    private dimen() {}

    public static final int banner_height_size = 0x7f070098;

    public static final int big_font_size = 0x7f070099;

    public static final int border_size = 0x7f07009a;

    public static final int container_padding_size = 0x7f0700a9;

    public static final int dp_0 = 0x7f0700df;

    public static final int dp_1 = 0x7f0700e0;

    public static final int dp_10 = 0x7f0700e1;

    public static final int dp_100 = 0x7f0700e2;

    public static final int dp_11 = 0x7f0700e3;

    public static final int dp_12 = 0x7f0700e4;

    public static final int dp_120 = 0x7f0700e5;

    public static final int dp_13 = 0x7f0700e6;

    public static final int dp_14 = 0x7f0700e7;

    public static final int dp_15 = 0x7f0700e8;

    public static final int dp_150 = 0x7f0700e9;

    public static final int dp_16 = 0x7f0700ea;

    public static final int dp_17 = 0x7f0700eb;

    public static final int dp_18 = 0x7f0700ec;

    public static final int dp_19 = 0x7f0700ed;

    public static final int dp_2 = 0x7f0700ee;

    public static final int dp_20 = 0x7f0700ef;

    public static final int dp_200 = 0x7f0700f0;

    public static final int dp_21 = 0x7f0700f1;

    public static final int dp_22 = 0x7f0700f2;

    public static final int dp_23 = 0x7f0700f3;

    public static final int dp_24 = 0x7f0700f4;

    public static final int dp_25 = 0x7f0700f5;

    public static final int dp_250 = 0x7f0700f6;

    public static final int dp_26 = 0x7f0700f7;

    public static final int dp_27 = 0x7f0700f8;

    public static final int dp_28 = 0x7f0700f9;

    public static final int dp_29 = 0x7f0700fa;

    public static final int dp_3 = 0x7f0700fb;

    public static final int dp_30 = 0x7f0700fc;

    public static final int dp_300 = 0x7f0700fd;

    public static final int dp_31 = 0x7f0700fe;

    public static final int dp_32 = 0x7f0700ff;

    public static final int dp_35 = 0x7f070100;

    public static final int dp_350 = 0x7f070101;

    public static final int dp_40 = 0x7f070103;

    public static final int dp_5 = 0x7f070104;

    public static final int dp_6 = 0x7f070105;

    public static final int dp_60 = 0x7f070106;

    public static final int dp_600 = 0x7f070107;

    public static final int dp_700 = 0x7f070108;

    public static final int dp_8 = 0x7f070109;

    public static final int dp_80 = 0x7f07010a;

    public static final int dp_800 = 0x7f07010b;

    public static final int lg_border_radius_size = 0x7f07014d;

    public static final int lg_img_size = 0x7f07014e;

    public static final int line_width_size = 0x7f07014f;

    public static final int md_avater_size = 0x7f070244;

    public static final int md_img_size = 0x7f070245;

    public static final int movie_height = 0x7f070246;

    public static final int movie_history_height = 0x7f070247;

    public static final int movie_history_width = 0x7f070248;

    public static final int movie_width = 0x7f070249;

    public static final int post_media_height = 0x7f07031c;

    public static final int small_img_size = 0x7f070328;

    public static final int small_margin_size = 0x7f070329;

    public static final int sp_10 = 0x7f07032a;

    public static final int sp_12 = 0x7f07032b;

    public static final int sp_14 = 0x7f07032c;

    public static final int sp_16 = 0x7f07032d;

    public static final int sp_18 = 0x7f07032e;

    public static final int sp_20 = 0x7f07032f;

    public static final int sp_24 = 0x7f070330;

    public static final int sp_30 = 0x7f070331;

    public static final int sp_36 = 0x7f070332;

    public static final int sp_40 = 0x7f070333;

    public static final int sp_6 = 0x7f070334;

    public static final int sp_8 = 0x7f070335;
  }

  public static final class drawable {
    private drawable() {}

    public static final int about_background = 0x7f08007c;

    public static final int border_radius = 0x7f080111;

    public static final int bottom_navigation_filter = 0x7f080112;

    public static final int bottom_navigation_home = 0x7f080113;

    public static final int bottom_navigation_me = 0x7f080114;

    public static final int bottom_navigation_text = 0x7f080115;

    public static final int empty_bg = 0x7f080137;

    public static final int error_btn_img = 0x7f080139;

    public static final int google_logo = 0x7f08018b;

    public static final int gradient_color_1 = 0x7f08018e;

    public static final int gradient_color_2 = 0x7f08018f;

    public static final int gradient_color_3 = 0x7f080190;

    public static final int gradient_color_4 = 0x7f080191;

    public static final int gradient_color_5 = 0x7f080192;

    public static final int home_banner = 0x7f080193;

    public static final int ic_launcher_background = 0x7f080198;

    public static final int ic_launcher_foreground = 0x7f080199;

    public static final int item_border_radius = 0x7f0801a2;

    public static final int label_bg = 0x7f0801a3;

    public static final int label_login_btn = 0x7f0801a4;

    public static final int label_text_color = 0x7f0801a5;

    public static final int loading_bg = 0x7f0801a6;

    public static final int logo_background = 0x7f0801a8;

    public static final int nav_search_text = 0x7f0801e0;

    public static final int page_background = 0x7f0801ee;

    public static final int pic_movie_pre = 0x7f0801f4;

    public static final int pic_movie_pre_background = 0x7f0801f5;

    public static final int pic_toolbar_backgroud = 0x7f0801f6;

    public static final int pj_screen = 0x7f0801f7;

    public static final int rounded_corner_search_box = 0x7f0801f9;

    public static final int selector_item_bg = 0x7f0801fa;

    public static final int site_border_radius = 0x7f08020c;

    public static final int splash_background = 0x7f08020d;

    public static final int video_enlarge = 0x7f08021c;

    public static final int video_next = 0x7f080223;

    public static final int video_shrink = 0x7f08022d;

    public static final int welcome_bg = 0x7f080232;

    public static final int welcome_logo = 0x7f080233;
  }

  public static final class id {
    private id() {}

    public static final int action_pic_download = 0x7f0a0061;

    public static final int actor_labels = 0x7f0a0066;

    public static final int ad_advertiser = 0x7f0a0067;

    public static final int ad_app_icon = 0x7f0a0068;

    public static final int ad_body = 0x7f0a0069;

    public static final int ad_call_to_action = 0x7f0a006a;

    public static final int ad_headline = 0x7f0a006e;

    public static final int ad_media = 0x7f0a006f;

    public static final int ad_price = 0x7f0a0072;

    public static final int ad_stars = 0x7f0a0074;

    public static final int ad_store = 0x7f0a0075;

    public static final int ad_template = 0x7f0a0076;

    public static final int ad_view_container = 0x7f0a0078;

    public static final int area_labels = 0x7f0a00ca;

    public static final int area_scroll = 0x7f0a00cb;

    public static final int avater_layout = 0x7f0a00d2;

    public static final int back = 0x7f0a00d3;

    public static final int back_tiny = 0x7f0a00d5;

    public static final int bottom_nav = 0x7f0a00e5;

    public static final int bottom_nav_filter = 0x7f0a00e6;

    public static final int bottom_nav_home = 0x7f0a00e7;

    public static final int bottom_nav_me = 0x7f0a00e8;

    public static final int button = 0x7f0a00fa;

    public static final int cardView = 0x7f0a0101;

    public static final int category_content_layout = 0x7f0a0103;

    public static final int category_title = 0x7f0a0104;

    public static final int changeBtn = 0x7f0a010d;

    public static final int changeLayout = 0x7f0a010e;

    public static final int change_Scale = 0x7f0a010f;

    public static final int change_speed = 0x7f0a0110;

    public static final int child_classify_labels = 0x7f0a0113;

    public static final int child_classify_scroll = 0x7f0a0114;

    public static final int classify_labels = 0x7f0a0118;

    public static final int classify_scroll = 0x7f0a0119;

    public static final int collectBtn = 0x7f0a0121;

    public static final int collectLayout = 0x7f0a0122;

    public static final int contentPage = 0x7f0a0128;

    public static final int current = 0x7f0a0136;

    public static final int deleteHistory = 0x7f0a0142;

    public static final int detailActors = 0x7f0a014c;

    public static final int detailArea = 0x7f0a014d;

    public static final int detailDerictor = 0x7f0a014e;

    public static final int detailTime = 0x7f0a0150;

    public static final int detailType = 0x7f0a0151;

    public static final int detail_movie_name = 0x7f0a0152;

    public static final int detail_movie_plot = 0x7f0a0153;

    public static final int detail_player = 0x7f0a0154;

    public static final int detail_serial_recycler = 0x7f0a0155;

    public static final int detail_serial_title = 0x7f0a0156;

    public static final int detail_series_layout = 0x7f0a0157;

    public static final int detail_star_layout = 0x7f0a0158;

    public static final int detail_star_title = 0x7f0a0159;

    public static final int device_name = 0x7f0a015a;

    public static final int downloadBtn = 0x7f0a0165;

    public static final int downloadCardView = 0x7f0a0166;

    public static final int downloadLayout = 0x7f0a0167;

    public static final int downloadProgressBar = 0x7f0a0168;

    public static final int downloadRecycler = 0x7f0a0169;

    public static final int download_pager = 0x7f0a016a;

    public static final int download_tab_layout = 0x7f0a016b;

    public static final int editTextTextEmailAddress = 0x7f0a017b;

    public static final int editTextTextMultiLine = 0x7f0a017c;

    public static final int errImgBt = 0x7f0a0186;

    public static final int filter_result_recyclerview = 0x7f0a01c1;

    public static final int fullscreen = 0x7f0a01d1;

    public static final int helpBtn = 0x7f0a01e0;

    public static final int history_play = 0x7f0a01e2;

    public static final int home_search_layout = 0x7f0a01e5;

    public static final int imageView = 0x7f0a01f1;

    public static final int imageView2 = 0x7f0a01f2;

    public static final int imageView3 = 0x7f0a01f3;

    public static final int img_back = 0x7f0a01f5;

    public static final int img_doWork = 0x7f0a01f6;

    public static final int img_picture = 0x7f0a01f7;

    public static final int img_picture_download = 0x7f0a01f8;

    public static final int item_ranking_list_layout = 0x7f0a0202;

    public static final int item_ranking_list_num = 0x7f0a0203;

    public static final int item_ranking_list_text = 0x7f0a0204;

    public static final int item_ranking_recyclerview = 0x7f0a0205;

    public static final int item_ranking_title = 0x7f0a0206;

    public static final int item_relativeLayout = 0x7f0a0207;

    public static final int iv_anime_detail_activity_background = 0x7f0a0209;

    public static final int largeRecyclerView = 0x7f0a020e;

    public static final int layout_bottom = 0x7f0a0210;

    public static final int layout_title_bar = 0x7f0a0211;

    public static final int layout_top = 0x7f0a0212;

    public static final int loading = 0x7f0a0222;

    public static final int lock_screen = 0x7f0a0226;

    public static final int logo = 0x7f0a0227;

    public static final int logo_layout = 0x7f0a0228;

    public static final int ly_main_actionbar = 0x7f0a022a;

    public static final int main_layout = 0x7f0a022c;

    public static final int main_tab_layout = 0x7f0a022d;

    public static final int moduleRightImg = 0x7f0a024f;

    public static final int moduleRightLayout = 0x7f0a0250;

    public static final int moduleRightText = 0x7f0a0251;

    public static final int module_title = 0x7f0a0252;

    public static final int movieBanner = 0x7f0a025a;

    public static final int movie_actor = 0x7f0a025b;

    public static final int movie_category_layout = 0x7f0a025c;

    public static final int movie_desc = 0x7f0a025d;

    public static final int movie_img = 0x7f0a025e;

    public static final int movie_item = 0x7f0a025f;

    public static final int movie_name = 0x7f0a0260;

    public static final int movie_plot_content = 0x7f0a0261;

    public static final int movie_recycler_view = 0x7f0a0262;

    public static final int movie_remark = 0x7f0a0263;

    public static final int movie_score = 0x7f0a0264;

    public static final int movie_score_layout = 0x7f0a0265;

    public static final int nestedScrollView = 0x7f0a028e;

    public static final int netSpeed = 0x7f0a028f;

    public static final int play_next = 0x7f0a02b8;

    public static final int play_web_view = 0x7f0a02b9;

    public static final int progress = 0x7f0a02c7;

    public static final int progressBar = 0x7f0a02c8;

    public static final int progressBar2 = 0x7f0a02c9;

    public static final int ranking_frame_layout = 0x7f0a02cd;

    public static final int ranking_layout = 0x7f0a02ce;

    public static final int ranking_recyclerview = 0x7f0a02cf;

    public static final int recyclerView = 0x7f0a02d3;

    public static final int refreshLayout = 0x7f0a02d5;

    public static final int relativeLayout = 0x7f0a02d6;

    public static final int scrollView = 0x7f0a02ee;

    public static final int search_all_recycler = 0x7f0a02f1;

    public static final int search_header = 0x7f0a02f8;

    public static final int search_history_labels = 0x7f0a02f9;

    public static final int search_history_layout = 0x7f0a02fa;

    public static final int search_img_back = 0x7f0a02fb;

    public static final int search_item_collect = 0x7f0a02fc;

    public static final int search_key = 0x7f0a02fd;

    public static final int search_layout = 0x7f0a02fe;

    public static final int search_searchview = 0x7f0a0301;

    public static final int search_type = 0x7f0a0303;

    public static final int serial_item = 0x7f0a030b;

    public static final int serial_num = 0x7f0a030c;

    public static final int serial_playing = 0x7f0a030d;

    public static final int settingRecyclerViewA = 0x7f0a030e;

    public static final int settingRecyclerViewB = 0x7f0a030f;

    public static final int setting_toolbar_search = 0x7f0a0310;

    public static final int shareBtn = 0x7f0a0311;

    public static final int shareLayout = 0x7f0a0312;

    public static final int siteLayout = 0x7f0a031c;

    public static final int site_name = 0x7f0a031d;

    public static final int small_close = 0x7f0a0321;

    public static final int start = 0x7f0a033c;

    public static final int surface_container = 0x7f0a034a;

    public static final int textView = 0x7f0a0365;

    public static final int thumb = 0x7f0a0372;

    public static final int tipLayout = 0x7f0a0374;

    public static final int title = 0x7f0a0375;

    public static final int toGroup = 0x7f0a0379;

    public static final int toPlot = 0x7f0a037a;

    public static final int toolbar = 0x7f0a037c;

    public static final int toolbar_layout = 0x7f0a037e;

    public static final int top_btn_collection = 0x7f0a0381;

    public static final int top_btn_download = 0x7f0a0382;

    public static final int top_btn_history = 0x7f0a0383;

    public static final int total = 0x7f0a0384;

    public static final int transparent_layout = 0x7f0a038d;

    public static final int tvShowRecycler = 0x7f0a038f;

    public static final int tv_show = 0x7f0a0393;

    public static final int txt_file_size_download = 0x7f0a0394;

    public static final int txt_hotword = 0x7f0a0395;

    public static final int txt_link = 0x7f0a0396;

    public static final int txt_plot = 0x7f0a0397;

    public static final int txt_progress = 0x7f0a0398;

    public static final int txt_progress_download = 0x7f0a0399;

    public static final int txt_site_name = 0x7f0a039a;

    public static final int txt_status_download = 0x7f0a039b;

    public static final int txt_sub_title_download = 0x7f0a039c;

    public static final int txt_title = 0x7f0a039d;

    public static final int txt_title_download = 0x7f0a039e;

    public static final int user_img = 0x7f0a03a5;

    public static final int v_include_status_bar_height_dynamic = 0x7f0a03a6;

    public static final int versionText = 0x7f0a03a7;

    public static final int welcome_bg = 0x7f0a03b4;

    public static final int welcome_layout = 0x7f0a03b5;

    public static final int year_labels = 0x7f0a03c2;

    public static final int year_scroll = 0x7f0a03c3;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about = 0x7f0d001e;

    public static final int activity_collect_history = 0x7f0d001f;

    public static final int activity_detail = 0x7f0d0020;

    public static final int activity_download_manage = 0x7f0d0021;

    public static final int activity_error = 0x7f0d0022;

    public static final int activity_feedback = 0x7f0d0023;

    public static final int activity_filter = 0x7f0d0024;

    public static final int activity_local_search = 0x7f0d0025;

    public static final int activity_main = 0x7f0d0026;

    public static final int activity_setting = 0x7f0d0027;

    public static final int activity_watch_history = 0x7f0d0028;

    public static final int activity_web_view = 0x7f0d0029;

    public static final int ad_unified = 0x7f0d002e;

    public static final int bottom_detail_info = 0x7f0d0041;

    public static final int empty_view = 0x7f0d0056;

    public static final int fragment_category = 0x7f0d0063;

    public static final int fragment_download_manage = 0x7f0d0064;

    public static final int fragment_movie = 0x7f0d0065;

    public static final int fragment_topbar = 0x7f0d0066;

    public static final int item_ad_native = 0x7f0d006a;

    public static final int item_category_movie = 0x7f0d006b;

    public static final int item_category_movie_hight = 0x7f0d006c;

    public static final int item_category_movie_long = 0x7f0d006d;

    public static final int item_category_movie_search = 0x7f0d006e;

    public static final int item_detail_serial = 0x7f0d006f;

    public static final int item_device = 0x7f0d0070;

    public static final int item_download_history = 0x7f0d0071;

    public static final int item_download_serial = 0x7f0d0072;

    public static final int item_history = 0x7f0d0073;

    public static final int item_ranking = 0x7f0d0074;

    public static final int item_ranking_list = 0x7f0d0075;

    public static final int layout_title_bar = 0x7f0d0076;

    public static final int loading_view = 0x7f0d0077;

    public static final int module_title = 0x7f0d009c;

    public static final int search_hotwords_item = 0x7f0d00dc;

    public static final int setting_item = 0x7f0d00e0;

    public static final int sheet_bottom = 0x7f0d00e1;

    public static final int sheet_download = 0x7f0d00e2;

    public static final int sheet_login = 0x7f0d00e3;

    public static final int sheet_searchall = 0x7f0d00e4;

    public static final int sheet_tvshow = 0x7f0d00e5;

    public static final int toolbar_layout = 0x7f0d00ed;

    public static final int underline = 0x7f0d00ee;

    public static final int video_layout_landscape = 0x7f0d00f2;

    public static final int video_layout_portrait = 0x7f0d00f4;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav = 0x7f0f0000;

    public static final int setting_toolbar_menu = 0x7f0f0003;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int back = 0x7f100000;

    public static final int ic_delete = 0x7f100001;

    public static final int ic_delete_gray = 0x7f100002;

    public static final int ic_launcher = 0x7f100003;

    public static final int ic_launcher_foreground = 0x7f100004;

    public static final int ic_launcher_round = 0x7f100005;

    public static final int ic_setting_about = 0x7f100006;

    public static final int ic_setting_clear = 0x7f100007;

    public static final int ic_setting_collection = 0x7f100008;

    public static final int ic_setting_config = 0x7f100009;

    public static final int ic_setting_history = 0x7f10000a;

    public static final int ic_setting_state = 0x7f10000b;

    public static final int ic_setting_user = 0x7f10000c;

    public static final int ic_setting_version = 0x7f10000d;

    public static final int icon_change_black = 0x7f10000e;

    public static final int icon_close = 0x7f10000f;

    public static final int icon_collect_active = 0x7f100010;

    public static final int icon_collect_black = 0x7f100011;

    public static final int icon_collection = 0x7f100012;

    public static final int icon_collection_active = 0x7f100013;

    public static final int icon_disclaimer = 0x7f100014;

    public static final int icon_download = 0x7f100015;

    public static final int icon_download_black = 0x7f100016;

    public static final int icon_download_small = 0x7f100017;

    public static final int icon_filter = 0x7f100018;

    public static final int icon_filter_active = 0x7f100019;

    public static final int icon_help = 0x7f10001a;

    public static final int icon_history = 0x7f10001b;

    public static final int icon_home = 0x7f10001c;

    public static final int icon_home_active = 0x7f10001d;

    public static final int icon_me = 0x7f10001e;

    public static final int icon_me_active = 0x7f10001f;

    public static final int icon_pause = 0x7f100020;

    public static final int icon_play_circle = 0x7f100021;

    public static final int icon_playing = 0x7f100022;

    public static final int icon_right = 0x7f100023;

    public static final int icon_right_black = 0x7f100024;

    public static final int icon_search = 0x7f100025;

    public static final int icon_search_white = 0x7f100026;

    public static final int icon_share = 0x7f100027;

    public static final int icon_share_black = 0x7f100028;

    public static final int icon_telegram = 0x7f100029;

    public static final int icon_user = 0x7f10002a;

    public static final int loading_naomal = 0x7f10002b;

    public static final int top_logo = 0x7f10002c;
  }

  public static final class string {
    private string() {}

    public static final int about_connect = 0x7f13001c;

    public static final int about_disclaimer = 0x7f13001e;

    public static final int about_ins = 0x7f130021;

    public static final int about_version = 0x7f130026;

    public static final int ad_attribution = 0x7f130029;

    public static final int all = 0x7f130061;

    public static final int app_name = 0x7f130063;

    public static final int cancel = 0x7f13008e;

    public static final int cancel_ok = 0x7f13008f;

    public static final int clean_swap = 0x7f130093;

    public static final int clean_swap_content = 0x7f130094;

    public static final int clean_swap_success = 0x7f130095;

    public static final int collect_ok = 0x7f130097;

    public static final int delete_tip = 0x7f1300af;

    public static final int delete_title = 0x7f1300b0;

    public static final int detail_star = 0x7f1300b1;

    public static final int download_config_ing = 0x7f1300b2;

    public static final int download_config_over = 0x7f1300b3;

    public static final int download_config_sub_title = 0x7f1300b4;

    public static final int download_status_error = 0x7f1300b5;

    public static final int download_status_ing = 0x7f1300b6;

    public static final int download_status_over = 0x7f1300b7;

    public static final int download_status_pause = 0x7f1300b8;

    public static final int download_status_pre = 0x7f1300b9;

    public static final int download_status_retry = 0x7f1300ba;

    public static final int download_status_start = 0x7f1300bb;

    public static final int download_title = 0x7f1300bc;

    public static final int error_history_play = 0x7f1300bf;

    public static final int error_msg = 0x7f1300c1;

    public static final int feedback_email = 0x7f130101;

    public static final int feedback_text = 0x7f130102;

    public static final int filter_all = 0x7f130103;

    public static final int filter_area = 0x7f130104;

    public static final int filter_area_1 = 0x7f130105;

    public static final int filter_area_10 = 0x7f130106;

    public static final int filter_area_2 = 0x7f130107;

    public static final int filter_area_3 = 0x7f130108;

    public static final int filter_area_4 = 0x7f130109;

    public static final int filter_area_5 = 0x7f13010a;

    public static final int filter_area_6 = 0x7f13010b;

    public static final int filter_area_7 = 0x7f13010c;

    public static final int filter_area_8 = 0x7f13010d;

    public static final int filter_area_9 = 0x7f13010e;

    public static final int filter_carton = 0x7f13010f;

    public static final int filter_documentary = 0x7f130110;

    public static final int filter_movie = 0x7f130111;

    public static final int filter_mv_1 = 0x7f130112;

    public static final int filter_mv_2 = 0x7f130113;

    public static final int filter_mv_3 = 0x7f130114;

    public static final int filter_mv_4 = 0x7f130115;

    public static final int filter_mv_5 = 0x7f130116;

    public static final int filter_mv_6 = 0x7f130117;

    public static final int filter_mv_7 = 0x7f130118;

    public static final int filter_mv_8 = 0x7f130119;

    public static final int filter_show = 0x7f13011a;

    public static final int filter_tv = 0x7f13011b;

    public static final int filter_tv_1 = 0x7f13011c;

    public static final int filter_tv_2 = 0x7f13011d;

    public static final int filter_tv_3 = 0x7f13011e;

    public static final int filter_tv_4 = 0x7f13011f;

    public static final int filter_tv_5 = 0x7f130120;

    public static final int filter_tv_6 = 0x7f130121;

    public static final int filter_tv_7 = 0x7f130122;

    public static final int filter_type = 0x7f130123;

    public static final int filter_year = 0x7f130124;

    public static final int login_tip = 0x7f130139;

    public static final int market_not_found = 0x7f13021a;

    public static final int movie_actor = 0x7f130159;

    public static final int movie_area = 0x7f13015a;

    public static final int movie_desc = 0x7f13015b;

    public static final int movie_director = 0x7f13015c;

    public static final int movie_plot = 0x7f13015d;

    public static final int movie_type = 0x7f13015e;

    public static final int nav_filter = 0x7f13019a;

    public static final int nav_home = 0x7f13019b;

    public static final int nav_me = 0x7f13019c;

    public static final int nav_movie = 0x7f13019d;

    public static final int nav_tv = 0x7f13019e;

    public static final int no_update_tips = 0x7f1301a1;

    public static final int ok = 0x7f1301ae;

    public static final int page_filter = 0x7f1301af;

    public static final int permission_error = 0x7f1301b5;

    public static final int permission_tip = 0x7f1301b6;

    public static final int play_download = 0x7f1301be;

    public static final int play_reward_tip = 0x7f1301bf;

    public static final int play_search_site = 0x7f1301c0;

    public static final int play_site_tip = 0x7f1301c1;

    public static final int search_action = 0x7f1301d2;

    public static final int search_hint = 0x7f1301d3;

    public static final int search_history = 0x7f1301d4;

    public static final int search_no_data = 0x7f1301d6;

    public static final int search_ranking = 0x7f1301d7;

    public static final int search_type_actor = 0x7f1301d8;

    public static final int search_type_change_success = 0x7f1301d9;

    public static final int search_type_movie = 0x7f1301da;

    public static final int serial_title = 0x7f1301db;

    public static final int set_about = 0x7f1301dc;

    public static final int set_collect = 0x7f1301dd;

    public static final int set_download = 0x7f1301de;

    public static final int set_history = 0x7f1301df;

    public static final int setting_toolbar_search = 0x7f1301e0;

    public static final int share_content = 0x7f1301e2;

    public static final int share_title = 0x7f1301e3;

    public static final int sports = 0x7f1301ef;

    public static final int tab_carton = 0x7f130203;

    public static final int tab_common = 0x7f130204;

    public static final int tab_documentary = 0x7f130205;

    public static final int tab_movie = 0x7f130206;

    public static final int tab_show = 0x7f130207;

    public static final int tab_tv = 0x7f130208;

    public static final int tip_clean = 0x7f130209;

    public static final int title_clean = 0x7f13020d;

    public static final int tv_show_loading = 0x7f13020f;

    public static final int tv_show_title = 0x7f130210;

    public static final int update = 0x7f130211;

    public static final int update_content = 0x7f130212;

    public static final int user_favorite = 0x7f130214;

    public static final int user_favorite_count = 0x7f130215;

    public static final int video_player_multiple = 0x7f130218;

    public static final int video_player_scale = 0x7f130219;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f140029;

    public static final int AppTheme_AdAttribution = 0x7f14002a;

    public static final int BottomSheetSignNightTheme = 0x7f140135;

    public static final int SplashThemeLayer = 0x7f140218;

    public static final int Widget_SearchView = 0x7f1404c9;

    public static final int empty_img = 0x7f1404f5;

    public static final int fragment_layout = 0x7f1404f6;

    public static final int load_bg = 0x7f1404f7;

    public static final int md_icon_size_style = 0x7f1404f8;

    public static final int sm_icon_size_style = 0x7f1404f9;

    public static final int user_category_style = 0x7f1404fa;
  }
}
