package com.belrofen.video.module.home;

public final class R {
  private R() { }

  public static final class attr {
    private attr() { }

    public static int indicator_color = 2130772930;
    public static int indicator_process_color = 2130772931;
    public static int indicator_width = 2130772932;
  }

  public static final class color {
    private color() { }

    public static int custom_avatar_color = 2131099744;
    public static int search_bg_color = 2131100505;
  }

  public static final class drawable {
    private drawable() { }

    public static int bg_gray_point = 2131230884;
    public static int bg_home_banner_mask = 2131230885;
    public static int bg_home_btn = 2131230887;
    public static int bg_hot_subscript = 2131230888;
    public static int bg_new_subscript = 2131230894;
    public static int bg_search_box = 2131230898;
    public static int bg_video_translate_stroke_line = 2131230902;
    public static int ic124_aivideo = 2131231064;
    public static int ic16_copy = 2131231086;
    public static int ic16_translate = 2131231112;
    public static int ic20_common_alert = 2131231118;
    public static int ic20_common_succeed = 2131231129;
    public static int ic24_scroll_to_top = 2131231318;
    public static int ic48_to_the_top = 2131231495;
    public static int ic60_edit_photo_first_upload = 2131231521;
    public static int ic_home_create_video_arrow = 2131231633;
    public static int ic_video_translator_guide_pic = 2131231735;
    public static int label = 2131231755;
    public static int selector_collection_btn = 2131231935;
  }

  public static final class id {
    public static int btnSave = 2131362015;
    public static int hsv_sub_func = 2131364588;
    public static int ivAvatar = 2131364451;
    public static int ivQrCode = 2131364452;
    public static int ll_sub_func = 2131364589;
    public static int rv_main_func = 2131364590;
    public static int tvDes = 2131364453;
    public static int tvDesTitle = 2131364454;
    public static int tvQrTips = 2131364455;
    public static int v_indicator = 2131364591;
    public static int viewBottomBg = 2131364456;
    public static int viewQrCodeBg = 2131364457;
    private id() { }

