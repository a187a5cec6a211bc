package com.belrofen.video.module.customize_avatar;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int autoPlay = 2130772043;

    public static int setIcon = 2130773428;

    public static int setText = 2130773433;

    private attr() {
    }
  }

  public static final class drawable {
    public static int bg_customize_avatar_guide_dotted_line = 2131230880;

    public static int bg_customize_avatar_unselect = 2131230881;

    public static int customize_audio_play_slider = 2131230938;

    public static int customize_audio_seekbar = 2131230939;

    public static int ic24_customization = 2131231230;

    public static int ic_apply_audio = 2131231587;

    private drawable() {
    }
  }

  public static final class id {
    public static int audio_record_view = 2131361940;

    public static int backBtn = 2131361949;

    public static int bg_audio_player = 2131361968;

    public static int bg_player = 2131361969;

    public static int btn_add = 2131362029;

    public static int btn_add_audio = 2131362030;

    public static int btn_confirm = 2131362036;

    public static int btn_delete = 2131362039;

    public static int btn_known = 2131362045;

    public static int btn_look_tutorial = 2131362046;

    public static int btn_replace = 2131362049;

    public static int btn_submit = 2131362051;

    public static int btn_submit_material = 2131362052;

    public static int btn_sure = 2131362053;

    public static int camera_capture = 2131362060;

    public static int cb_bg_replace = 2131362073;

    public static int cl_container = 2131362131;

    public static int cl_image_sample = 2131362136;

    public static int cl_operator = 2131362140;

    public static int cl_operator_bg = 2131362141;

    public static int container = 2131362160;

    public static int customize_audio_container = 2131362184;

    public static int etEmailInput = 2131362260;

    public static int etNicknameInput = 2131362266;

    public static int fl_container = 2131362393;

    public static int grid_layout = 2131362419;

    public static int groupReadTeams = 2131362431;

    public static int group_customize_video = 2131362434;

    public static int item_audio_view = 2131362517;

    public static int item_authorize_video = 2131362518;

    public static int item_intro = 2131362521;

    public static int item_training_video = 2131362525;

    public static int ivAIGenerateTip = 2131362527;

    public static int ivAgreement = 2131362540;

    public static int ivArrowDown = 2131362550;

    public static int ivAudioPlayOrPause = 2131362551;

    public static int ivBack = 2131362556;

    public static int ivBottomPause = 2131362567;

    public static int ivBottomPlay = 2131362568;

    public static int ivClose = 2131362575;

    public static int ivMic = 2131362643;

    public static int ivPlay = 2131362666;

    public static int ivTriangle = 2131362728;

    public static int ivVideoDuration = 2131362742;

    public static int ivVideoFormat = 2131362743;

    public static int iv_add = 2131362763;

    public static int iv_add_audio = 2131362764;

    public static int iv_apply_btn = 2131362766;

    public static int iv_audio_play = 2131362775;

    public static int iv_back = 2131362776;

    public static int iv_basic_introduce = 2131362777;

    public static int iv_close = 2131362781;

    public static int iv_customize_video = 2131362787;

    public static int iv_customize_video_mask = 2131362788;

    public static int iv_player = 2131362811;

    public static int iv_polygon = 2131362813;

    public static int iv_polygon_2 = 2131362814;

    public static int iv_pro_introduce = 2131362816;

    public static int iv_sample = 2131362825;

    public static int iv_sample_1 = 2131362826;

    public static int iv_sample_2 = 2131362827;

    public static int iv_sample_3 = 2131362828;

    public static int iv_sample_4 = 2131362829;

    public static int iv_title = 2131362841;

    public static int iv_voice = 2131362843;

    public static int iv_voice_pointer = 2131362844;

    public static int llAdvancedPlan = 2131362878;

    public static int llProgress = 2131362903;

    public static int ll_audio = 2131362919;

    public static int ll_compare = 2131362921;

    public static int ll_record_time = 2131362931;

    public static int ll_sample = 2131362932;

    public static int ll_sample_1 = 2131362933;

    public static int ll_sample_2 = 2131362934;

    public static int ll_sample_3 = 2131362935;

    public static int ll_sample_4 = 2131362936;

    public static int ll_tab = 2131362939;

    public static int lv = 2131362959;

    public static int lvLoading = 2131362960;

    public static int picture_select = 2131363112;

    public static int player = 2131363114;

    public static int playerView = 2131363118;

    public static int player_container = 2131363119;

    public static int seekBar = 2131363280;

    public static int selectedGroup = 2131363288;

    public static int star_1 = 2131363381;

    public static int star_2 = 2131363382;

    public static int trimBar = 2131363500;

    public static int tvAIGenerateTip = 2131363502;

    public static int tvAgreement = 2131363524;

    public static int tvAnswer1 = 2131363527;

    public static int tvAnswer2 = 2131363528;

    public static int tvAnswer3 = 2131363529;

    public static int tvCurrent = 2131363582;

    public static int tvDuration = 2131363600;

    public static int tvEmailInput = 2131363606;

    public static int tvFirstFree = 2131363627;

    public static int tvNext = 2131363698;

    public static int tvNicknameInput = 2131363701;

    public static int tvPlayedProgress = 2131363726;

    public static int tvReadTeamsTips = 2131363745;

    public static int tvRecordTime = 2131363750;

    public static int tvRecordTips = 2131363751;

    public static int tvRecordTutorial = 2131363752;

    public static int tvReimport = 2131363762;

    public static int tvSecondTitle = 2131363782;

    public static int tvSubmit = 2131363812;

    public static int tvTip = 2131363843;

    public static int tvTitle = 2131363849;

    public static int tvTotalProgress = 2131363855;

    public static int tvVideoDuration = 2131363892;

    public static int tvVideoFormat = 2131363894;

    public static int tv_01 = 2131363917;

    public static int tv_02 = 2131363918;

    public static int tv_add = 2131363920;

    public static int tv_add_audio = 2131363921;

    public static int tv_audio_clone = 2131363927;

    public static int tv_audio_clone_des = 2131363928;

    public static int tv_audio_name = 2131363929;

    public static int tv_basic_btn = 2131363931;

    public static int tv_bg_replace = 2131363932;

    public static int tv_compare = 2131363935;

    public static int tv_content = 2131363937;

    public static int tv_custom = 2131363941;

    public static int tv_des = 2131363945;

    public static int tv_error_sample = 2131363948;

    public static int tv_image_sample = 2131363955;

    public static int tv_item_intro = 2131363956;

    public static int tv_lang_code_selector = 2131363957;

    public static int tv_pro_btn = 2131363968;

    public static int tv_record_tips = 2131363977;

    public static int tv_tag = 2131363996;

    public static int tv_title = 2131364001;

    public static int tv_upload_title = 2131364005;

    public static int tv_video_tutorial = 2131364009;

    public static int unSelectedGroup = 2131364017;

    public static int vBottom = 2131364027;

    public static int vSpace = 2131364039;

    public static int v_header = 2131364051;

    public static int v_placeholder = 2131364056;

    public static int viewAnswer1Check = 2131364071;

    public static int viewAnswer2Check = 2131364072;

    public static int viewAnswer3Check = 2131364073;

    public static int viewConfirm = 2131364082;

    public static int viewDivider = 2131364084;

    public static int viewMask = 2131364111;

    public static int viewVideoLimit = 2131364151;

    public static int vwBk = 2131364173;

    public static int vwRelease = 2131364178;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_customize_audio = 2131558460;

    public static int activity_customize_avatar = 2131558461;

    public static int activity_customize_avatar_audio_record = 2131558462;

    public static int activity_customize_avatar_crop = 2131558463;

    public static int activity_customize_avatar_crop_sure = 2131558464;

    public static int activity_customize_avatar_v2 = 2131558465;

    public static int activity_quick_customization_avatar_sure = 2131558489;

    public static int dialog_customize_avatar_introduce = 2131558566;

    public static int dialog_customize_avatar_submit = 2131558567;

    public static int dialog_customize_avatar_video = 2131558568;

    public static int dialog_quickly_customize_avatar_video = 2131558611;

    public static int dialog_quickly_version_compare = 2131558612;

    public static int dialog_record_tutorial = 2131558614;

    public static int dialog_version_compare = 2131558625;

    public static int fragment_customize_audio = 2131558663;

    public static int fragment_customize_basic_version = 2131558664;

    public static int fragment_customize_pro_version = 2131558665;

    public static int item_customize_audio = 2131558787;

    public static int item_customize_audio_record = 2131558788;

    public static int item_customize_avatar_intro = 2131558789;

    public static int item_customize_avatar_video = 2131558790;

    private layout() {
    }
  }

  public static final class raw {
    public static int audio_record = 2131886082;

    private raw() {
    }
  }

  public static final class style {
    public static int CustomizeAvatarTheme = 2132017444;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] CustomizeAvatarIntroView = new int[] { 2130772043 };

    public static int CustomizeAvatarIntroView_autoPlay = 0;

    public static int[] CustomizeAvatarVideoView = new int[] { 2130773428, 2130773433 };

    public static int CustomizeAvatarVideoView_setIcon = 0;

    public static int CustomizeAvatarVideoView_setText = 1;

    private styleable() {
    }
  }
}
