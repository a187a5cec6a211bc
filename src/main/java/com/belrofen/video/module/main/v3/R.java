package com.belrofen.video.module.main.v3;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int bg_home_banner_top = 2131230886;

    public static int ic16_go = 2131231100;

    public static int ic_tools_cover_ai_photo_generator = 2131231709;

    public static int ic_tools_cover_ai_portrait = 2131231710;

    public static int ic_tools_cover_ai_script = 2131231711;

    public static int ic_tools_cover_image_to_video = 2131231712;

    public static int ic_tools_cover_image_to_video_safe = 2131231713;

    public static int ic_tools_cover_text_to_speech = 2131231714;

    public static int ic_tools_cover_topic_to_video = 2131231715;

    private drawable() {
    }
  }

  public static final class id {
    public static int v_mask = 2131364053;
    public static int aiAIScriptBg = 2131361905;

    public static int aiKissBg = 2131361906;

    public static int aiKissSubscript = 2131361907;

    public static int aiPhotoGeneratorBg = 2131361908;

    public static int aiPhotoGeneratorSubscript = 2131361909;

    public static int aiPortraitBg = 2131361910;

    public static int aiPortraitBgView = 2131361911;

    public static int aiPortraitSubscript = 2131361912;

    public static int aiScriptSubscript = 2131361916;

    public static int avatarCustomizeBgView = 2131361946;

    public static int btnPro = 2131362011;

    public static int btnStart = 2131362017;

    public static int clContent = 2131362100;

    public static int clCustomizeCard = 2131362102;

    public static int clCustomizeStatus = 2131362103;

    public static int clMyPicContainer = 2131362108;

    public static int clPlayerContainer = 2131362111;

    public static int clTemplateContainer = 2131362120;

    public static int comming_soon = 2131362155;

    public static int divider1 = 2131362217;

    public static int divider2 = 2131362218;

    public static int flLayout = 2131362374;

    public static int flMainContainer = 2131362377;

    public static int groupProgress = 2131362429;

    public static int group_failure = 2131362436;

    public static int group_progress = 2131362437;

    public static int guideline = 2131362443;

    public static int highBgView = 2131362449;

    public static int homeBanner = 2131362454;

    public static int homeToolsMenuLayout = 2131362455;

    public static int imageToVideoBgView = 2131362471;

    public static int includeVeil = 2131362492;

    public static int itemAIKiss = 2131362502;

    public static int itemAIPhotoGenerator = 2131362503;

    public static int itemAIPortrait = 2131362504;

    public static int itemAIScript = 2131362505;

    public static int itemTextToSpeech = 2131362514;

    public static int itemTopicToVideo = 2131362515;

    public static int ivAIPortrait = 2131362530;

    public static int ivAvatarCustomize = 2131362553;

    public static int ivAvatarPic = 2131362554;

    public static int ivBack = 2131362556;

    public static int ivCustomizePic = 2131362586;

    public static int ivFailure = 2131362608;

    public static int ivImageToVideo = 2131362624;

    public static int ivLabel = 2131362630;

    public static int ivLowFuncIcon1 = 2131362639;

    public static int ivLowFuncIcon2 = 2131362640;

    public static int ivLowFuncIcon3 = 2131362641;

    public static int ivMiddleFuncIcon1 = 2131362644;

    public static int ivMiddleFuncIcon2 = 2131362645;

    public static int ivMyPic = 2131362649;

    public static int ivNetworkError = 2131362651;

    public static int ivPlaceholder = 2131362663;

    public static int ivPlay = 2131362666;

    public static int ivProgress = 2131362672;

    public static int ivTabHome = 2131362700;

    public static int ivTabHomeBg = 2131362701;

    public static int ivTabMine = 2131362702;

    public static int ivTabMineBg = 2131362703;

    public static int ivTabTools = 2131362706;

    public static int ivTabToolsBg = 2131362707;

    public static int ivTalkingVideoCreation = 2131362710;

    public static int ivTemplatePic = 2131362711;

    public static int ivThumb = 2131362715;

    public static int ivVideoTranslator = 2131362744;

    public static int ivVoiceCountry = 2131362750;

    public static int ivVoicePic = 2131362751;

    public static int llBottomTab = 2131362882;

    public static int llNetworkError = 2131362899;

    public static int llTabHome = 2131362911;

    public static int llTabMine = 2131362912;

    public static int llTabTools = 2131362915;

    public static int loadingView = 2131362948;

    public static int lowBgView1 = 2131362954;

    public static int lowBgView2 = 2131362955;

    public static int lowBgView3 = 2131362956;

    public static int lowGuideView = 2131362957;

    public static int lvLoading = 2131362960;

    public static int maskView = 2131362985;

    public static int middleBgView1 = 2131363017;

    public static int middleBgView2 = 2131363018;

    public static int playerView = 2131363118;

    public static int reasonBtn = 2131363159;

    public static int rvAssets = 2131363199;

    public static int rvContent = 2131363203;

    public static int rvTemplate = 2131363218;

    public static int rv_coming_soon = 2131363223;

    public static int scrollView = 2131363253;

    public static int slBottomTab = 2131363337;

    public static int talkingVideoBgView = 2131363440;

    public static int textToSpeechBg = 2131363449;

    public static int textToSpeechSubscript = 2131363450;

    public static int topicToVideoBg = 2131363488;

    public static int topicToVideoSubscript = 2131363489;

    public static int tvAIKissTitle = 2131363504;

    public static int tvAIPhotoGenerator = 2131363505;

    public static int tvAIPortrait = 2131363507;

    public static int tvAIPortraitTitle = 2131363509;

    public static int tvAIScript = 2131363510;

    public static int tvAIToolsDesc = 2131363512;

    public static int tvAIToolsName = 2131363513;

    public static int tvAppName = 2131363530;

    public static int tvAvatarCustomize = 2131363539;

    public static int tvCustomizeTitle = 2131363584;

    public static int tvFailure = 2131363624;

    public static int tvHighFuncName = 2131363645;

    public static int tvImageToVideo = 2131363649;

    public static int tvLowFuncName1 = 2131363668;

    public static int tvLowFuncName2 = 2131363669;

    public static int tvLowFuncName3 = 2131363670;

    public static int tvMiddleFuncName1 = 2131363677;

    public static int tvMiddleFuncName2 = 2131363678;

    public static int tvMyTalkingPhoto = 2131363692;

    public static int tvMyVideoAvatar = 2131363693;

    public static int tvMyVoiceover = 2131363694;

    public static int tvProgressDes = 2131363739;

    public static int tvSeeAll = 2131363783;

    public static int tvSubtitle = 2131363813;

    public static int tvTabHome = 2131363820;

    public static int tvTabMine = 2131363821;

    public static int tvTabTools = 2131363824;

    public static int tvTalkingVideoName = 2131363828;

    public static int tvTemplateTitle = 2131363829;

    public static int tvTextToSpeech = 2131363836;

    public static int tvTitle = 2131363849;

    public static int tvTopicToVideo = 2131363852;

    public static int tvVideoTranslatorName = 2131363900;

    public static int tvVoiceDesc = 2131363907;

    public static int tvVoiceTitle = 2131363909;

    public static int tv_coming_soon = 2131363934;

    public static int tv_network_error = 2131363965;

    public static int tv_retry = 2131363979;

    public static int veilLayout = 2131364060;

    public static int videoTranslatorBgView = 2131364068;

    public static int viewFirstItem1 = 2131364087;

    public static int viewFirstItem2 = 2131364088;

    public static int viewFirstItem3 = 2131364089;

    public static int viewFirstItem4 = 2131364090;

    public static int viewFirstItem5 = 2131364091;

    public static int viewFirstMore = 2131364092;

    public static int viewFirstTitle = 2131364093;

    public static int viewFourthItem1 = 2131364094;

    public static int viewFourthItem2 = 2131364095;

    public static int viewFourthItem3 = 2131364096;

    public static int viewFourthItem4 = 2131364097;

    public static int viewFourthItem5 = 2131364098;

    public static int viewFourthMore = 2131364099;

    public static int viewFourthTitle = 2131364100;

    public static int viewMore = 2131364112;

    public static int viewSecondItem1 = 2131364121;

    public static int viewSecondItem2 = 2131364122;

    public static int viewSecondItem3 = 2131364123;

    public static int viewSecondItem4 = 2131364124;

    public static int viewSecondItem5 = 2131364125;

    public static int viewSecondMore = 2131364126;

    public static int viewSecondTitle = 2131364127;

    public static int viewThirdItem1 = 2131364139;

    public static int viewThirdItem2 = 2131364140;

    public static int viewThirdItem3 = 2131364141;

    public static int viewThirdItem4 = 2131364142;

    public static int viewThirdItem5 = 2131364143;

    public static int viewThirdMore = 2131364144;

    public static int viewThirdTitle = 2131364145;

    public static int viewVoiceCountryBg = 2131364152;

    private id() {
    }
  }

  public static final class layout {
        public static int item_home_banner_v3 = 2131558646;
    public static int item_home_audio_customize_train = 2131558624;
    public static int item_home_human_customize_train = 2131558626;
    public static int activity_ai_tools_intro = 2131558443;

    public static int activity_main_v3 = 2131558477;

    public static int fragment_main_ai_tools_v3 = 2131558688;

    public static int fragment_main_home_v3 = 2131558690;

    public static int item_home_ai_portrait_template = 2131558807;

    public static int item_home_assets_human = 2131558808;

    public static int item_home_assets_my_photo = 2131558809;

    public static int item_home_assets_my_voiceover = 2131558810;

    public static int item_home_avatar_sub_template = 2131558812;

    public static int item_home_common_sub_template = 2131558814;

    public static int item_home_common_template = 2131558815;

    public static int item_home_human_custom_my_assets = 2131558816;

    public static int item_home_menu = 2131558817;

    public static int item_home_my_assets = 2131558818;

    public static int item_home_talking_photo_sub_template = 2131558820;

    public static int item_home_voiceover_sub_template = 2131558822;

    public static int layout_home_tools_menu = 2131558902;

    public static int layout_veil_home_v3 = 2131558914;

    private layout() {
    }
  }
}