    public static int blUpload = 2131361971;
    public static int bottom_container = 2131361983;
    public static int btnBack = 2131361992;
    public static int btnCreateScript = 2131361997;
    public static int btnKnow = 2131362006;
    public static int btnSuggest = 2131362018;
    public static int btnTranslate = 2131362021;
    public static int btn_empty = 2131362040;
    public static int btn_submit = 2131362051;
    public static int cbVideoMouthSame = 2131362069;
    public static int cbVideoShowSubtitle = 2131362070;
    public static int clChooseLanguage = 2131362096;
    public static int clContent = 2131362100;
    public static int clMyPicContainer = 2131362108;
    public static int clTextResult = 2131362121;
    public static int clUpload = 2131362126;
    public static int cl_container = 2131362131;
    public static int cl_content = 2131362132;
    public static int cl_item = 2131362138;
    public static int containerCreateVideo = 2131362161;
    public static int content_container = 2131362169;
    public static int custom_avatar_label = 2131362183;
    public static int cv = 2131362186;
    public static int etNoSatisfied = 2131362267;
    public static int etPlatform = 2131362268;
    public static int etSearch = 2131362270;
    public static int etSellingPoint = 2131362271;
    public static int etType = 2131362275;
    public static int et_product_suggestion = 2131362279;
    public static int fbLPlatform = 2131362342;
    public static int fbLType = 2131362344;
    public static int fblNoSatisfied = 2131362345;
    public static int flContent = 2131362367;
    public static int flMask = 2131362378;
    public static int flSearchContainer = 2131362383;
    public static int flSkeleton = 2131362385;
    public static int gifLoading = 2131362414;
    public static int homeBanner = 2131362454;
    public static int iclEmptyView = 2131362460;
    public static int iclNetwork = 2131362461;
    public static int imgBanner = 2131362480;
    public static int imgClose = 2131362482;
    public static int imgPlayer = 2131362485;
    public static int indicator = 2131362495;
    public static int ivAIGenerateTip = 2131362527;
    public static int ivAnnouncement = 2131362545;
    public static int ivBannerPlaceholder = 2131362558;
    public static int ivBgBlurMask = 2131362563;
    public static int ivCancel = 2131362569;
    public static int ivClose = 2131362575;
    public static int ivCover = 2131362583;
    public static int ivDelete = 2131362587;
    public static int ivGoUserCollection = 2131362614;
    public static int ivHelp = 2131362618;
    public static int ivIcon = 2131362622;
    public static int ivImage = 2131362623;
    public static int ivLabel = 2131362630;
    public static int ivLeftLabel = 2131362631;
    public static int ivMyPic = 2131362649;
    public static int ivOriginLanguageChoose = 2131362654;
    public static int ivOriginLanguageCountry = 2131362655;
    public static int ivPic = 2131362659;
    public static int ivPlay = 2131362666;
    public static int ivRightLabel = 2131362682;
    public static int ivSearch = 2131362685;
    public static int ivSure = 2131362696;
    public static int ivThumb = 2131362715;
    public static int ivThumbMask = 2131362716;
    public static int ivTop = 2131362720;
    public static int ivTranslateGuidePic = 2131362725;
    public static int ivTranslateLanguageChoose = 2131362726;
    public static int ivTranslateLanguageCountry = 2131362727;
    public static int ivTriangle = 2131362728;
    public static int ivUploadLoading = 2131362735;
    public static int iv_close = 2131362781;
    public static int iv_cover = 2131362784;
    public static int iv_empty = 2131362792;
    public static int iv_icon = 2131362797;
    public static int iv_label = 2131362800;
    public static int iv_loading = 2131362802;
    public static int iv_network_error = 2131362805;
    public static int iv_sample_1 = 2131362826;
    public static int iv_sample_2 = 2131362827;
    public static int iv_sample_3 = 2131362828;
    public static int iv_sample_4 = 2131362829;
    public static int llAvatarTip = 2131362879;
    public static int llCreateVideo = 2131362885;
    public static int llEmpty = 2131362886;
    public static int llEmptyRoot = 2131362887;
    public static int llIndicator = 2131362896;
    public static int llProgress = 2131362903;
    public static int llRetry = 2131362905;
    public static int llSample = 2131362906;
    public static int llUploadState = 2131362918;
    public static int ll_empty = 2131362923;
    public static int ll_network_error = 2131362928;
    public static int lvLoading = 2131362960;
    public static int lyAvatarItem = 2131362963;
    public static int lyDone = 2131362967;
    public static int mainAppBarLayout = 2131362982;
    public static int player = 2131363114;
    public static int playerBox = 2131363115;
    public static int playerTemplete = 2131363117;
    public static int progressBar = 2131363131;
    public static int refreshLayout = 2131363167;
    public static int rv = 2131363195;
    public static int rvHistory = 2131363204;
    public static int rvMyPhotoAvatar = 2131363210;
    public static int rvSearch = 2131363215;
    public static int rvWritingStyle = 2131363220;
    public static int rv_my_talking_photo = 2131363225;
    public static int rv_talking_photo = 2131363232;
    public static int sbProgress = 2131363240;
    public static int slContent = 2131363338;
    public static int slSearchbox = 2131363339;
    public static int space = 2131363347;
    public static int sv = 2131363408;
    public static int tvAIGenerateTip = 2131363502;
    public static int tvAnnouncement = 2131363526;
    public static int tvCancel = 2131363560;
    public static int tvComingSoon = 2131363570;
    public static int tvContent = 2131363576;
    public static int tvCopy = 2131363578;
    public static int tvDesc = 2131363589;
    public static int tvDesc1 = 2131363590;
    public static int tvDesc1Guide = 2131363591;
    public static int tvDesc2 = 2131363592;
    public static int tvDesc2Guide = 2131363593;
    public static int tvDub = 2131363599;
    public static int tvDuration = 2131363600;
    public static int tvFirstUploadTip = 2131363628;
    public static int tvFreeDub = 2131363631;
    public static int tvIndicatorMask = 2131363650;
    public static int tvItem = 2131363652;
    public static int tvLanguageTitle = 2131363658;
    public static int tvLipSync = 2131363661;
    public static int tvNetError = 2131363697;
    public static int tvNoSatisfiedTitle = 2131363703;
    public static int tvOriginLanguageChoose = 2131363710;
    public static int tvOriginLanguageTitle = 2131363711;
    public static int tvPlatformTitle = 2131363725;
    public static int tvPlayedProgress = 2131363726;
    public static int tvRemainExportTips = 2131363763;
    public static int tvReserve = 2131363768;
    public static int tvResult = 2131363770;
    public static int tvRetry = 2131363771;
    public static int tvScreenToggle = 2131363779;
    public static int tvSearch = 2131363780;
    public static int tvSeeAll = 2131363783;
    public static int tvSellingPointLimit = 2131363784;
    public static int tvSellingPointTitle = 2131363785;
    public static int tvStartTranslate = 2131363804;
    public static int tvSuccess = 2131363815;
    public static int tvTempleteDesc = 2131363830;
    public static int tvTempleteName = 2131363831;
    public static int tvTextStyleTitle = 2131363833;
    public static int tvTitle = 2131363849;
    public static int tvTotalProgress = 2131363855;
    public static int tvTranslate = 2131363856;
    public static int tvTranslateLanguageChoose = 2131363857;
    public static int tvTranslateLanguageTitle = 2131363858;
    public static int tvTypeTitle = 2131363862;
    public static int tvUploadPhoto = 2131363870;
    public static int tvUploadResult = 2131363873;
    public static int tvUploadState = 2131363874;
    public static int tvUserText = 2131363883;
    public static int tvUserTitle = 2131363884;
    public static int tvVideoMouthSame = 2131363895;
    public static int tvVideoName = 2131363896;
    public static int tvVideoShowSubtitle = 2131363898;
    public static int tvVoiceClone = 2131363906;
    public static int tv_empty = 2131363947;
    public static int tv_network_error = 2131363965;
    public static int tv_product_suggestion = 2131363969;
    public static int tv_retry = 2131363979;
    public static int tv_sub_title = 2131363992;
    public static int tv_suggestion_limit = 2131363994;
    public static int tv_tag = 2131363996;
    public static int tv_title = 2131364001;
    public static int uiStateView = 2131364016;
    public static int vMask = 2131364033;
    public static int vSearch = 2131364038;
    public static int vSpace = 2131364039;
    public static int videoMask = 2131364066;
    public static int viewBottomMask = 2131364077;
    public static int viewDivider = 2131364084;
    public static int viewDubCovert = 2131364086;
    public static int viewLineSplit = 2131364108;
    public static int viewMore = 2131364112;
    public static int viewMouthSame = 2131364113;
    public static int viewOriginLanguageChoose = 2131364115;
    public static int viewPager = 2131364116;
    public static int viewPager2 = 2131364117;
    public static int viewStartTranslate = 2131364131;
    public static int viewTranslateLanguageChoose = 2131364147;
    public static int viewVideoFile = 2131364150;
    public static int wheelView = 2131364188;
  }

