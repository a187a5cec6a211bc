package com.belrofen.video.module.personal;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int icon = 2130772889;
        public static int itemName = 2130772952;

        private attr() {
        }
    }

    public static final class color {
        public static int dark = 2131099745;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131165373;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_me_benefit_triangle = 2131231650;
        public static int layer_vip_expired_icon_type_bg = 2131231765;
        public static int layer_vip_icon_type_bg = 2131231766;
        public static int qrcode_border = 2131231920;
        public static int res_background = 2131231924;
        public static int selector_collection_btn = 2131231935;
        public static int selector_menu_click = 2131231952;
        public static int shape_blank10dp = 2131231964;
        public static int shape_menu_8radius = 2131231978;

        private drawable() {
        }
    }

    public static final class id {
        public static int itemDigitAssets = 2131365688;
        public static int itemSetting = 2131365689;
        public static int ivVipIconType = 2131365690;
        public static int llConfig = 2131365691;
        public static int tvMemberTitle = 2131365692;
        public static int vUnlimitedDuration = 2131365693;
        public static int vipCardLayout = 2131365694;
        public static int btnPurchase = 2131362012;
        public static int image_head = 2131362473;
        public static int itemCustomService = 2131362509;
        public static int itemFeedback = 2131362510;
        public static int itemGuidance = 2131362511;
        public static int itemOrder = 2131362513;
        public static int ivDurationHelp = 2131362594;
        public static int ivVipCardBgIcon = 2131362746;
        public static int pbDuration = 2131363105;
        public static int rvBenefits = 2131363201;
        public static int tvBindMobile = 2131363547;
        public static int tvExpiredTime = 2131363617;
        public static int tvPremium = 2131363728;
        public static int tvTotalDuration = 2131363854;
        public static int tvUnlimitedDuration = 2131363866;
        public static int tvUsedDuration = 2131363877;
        public static int tvUserId = 2131363882;
        public static int tvVideoExportDuration = 2131363893;
        public static int tvVipType = 2131363905;
        public static int btnSave = 2131362015;
        public static int ivBack = 2131362556;
        public static int ivQrcode = 2131364670;
        public static int iv_bg = 2131362778;
        public static int tvQrcodeScanTips = 2131364671;
        public static int accountName = 2131361874;
        public static int accountThumb = 2131361875;
        public static int backBtn = 2131361949;
        public static int benefitUpgradeGroup = 2131361959;
        public static int btnBack = 2131361992;
        public static int btn_bottom = 2131362032;
        public static int clReason = 2131362115;
        public static int etContact = 2131362258;
        public static int etDescribe = 2131362259;
        public static int etLocation = 2131362264;
        public static int etName = 2131362265;
        public static int etReason = 2131362269;
        public static int fbLReason = 2131362343;
        public static int imgUpgradeTips = 2131362486;
        public static int internal_group = 2131362498;
        public static int ivAboutUs = 2131362534;
        public static int ivAccount = 2131362535;
        public static int ivBenefitHelp = 2131362559;
        public static int ivBenefitUpgrade = 2131362560;
        public static int ivBenefitUpgradeTriangle = 2131362561;
        public static int ivCountry = 2131362581;
        public static int ivIcon = 2131362622;
        public static int ivMore = 2131362647;
        public static int ivPlay = 2131362666;
        public static int ivPrivate = 2131362669;
        public static int ivProduct = 2131362671;
        public static int ivReport = 2131362678;
        public static int ivRumor = 2131362684;
        public static int ivSelect = 2131362686;
        public static int ivUserAgreement = 2131362738;
        public static int ivWebsite = 2131362755;
        public static int iv_icon = 2131362797;
        public static int name = 2131363059;
        public static int player = 2131363114;
        public static int rView = 2131363151;
        public static int rv1 = 2131363196;
        public static int rvLanguage = 2131363207;
        public static int seekBar = 2131363280;
        public static int sv = 2131363408;
        public static int tab1 = 2131363416;
        public static int title = 2131363471;
        public static int tvAboutUs = 2131363515;
        public static int tvAccount = 2131363517;
        public static int tvBenefitDesc = 2131363543;
        public static int tvBenefitTitle = 2131363544;
        public static int tvBenefitUpgrade = 2131363545;
        public static int tvBottomText = 2131363549;
        public static int tvBottomTitle = 2131363551;
        public static int tvCheckVersion = 2131363566;
        public static int tvClear = 2131363567;
        public static int tvClearSpace = 2131363568;
        public static int tvCommit = 2131363571;
        public static int tvContact = 2131363574;
        public static int tvContactState = 2131363575;
        public static int tvDescribe = 2131363594;
        public static int tvDescribeState = 2131363595;
        public static int tvLanguageName = 2131363657;
        public static int tvLocation = 2131363663;
        public static int tvName = 2131363695;
        public static int tvNameState = 2131363696;
        public static int tvOtherReason = 2131363713;
        public static int tvPrivate = 2131363732;
        public static int tvReason = 2131363746;
        public static int tvReasonState = 2131363747;
        public static int tvReasonTitleState = 2131363748;
        public static int tvRefer = 2131363753;
        public static int tvReport = 2131363767;
        public static int tvRumor = 2131363775;
        public static int tvTitle = 2131363849;
        public static int tvUserAgreement = 2131363879;
        public static int tvVersion = 2131363888;
        public static int tvWebsite = 2131363912;
        public static int tv_name = 2131363964;
        public static int upgrade_container = 2131364022;
        public static int vAboutUs = 2131364025;
        public static int vAccount = 2131364026;
        public static int vClear = 2131364028;
        public static int vPrivate = 2131364035;
        public static int vReport = 2131364036;
        public static int vRumor = 2131364037;
        public static int vUserAgreement = 2131364046;
        public static int vWebsite = 2131364048;
        public static int v_space = 2131364058;
        public static int vp2_1 = 2131364171;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_main_personal = 2131558637;
        public static int activity_join_group_chat = 2131558461;
        public static int account_item = 2131558428;
        public static int account_voice_item = 2131558429;
        public static int activity_about_us = 2131558430;
        public static int activity_assets = 2131558449;
        public static int activity_language = 2131558473;
        public static int activity_report = 2131558492;
        public static int activity_set = 2131558495;
        public static int fragment_account_page = 2131558647;
        public static int fragment_account_page_local = 2131558648;
        public static int guidance_activity = 2131558747;
        public static int guidance_item = 2131558748;
        public static int item_language = 2131558829;
        public static int item_personal_benefit = 2131558848;
        public static int order_activity = 2131558984;
        public static int order_item = 2131558985;
        public static int view_personal_item = 2131559069;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131951838;

        private string() {
        }
    }

    public static final class style {
        public static int CircleStyle = 2132017442;
        public static int Theme_VirtualVideo_AppBarOverlay = 2132017869;
        public static int Theme_VirtualVideo_NoActionBar = 2132017870;
        public static int Theme_VirtualVideo_PopupOverlay = 2132017871;
        public static int bg_hLine = 2132018358;
        public static int bg_vLine = 2132018359;
        public static int h_layout = 2132018370;
        public static int icon_image = 2132018371;
        public static int title_hLayout = 2132018396;
        public static int user_lastIcon = 2132018404;
        public static int user_text = 2132018405;
        public static int user_text_special = 2132018406;
        public static int v_layout = 2132018407;
        public static int view_heightExtend = 2132018408;
        public static int view_widthExtend = 2132018409;
        public static int vip_hlayout = 2132018410;
        public static int vip_image = 2132018411;
        public static int vip_midHLayout = 2132018412;
        public static int vip_midVLayout = 2132018413;
        public static int vip_text = 2132018414;

        private style() {
        }
    }

    public static final class styleable {
        public static int PersonalItemView_icon = 0;
        public static int PersonalItemView_itemName = 1;
        public static int[] PersonalItemView = {2130772889, 2130772952};

        private styleable() {
        }
    }
}