  public static final class layout {
    public static int activity_custom_avatar = 2131558449;
    public static int layout_home_func = 2131558644;
    private layout() { }

    public static int activity_ai_video_translate = 2131558445;
    public static int activity_ai_video_translate_feedback = 2131558446;
    public static int activity_ai_video_translate_guide = 2131558447;
    public static int activity_avatar_list = 2131558450;
    public static int activity_avatar_video_preview = 2131558452;
    public static int activity_common_template_category = 2131558458;
    public static int activity_my_talking_photo_list = 2131558482;
    public static int activity_search_main = 2131558494;
    public static int activity_smart_script = 2131558499;
    public static int activity_smart_script_result = 2131558500;
    public static int activity_talking_photo_category = 2131558501;
    public static int activity_template_category = 2131558505;
    public static int activity_templete_details = 2131558506;
    public static int activity_user_collection = 2131558508;
    public static int activity_video_translate_advance_setting = 2131558511;
    public static int avatar_video_list_footer_item = 2131558516;
    public static int avatar_video_list_item = 2131558517;
    public static int avatar_video_preview_item = 2131558518;
    public static int dialog_ai_switch_lang = 2131558550;
    public static int dialog_ai_video_translate_tip = 2131558551;
    public static int dialog_lip_sync_tips = 2131558592;
    public static int fragment_avatar_video_list = 2131558656;
    public static int fragment_common_template_list = 2131558661;
    public static int fragment_dialog_smart_script_language = 2131558666;
    public static int fragment_dialog_smart_script_text_style = 2131558667;
    public static int fragment_home_list = 2131558681;
    public static int fragment_home_template_list = 2131558682;
    public static int fragment_main_home = 2131558689;
    public static int fragment_my_talking_photo_list = 2131558699;
    public static int fragment_search_avatar_result = 2131558706;
    public static int fragment_search_home = 2131558707;
    public static int fragment_search_voice_result = 2131558710;
    public static int fragment_talking_photo_category_my_photo = 2131558721;
    public static int fragment_talking_photo_list = 2131558723;
    public static int item_avatar_search_history = 2131558774;
    public static int item_common_template_list = 2131558785;
    public static int item_custom_avatar_entry = 2131558786;
    public static int item_dialog_ai_switch_lang = 2131558791;
    public static int item_home_avatar = 2131558811;
    public static int item_home_banner = 2131558813;
    public static int item_home_talking_photo = 2131558819;
    public static int item_home_template = 2131558821;
    public static int item_main_func_internal = 2131558839;
    public static int item_main_func_overseas = 2131558840;
    public static int item_sub_func = 2131558869;
    public static int item_talking_photo_my_photo = 2131558875;
    public static int item_template = 2131558880;
    public static int item_templete_details = 2131558881;
    public static int item_tp_mine = 2131558885;
    public static int item_tp_photo = 2131558886;
    public static int layout_search_empty = 2131558910;
  }

  public static final class string {
    private string() { }

    public static int app_name = 2131951838;
  }

  public static final class styleable {
    private styleable() { }

    public static int[] HomeFuncIndicator = { 2130772930, 2130772931, 2130772932 };
    public static int HomeFuncIndicator_indicator_color = 0;
    public static int HomeFuncIndicator_indicator_process_color = 1;
    public static int HomeFuncIndicator_indicator_width = 2;
  }
}
